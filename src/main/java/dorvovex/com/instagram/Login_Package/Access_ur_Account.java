/*
 * Shows the account-access screen, which has a toolbar and a back image. Tapping the image
 * finishes the activity, so the user returns to whichever screen started it.
 */
package dorvovex.com.instagram.Login_Package;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

public class Access_ur_Account extends AppCompatActivity {
    ImageView iv;
    Toolbar tb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.access_ur_account);
        tb=(Toolbar)findViewById(R.id.AUA_tb_id);
        iv=(ImageView)findViewById(R.id.AUA_back_id);
        // Finishing removes this screen from the task stack instead of starting another activity.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Access_ur_Account.this.finish();
            }
        });

    }
}
