/*
 * Edits the profile email, with focus in the field from the start. The tick stores the typed text
 * under share_user_email_key and sends it to Edit_Profile as the "user_email" extra. The cross
 * returns to Edit_Profile without saving. Both exits finish this activity after starting
 * Edit_Profile.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

public class Change_Email extends AppCompatActivity implements View.OnClickListener {

    Toolbar tb;
    String user_email;
    ImageView iv,tick_id;
    EditText et;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_email);

        tb=(Toolbar)findViewById(R.id.toolbar_id);
        iv=(ImageView)tb.findViewById(R.id.cross_id);

        et=(EditText)findViewById(R.id.et_id);
        tick_id=(ImageView)findViewById(R.id.tick_id);
        tick_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String user_email =et.getText().toString();
                SharedPrefrence.save_info_share(Change_Email.this, user_email
                        , SharedPrefrence.share_user_email_key);
                // Saving happens first and waits for no result, so the tick stores the text
                // exactly as typed, including an empty string.
                Intent myIntent = new Intent(Change_Email.this,Edit_Profile.class);
                 myIntent.putExtra("user_email",user_email);
                startActivity(myIntent);
                finish();

            }
        });
        et.requestFocus();
        iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // The cross sends the user_email field under "user_email" and writes nothing to
            // preferences.
            case R.id.cross_id:Intent myIntent = new Intent(this,Edit_Profile.class);
                                myIntent.putExtra("user_email",user_email);
                                startActivity(myIntent);
                                finish();

            break;

            default:break;
        }
    }

}
