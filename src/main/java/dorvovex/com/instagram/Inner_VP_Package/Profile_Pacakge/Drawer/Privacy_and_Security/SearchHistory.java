/*
 * Shows the search history screen as an activity whose back arrow finishes it and whose text view
 * opens a confirmation dialog through the shared AlertDialog helper.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.CodeClasses.AlertDialog;
import dorvovex.com.instagram.R;

public class SearchHistory extends AppCompatActivity {
    ImageView iv;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchhistory);
        iv = (ImageView) findViewById(R.id.iv_id);
        tv = (TextView) findViewById(R.id.tv_id);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as context, along with the question and two button labels,
                // the confirm label carrying <b> markup; what either button does is left to the
                // helper.
                AlertDialog.showlistdialog(SearchHistory.this, "Are you sure?", "", "<b>Yes, I'm sure</b>", "Cancel");
            }
        });

    }
}
