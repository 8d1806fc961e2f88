/*
 * Collects a name and password for sign-up and keeps the submit button inert until the password
 * reaches six characters. It then hands the email or phone from the launching intent, the password
 * and the name to API_Calling_methods.Sign_up. onCreate binds the views and installs a TextWatcher
 * on the password field. That watcher is the only place the button's click listener is set or
 * cleared, so onClick can run only while the password is long enough.
 */
package dorvovex.com.instagram.Signup_Package;

import android.annotation.SuppressLint;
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

import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

public class Username_Password extends AppCompatActivity implements View.OnClickListener {
    EditText name_et, pass_et;
    TextView tv, tv2;
    String email_or_phone;
    Button  btn;
    RoundKornerRelativeLayout rkl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.username_password);
        // Without an "email_or_phone" extra this is null, and Sign_up's string concatenation then
        // sends the text "null" as the email.
        email_or_phone = getIntent().getStringExtra("email_or_phone");
        tv = (TextView) findViewById(R.id.username_pass_TV_id);
        tv2 = (TextView) findViewById(R.id.username_pass_TV2_id);
        name_et = (EditText) findViewById(R.id.username_pass_ET_id);
        pass_et = (EditText) findViewById(R.id.username_pass_ET1_id);
        btn = (Button) findViewById(R.id.username_pass_btn_id);
        rkl = (RoundKornerRelativeLayout) findViewById(R.id.username_pass_RKL_id);
        // Html.fromHtml renders the <b> tag, so only "Learn more." shows in bold.
        String text = "Your contacts will be periodically synced and stored on Instagram servers to Help you and others find friends, and to Help us provide a better service. To remove contacts, go to Settings and disconnect. <b> Learn more.</b>";
        tv.setText(Html.fromHtml(text));
        pass_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the length of the whole current text, not of the change. With five
                // characters the button stays inert; the sixth attaches this activity as click
                // listener and restyles the layout and label; deleting back to five removes the
                // listener again.
                if (pass_et.length() >= 6) {
                    rkl.setBackgroundResource(R.color.facebook);
                    tv2.setTextColor(getResources().getColor(R.color.facebook));
                    btn.setOnClickListener(Username_Password.this);
                } else {
                    rkl.setBackgroundResource(R.color.facebook_transprncy);
                    tv2.setTextColor(getResources().getColor(R.color.facebook_transprncy));
                    // Disable the button again when the password becomes too short
                    btn.setOnClickListener(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.username_pass_btn_id){
            // Both fields are sent as typed, so an empty name still goes out as an empty string.
            API_Calling_methods.Sign_up(email_or_phone, ""+pass_et.getText().toString(), ""+name_et.getText().toString(), Username_Password.this, ""+Variables.flag_login);
        }


    }
}
