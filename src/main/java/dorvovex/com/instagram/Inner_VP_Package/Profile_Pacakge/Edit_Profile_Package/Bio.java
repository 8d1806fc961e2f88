/*
 * Edits the profile bio, with focus in the EditText from the start. A watcher keeps a countdown in
 * tv of the characters left out of 150. There are two exits back to Edit_Profile: the tick saves
 * the text to shared preferences and passes it as the "user_bio" extra, while the cross passes an
 * empty extra and saves nothing. Either way this activity finishes after starting Edit_Profile.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

public class Bio  extends AppCompatActivity implements View.OnClickListener {
    Toolbar tb;
    ImageView iv,tick;
    EditText et;
    TextView tv;
    /**
     * This is the budget the countdown subtracts from. It is only ever set back to 150, so it
     * stays at 150.
     */
    int i=150;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio);
        tb=(Toolbar)findViewById(R.id.toolbar_id);
        iv=(ImageView)tb.findViewById(R.id.cross_id);
        et=(EditText)findViewById(R.id.et_id);
        tv=(TextView)findViewById(R.id.tv_id);
        tick=(ImageView)findViewById(R.id.tick_id);

        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String user_bio=et.getText().toString();
                // The text is stored under share_user_bio_key and also sent to Edit_Profile as an
                // extra; an empty field is saved as an empty string.
                SharedPrefrence.save_info_share(Bio.this, user_bio
                        , SharedPrefrence.share_user_bio_key);

                Intent myIntent = new Intent(Bio.this,Edit_Profile.class);
                 myIntent.putExtra("user_bio",user_bio);
                startActivity(myIntent);
                finish();

            }
        });
        
        et.requestFocus();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked example: 12 characters gives 150 - 12 = 138. 150 characters takes the len
                // == 150 branch and shows "0", the same as the subtraction would give. An empty
                // field shows 150.
                int len = et.length();
                if(len > 0){
                    if (len == 150){
                        tv.setText("0");
                    }
                    else {
                        int j=i-len;
                        tv.setText(String.valueOf(j));
                    }
                }

                else {
                    i=150;
                    tv.setText(String.valueOf(i));
                }



            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
                iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // The cross saves nothing to preferences and hands Edit_Profile an empty bio extra
            // before closing.
            case R.id.cross_id:Intent myIntent = new Intent(this,Edit_Profile.class);
                myIntent.putExtra("user_bio","");
                startActivity(myIntent);
                finish();

                break;

            default:break;
        }

    }
}
