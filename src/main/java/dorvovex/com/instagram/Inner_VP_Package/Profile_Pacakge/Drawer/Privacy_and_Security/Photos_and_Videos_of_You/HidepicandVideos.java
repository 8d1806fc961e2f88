/*
 * Shows a three-column grid filled by HidepicandVideos_Adp, with an image that closes the
 * activity. Views are looked up only after setContentView, since findViewById searches the layout
 * that call inflated.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Photos_and_Videos_of_You;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

public class HidepicandVideos extends AppCompatActivity {
    ImageView iv;
    RecyclerView rv;
    HidepicandVideos_Adp adp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidepicandvideos);
        iv=(ImageView)findViewById(R.id.iv_id);
        rv=(RecyclerView)findViewById(R.id.rv_id);
        adp=new HidepicandVideos_Adp();
        // The 3 is the span count, so items 0 to 2 fill the first row, 3 to 5 the second, and so
        // on.
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        // false tells RecyclerView that its own size may change with the adapter's content.
        rv.setHasFixedSize(false);
        rv.setAdapter(adp);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
