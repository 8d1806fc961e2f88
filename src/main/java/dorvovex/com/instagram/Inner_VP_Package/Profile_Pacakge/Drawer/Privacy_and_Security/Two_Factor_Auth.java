/*
 * Shows the two-factor setup screen as an activity built from three linear sections, where a click
 * on the third swaps the layout to its next step. The back arrow finishes the whole activity
 * rather than undoing that swap.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class Two_Factor_Auth extends AppCompatActivity{
    ImageView iv;
    LinearLayout ll1,ll2,ll3;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_factor_auth);
        iv = (ImageView)findViewById(R.id.iv_id);
        ll1 = (LinearLayout)findViewById(R.id.ll1_id);
        ll2 = (LinearLayout)findViewById(R.id.ll2_id);
        ll3 = (LinearLayout)findViewById(R.id.ll3_id);

        tv = (TextView)findViewById(R.id.tv5_id);

        // Hides sections one and three and shows section two; the change is one-way, since no
        // listener in this class makes ll1 or ll3 visible again.
        ll3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
            }
        });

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
