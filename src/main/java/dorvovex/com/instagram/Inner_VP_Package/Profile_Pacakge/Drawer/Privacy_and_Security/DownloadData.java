package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;

/**
 * Download data screen started as its own activity; the back icon finishes it.
 */
public class DownloadData extends AppCompatActivity {
    ImageView iv;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which finds nothing until the layout is set.
        setContentView(R.layout.downloaddata);
        iv = (ImageView) findViewById(R.id.iv_id);
        tv = (TextView) findViewById(R.id.tv_id);

        String msg = "Ask for one file holding your photos, comments and profile details. A link to it is sent to your email address.<b> Request Download</b>";
        // fromHtml renders the b tag, so "Request Download" shows in bold.
        tv.setText(Html.fromHtml(msg));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with startActivity, so finishing returns to the screen below.
                finish();
            }
        });
    }
}
