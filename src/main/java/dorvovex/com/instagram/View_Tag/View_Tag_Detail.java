/*
 * Shows the posts found for one hashtag, fetched from the API and listed with the home feed's
 * Ver_Adp. onCreate normalizes the tag taken from the intent, shows it in the title and calls
 * get_Tag_Posts. That method installs a callback in the shared Variables.mResultCallback before
 * building the VolleyService. Each time an answer arrives, the callback rebuilds the post list,
 * shows or hides the empty-state text, and sets a new adapter on the list.
 */
package dorvovex.com.instagram.View_Tag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Comment_Chat;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Data_Model_Home;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Ver_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Show_Story_DM;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A hashtag (extra "search", with or without '#') and the posts whose caption holds it, newest
 * first, shown as in the home feed.
 */
public class View_Tag_Detail extends AppCompatActivity {

    ImageView back_iv;
    TextView tag_name, empty_text;
    RecyclerView rv;
    Ver_Adp ver_adp;

    String tag;
    List<Data_Model_Home> Tag_Posts = new ArrayList<>();
    // The tag screen has no stories strip of its own; Ver_Adp's first row gets an empty one.
    List<Show_Story_DM> Stories_Arr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tag_detail);

        back_iv = (ImageView) findViewById(R.id.iv_id);
        tag_name = (TextView) findViewById(R.id.tag_name_id);
        empty_text = (TextView) findViewById(R.id.empty_response_text);
        rv = (RecyclerView) findViewById(R.id.tag_rv_id);

        // Only one leading '#' is removed, so "#food" and "food" both give "food" while "##food"
        // gives "#food"; the request then carries the tag without that first '#'.
        tag = ("" + getIntent().getStringExtra("search")).trim();
        if (tag.startsWith("#")) {
            tag = tag.substring(1);
        }
        tag_name.setText("#" + tag);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setHasFixedSize(false);

        get_Tag_Posts();
    }

    public void get_Tag_Posts() {

        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);

        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("search", "" + tag);
            // With no stored login, this sends an empty user_id.
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(this));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SEARCH_TAG, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                // The list is cleared before parsing, so an answer without a "msg" array leaves it
                // empty and shows the empty text instead of older posts.
                Tag_Posts.clear();
                try {

                    JSONArray Msg_arr = response.getJSONArray("msg");

                    for (int i = 0; i < Msg_arr.length(); i++) {
                        Tag_Posts.add(Data_Model_Home.from_entry(Msg_arr.getJSONObject(i)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The empty text also shows when parsing stopped before the first entry, since
                // only the list's size decides.
                empty_text.setVisibility(Tag_Posts.isEmpty() ? View.VISIBLE : View.GONE);

                // A new adapter is built for each answer rather than notified; a click opens
                // Comment_Chat with the id of the post at the position the adapter reports.
                ver_adp = new Ver_Adp(View_Tag_Detail.this, new Ver_Adp.onclick() {
                    @Override
                    public void itemclick(int pos) {
                        Intent myIntent = new Intent(View_Tag_Detail.this, Comment_Chat.class);
                        myIntent.putExtra("post_id", Tag_Posts.get(pos).getId());
                        startActivity(myIntent);
                    }
                }, Tag_Posts, Stories_Arr);
                rv.setAdapter(ver_adp);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Only the empty text changes here; posts from an earlier answer, if any, stay in
                // the list below it.
                empty_text.setVisibility(View.VISIBLE);
            }
        };
    }
}
