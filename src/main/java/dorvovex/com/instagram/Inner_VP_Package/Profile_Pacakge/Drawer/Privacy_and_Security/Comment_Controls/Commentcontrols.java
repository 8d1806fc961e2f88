/*
 * Shows the comment-controls screen and wires its two tappable views. The image closes this
 * activity, returning to whatever started it. The row layout opens Blockedcomments on top of it.
 * No state is kept beyond the view references found in onCreate.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Comment_Controls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dorvovex.com.instagram.R;

public class Commentcontrols extends AppCompatActivity  {
   ImageView iv;
    LinearLayout ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commentcontrols);
        iv=(ImageView)findViewById(R.id.iv_id);
        ll=(LinearLayout) findViewById(R.id.people_ll_id);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen; nothing is saved or returned to the caller.
                finish();
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Commentcontrols.this,Blockedcomments.class));
            }
        });
    }
}
