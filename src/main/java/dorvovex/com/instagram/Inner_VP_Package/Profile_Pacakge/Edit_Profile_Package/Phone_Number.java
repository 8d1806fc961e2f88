/*
 * Collects a phone number before verification. A watcher on the EditText toggles the submit state:
 * with any text, rkl turns facebook-colored, the forward arrow shows and the button gets this
 * activity as its listener, and with none these revert. The button and the arrow both save the
 * number, pass it to Verify_Phone_Number as the "phone" extra and finish. Tapping tv opens a
 * CountryPicker whose choice is written into tv.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.ybs.countrypicker.CountryPicker;
import com.ybs.countrypicker.CountryPickerListener;

import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

public class Phone_Number  extends AppCompatActivity implements View.OnClickListener {

    Toolbar tb;
    TextView tv;
    /**
     * back is the view with cross_id and cross is the view with iv_id, so onClick's cross_id case
     * fires for back.
     */
    ImageView back,forward,cross;
    EditText et;
    RoundKornerRelativeLayout rkl;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number);

        tb=(Toolbar)findViewById(R.id.toolbar_id);
        back=(ImageView)findViewById(R.id.cross_id);
        forward=(ImageView)findViewById(R.id.forward_id);
        cross=(ImageView)findViewById(R.id.iv_id);
        et=(EditText)findViewById(R.id.et_id);
        tv=(TextView)findViewById(R.id.tv_id);
        rkl=(RoundKornerRelativeLayout)findViewById(R.id.rkl_id);
        btn=(Button)findViewById(R.id.btn_id);

        et.requestFocus();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // et.length() gives the same count as s here, since the watcher runs on et's own
                // text.
                int len = et.length();
                if (len > 0){
                    rkl.setBackgroundResource(R.color.facebook);
                    forward.setVisibility(View.VISIBLE);
                    // The button only has its listener while the text is not empty.
                    btn.setOnClickListener(Phone_Number.this);

                }

                else {
                    rkl.setBackgroundResource(R.drawable.border_blue_line);
                    forward.setVisibility(View.INVISIBLE);
                    // null removes the listener, so after the user deletes the last digit a tap on
                    // the button does nothing.
                    btn.setOnClickListener(null);
                }



            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        back.setOnClickListener(this);
        // forward always has this listener, but INVISIBLE views take no touches, so it acts only
        // while text exists.
        forward.setOnClickListener(this);
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_id: METHOD_selectcountry();

                break;

            // Cancelling goes back to the editor with an empty phone extra and saves nothing.
            case R.id.cross_id:Intent myIntent = new Intent(this,Edit_Profile.class);
                                myIntent.putExtra("user_phone","");
                                startActivity(myIntent);
                                finish();


                break;

            // Only the EditText's text is saved and sent. The dial code chosen in tv is not added,
            // so typing 12345 stores "12345".
            case R.id.btn_id:SharedPrefrence.save_info_share(Phone_Number.this, et.getText().toString()
                    , SharedPrefrence.share_user_phone_key);

                             Intent myIntent_1 = new Intent(this,Verify_Phone_Number.class);
                             myIntent_1.putExtra("phone",et.getText().toString());
                              startActivity(myIntent_1);
                              finish();
                                break;

            case R.id.forward_id:SharedPrefrence.save_info_share(Phone_Number.this, et.getText().toString()
                    , SharedPrefrence.share_user_phone_key);
                                Intent myIntent_f = new Intent(this,Verify_Phone_Number.class);
                                myIntent_f.putExtra("phone",et.getText().toString());
                                startActivity(myIntent_f);
                                finish();
                                break;


            default:   break;


        }

    }

    public void METHOD_selectcountry() {

        // The title passed to newInstance heads the dialog, and the same string is used as the
        // fragment tag in show.
        final CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                // The chosen country appears as its name followed by its dial code. dismiss closes
                // the picker from inside its own callback.
                tv.setText(name+" "+dialCode);
                picker.dismiss();
            }
        });

        // setStyle comes before show because a DialogFragment applies its style when its dialog is
        // created.
        picker.setStyle(R.style.countrypicker_style, R.style.countrypicker_style);
        picker.show(getSupportFragmentManager(),"Select Country");
    }

}
