package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Comment_Controls;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;

/**
 * Blocked comments screen opened from Comment Controls; the back icon finishes it.
 */
public class Blockedcomments extends AppCompatActivity {
    ImageView iv;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which finds nothing until the layout is set.
        setContentView(R.layout.blockedcomments);
        iv = (ImageView) findViewById(R.id.iv_id);
        tv = (TextView) findViewById(R.id.tv_id);

        String msg = "Any new comments from people you block won't be visible to anyone but them.<b> Learn more.</b>";
        // fromHtml renders the b tag, so "Learn more." shows in bold.
        tv.setText(Html.fromHtml(msg));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with startActivity, so finishing returns to the screen below.
                finish();
            }
        });
    }
}
