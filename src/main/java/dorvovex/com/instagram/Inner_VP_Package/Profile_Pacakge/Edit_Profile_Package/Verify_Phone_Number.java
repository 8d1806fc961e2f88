/*
 * Takes the verification code after Phone_Number, reading the "phone" extra into phone_num and
 * showing an intro with a bold link. A watcher on the EditText toggles the submit state: with
 * text, the clear icon shows, rkl turns facebook-colored, the button text turns white and the
 * button gets a listener, and with none they revert and the button loses it. The button and back
 * both return to Edit_Profile with phone_num as "user_phone", and the clear icon empties the
 * field.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import dorvovex.com.instagram.R;

public class Verify_Phone_Number extends AppCompatActivity implements View.OnClickListener {
    TextView tv;
    EditText et;
    ImageView iv,back,forward;
    RoundKornerRelativeLayout rkl;
    Button btn;
    String phone_num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_phone_number);

        tv=(TextView)findViewById(R.id.tv_id);
        et=(EditText)findViewById(R.id.et_id);
        iv=(ImageView)findViewById(R.id.iv_id);
        back=(ImageView)findViewById(R.id.back_id);
        forward=(ImageView)findViewById(R.id.forward_id);

        rkl=(RoundKornerRelativeLayout)findViewById(R.id.rkl_id);
        btn=(Button)findViewById(R.id.btn_id);

        // getStringExtra gives null when no "phone" extra was put, and that null is then passed on
        // as "user_phone".
        phone_num=getIntent().getStringExtra("phone");


        String text="Enter the 6-digit code we sent to <br> +1 555 0100100. <b> Request a new one.</b>";
        // fromHtml turns <br> into a line break and <b> into bold.
        tv.setText(Html.fromHtml(text));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = et.length();
                if (len > 0) {
                    iv.setVisibility(View.VISIBLE);
                    rkl.setBackgroundResource(R.color.facebook);
                    btn.setTextColor(getResources().getColor(R.color.white));
                    // As in Phone_Number, the button only has its listener while the text is not
                    // empty.
                    btn.setOnClickListener(Verify_Phone_Number.this);
                    // This listener is set again on each keystroke even though onCreate already
                    // registers it, so iv stays linked whether or not text is present.
                    iv.setOnClickListener(Verify_Phone_Number.this);
                } else {
                    iv.setVisibility(View.INVISIBLE);
                    rkl.setBackgroundResource(R.drawable.border_blue_line);
                    btn.setTextColor(getResources().getColor(R.color.black));
                    btn.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        back.setOnClickListener(this);
        forward.setOnClickListener(this);
        iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {


     switch (v.getId()){
         // Clearing fires the watcher with length 0, which hides this icon and removes the
         // button's listener in the same step.
         case R.id.iv_id: et.setText("");
                          break;

         case R.id.btn_id: Intent myIntent_1 = new Intent(this,Edit_Profile.class);
                           // What goes back is the number received from Phone_Number, not the
                           // digits typed here.
                           myIntent_1.putExtra("user_phone",phone_num);
                           startActivity(myIntent_1);
                           finish();
                           break;

         case R.id.back_id:Intent myIntent = new Intent(this,Edit_Profile.class);
                           myIntent.putExtra("user_phone",phone_num);
                           startActivity(myIntent);
                           finish();
                           break;

         case R.id.forward_id:
                            break;

     }
    }
}
