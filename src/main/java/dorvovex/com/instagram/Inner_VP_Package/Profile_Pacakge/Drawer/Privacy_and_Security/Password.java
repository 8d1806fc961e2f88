/*
 * Shows the password screen as its own activity. onCreate sets the layout, renders the reset hint
 * with Html so its <b> span shows bold, and makes the back arrow call finish, which returns to the
 * activity that launched it, such as the host of PrivacyandSecurity.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class Password extends AppCompatActivity{
    ImageView iv;
    TextView tv;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
        iv = (ImageView)findViewById(R.id.iv_id);
        tv = (TextView)findViewById(R.id.tv_id);

        String make_text_bold = "If you forgot your password, you can <b> reset it with Facebook.</b>" ;
        tv.setText(Html.fromHtml(make_text_bold));

        iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }
}
