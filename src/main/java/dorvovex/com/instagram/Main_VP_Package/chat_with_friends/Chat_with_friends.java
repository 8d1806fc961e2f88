package dorvovex.com.instagram.Main_VP_Package.chat_with_friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

/**
 * A plain chat screen: a title and a message field; the back icon closes it.
 */
public class Chat_with_friends extends AppCompatActivity {

    ImageView back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_with_friends);

        back_iv = (ImageView) findViewById(R.id.iv_id);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; the screen that started it shows again.
                finish();
            }
        });
    }
}
