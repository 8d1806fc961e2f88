/*
 * Builds a screen with two tabs, a suggestion text and a list row, each tied to its own vertically
 * scrolling RecyclerView and adapter. Clicking a tab gives it the colored bottom border and the
 * other tab the transparent one. It also shows that tab's RecyclerView and sets the other to GONE,
 * so the shown list can take the freed space. Clicking the top image closes the activity.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Close_Friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class Closefriends extends AppCompatActivity {

    ImageView iv;
    TextView tv,sug_tv;
    RelativeLayout list_rl;
    RecyclerView sug_rv,list_rv;
    Close_Sug_Adp sug_adp;
    Close_list_Adp list_adp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.closefriends);

        iv = (ImageView) findViewById(R.id.iv_id);
        tv = (TextView) findViewById(R.id.tv_id);
        sug_tv = (TextView) findViewById(R.id.sug_tv_id);
        list_rl = (RelativeLayout) findViewById(R.id.list_rl_id);
        sug_rv = (RecyclerView) findViewById(R.id.sug_rv_id);
        list_rv = (RecyclerView) findViewById(R.id.list_rv_id);
        // The br and b tags only take effect because the string goes through Html.fromHtml below;
        // setting the raw string would print the tags as text.
        String html="We don't send notifications when you <br> edit your list. <b> Learn how it works. </b>";
        tv.setText(Html.fromHtml(html));

        sug_adp = new Close_Sug_Adp();
        list_adp = new Close_list_Adp();

        // Each RecyclerView gets its own LinearLayoutManager instance, because one LayoutManager
        // can be attached to only one RecyclerView at a time.
        sug_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sug_rv.setHasFixedSize(false);
        list_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        list_rv.setHasFixedSize(false);

        sug_rv.setAdapter(sug_adp);
        list_rv.setAdapter(list_adp);

        // Only the suggestion tab gets a border at start, so it looks selected before any click;
        // which RecyclerView is visible at start is left to the layout file.
        sug_tv.setBackgroundResource(R.drawable.bottom_border_color_line);
        sug_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sug_tv.setBackgroundResource(R.drawable.bottom_border_color_line);
                list_rl.setBackgroundResource(R.drawable.bottom_border_trans_line);
                sug_rv.setVisibility(View.VISIBLE);
                list_rv.setVisibility(View.GONE);
            }
        });
        list_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_rl.setBackgroundResource(R.drawable.bottom_border_color_line);
                sug_tv.setBackgroundResource(R.drawable.bottom_border_trans_line);
                list_rv.setVisibility(View.VISIBLE);
                sug_rv.setVisibility(View.GONE);
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Closefriends.this.finish();
            }
        });
    }
}
