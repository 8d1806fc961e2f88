package dorvovex.com.instagram.Login_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Signup_Package.Username_Password;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

/**
 * The log-in form that Main shows: email, phone or username and password, with links to the
 * login help and to signing up.
 */
public class Login extends Fragment implements View.OnClickListener {
    View view;
    EditText email_et, pass_et;
    Button btn;
    TextView help_tv, signup_tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.login, null);

        email_et = (EditText) view.findViewById(R.id.login_email_ET_id);
        pass_et = (EditText) view.findViewById(R.id.login_pass_ET_id);
        btn = (Button) view.findViewById(R.id.login_btn_id);
        help_tv = (TextView) view.findViewById(R.id.login_forgot_TV_id);
        signup_tv = (TextView) view.findViewById(R.id.login_signup_TV_id);

        btn.setOnClickListener(this);
        help_tv.setOnClickListener(this);
        signup_tv.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The login field is trimmed but the password is sent as typed, so its spaces count.
            case R.id.login_btn_id:
                // The answer is handled by Volley_Requests: stored and MainActivity started, or an alert.
                API_Calling_methods.Sign_In("" + email_et.getText().toString().trim(), "" + pass_et.getText().toString(), getActivity());
                break;
            case R.id.login_forgot_TV_id:
                // Login_Help gets no extras; nothing typed here is passed on.
                Intent help = new Intent(getActivity(), Login_Help.class);
                startActivity(help);
                break;
            case R.id.login_signup_TV_id:
                // Sign-up goes on with what was typed as the account's email or phone.
                Intent signup = new Intent(getActivity(), Username_Password.class);
                signup.putExtra("email_or_phone", "" + email_et.getText().toString().trim());
                startActivity(signup);
                break;
        }
    }
}
