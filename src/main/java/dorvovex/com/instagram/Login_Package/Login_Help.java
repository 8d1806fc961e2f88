/*
 * Shows a login-help screen with one input field that controls the button below it. On each text
 * change, onTextChanged recolors the rounded layout behind the button. Once the field holds text,
 * it also makes the button open Access_ur_Account. The help line is rendered from HTML so the
 * help-centre name appears bold.
 */
package dorvovex.com.instagram.Login_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import dorvovex.com.instagram.R;

public class Login_Help extends AppCompatActivity {
    TextView tv;
    EditText et;
    RoundKornerRelativeLayout rkl;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_help);

        tv=(TextView)findViewById(R.id.login_help_TV_id);
        et=(EditText) findViewById(R.id.login_help_ET_id);
        rkl=(RoundKornerRelativeLayout)findViewById(R.id.login_help_RKL_id);
        btn=(Button)findViewById(R.id.login_help_btn_id);


        // The bold tags are interpreted by Html.fromHtml on the next line rather than shown
        // literally.
        String text = "For more Help, visit the <b>Instagram Help Centre.</b>";

        tv.setText(Html.fromHtml(text));

        et.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the field's current length rather than the change counts, so a paste or
                // multi-character delete is judged like a single keystroke.
                int len=et.length();

                if (len>0){
                    rkl.setBackgroundResource(R.color.facebook);
                    // Until the field has held text once, the button has no listener and taps do
                    // nothing. Each later change with text present installs a fresh listener.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent=new Intent(Login_Help.this,Access_ur_Account.class);
                            startActivity(sendIntent);
                        }
                    });
                }
                else {
                    rkl.setBackgroundResource(R.color.facebook_transprncy);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





    }
}
