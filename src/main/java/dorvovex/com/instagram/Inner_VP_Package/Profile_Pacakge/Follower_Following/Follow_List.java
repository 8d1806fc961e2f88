/*
 * Loads one user's followers or followed users from the API and lists them, with a search box that
 * filters the shown rows by user name. onCreate picks one of two adapters from the "type" extra
 * and then calls get_users. get_users installs a callback in the shared Variables.mResultCallback
 * before building the VolleyService that receives it. The callback refills users from each answer,
 * so both the answer and each keystroke reach the screen through filter, which hands the matching
 * users to whichever adapter is set.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel.Follwer_List;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The followers (extra "type" = "followers") or the followed users ("following") of the user in
 * the extra "user_id", with a search field that narrows the list by user name.
 */
public class Follow_List extends AppCompatActivity {

    ImageView back_iv;
    TextView title_tv;
    EditText search_et;
    RecyclerView rv;

    /**
     * Exactly one of these is set in onCreate; filter relies on following_adp being null to pick
     * follower_adp.
     */
    Follower_Adp follower_adp;
    Following_Adp following_adp;
    /**
     * The full, unfiltered answer; both adapters are built from this same list object.
     */
    List<Follwer_List> users = new ArrayList<>();

    String user_id, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_list);

        back_iv = (ImageView) findViewById(R.id.iv_id);
        title_tv = (TextView) findViewById(R.id.title_id);
        search_et = (EditText) findViewById(R.id.search_et_id);
        rv = (RecyclerView) findViewById(R.id.rv_id);

        // A missing extra turns into the text "null" through the "" + concatenation, and that text
        // is what get_users sends as the user id.
        user_id = ("" + getIntent().getStringExtra("user_id")).trim();
        type = "" + getIntent().getStringExtra("type");

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(false);
        // Only the exact text "following" selects the following list; any other value, including a
        // missing extra read as "null", gives the followers list.
        if (type.equals("following")) {
            title_tv.setText("Following");
            following_adp = new Following_Adp(this, users);
            rv.setAdapter(following_adp);
        } else {
            title_tv.setText("Followers");
            follower_adp = new Follower_Adp(this, users);
            rv.setAdapter(follower_adp);
        }

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again from the full users list, so deleting characters
                // widens the result just as typing narrows it.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        get_users();
    }

    /**
     * Shows the users whose user name holds the text (case ignored); empty text shows them all.
     */
    void filter(String text) {
        // The query and each name are lowercased, so "Ann" matches "joanna"; an empty or all-space
        // query becomes "", which every name contains, so all users show.
        String query = text.trim().toLowerCase();
        ArrayList<Follwer_List> filtered = new ArrayList<>();
        for (Follwer_List user : users) {
            if (("" + user.getUser_name_follwer()).toLowerCase().contains(query)) {
                filtered.add(user);
            }
        }
        if (following_adp != null) {
            following_adp.updateList(filtered);
        } else {
            follower_adp.updateList(filtered);
        }
    }

    public void get_users() {

        // The callback must be installed before VolleyService is built, since the service is given
        // the callback at construction.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);

        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", "" + user_id);
            // The same {"user_id"} body goes to either endpoint; type chooses only the link,
            // matching the adapter chosen in onCreate.
            String link = type.equals("following") ? API_LINKS.API_SHOW_FOLLOWING : API_LINKS.API_SHOW_FOLLOWERS;
            Variables.mVolleyService.postDataVolley("POSTCALL", link, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // Cleared first so a repeated answer replaces the list instead of appending to
                    // it.
                    users.clear();
                    JSONArray msg = response.getJSONArray("msg");
                    for (int i = 0; i < msg.length(); i++) {
                        // Each "msg" entry must hold a "User" with id, username, image and
                        // full_name; a missing key throws, the loop stops there, and the filter
                        // call below is skipped, so the screen keeps showing its previous rows.
                        JSONObject user = msg.getJSONObject(i).getJSONObject("User");
                        users.add(new Follwer_List(user.getString("id"), user.getString("username"),
                                user.getString("image"), user.getString("full_name")));
                    }
                    // A search typed before the answer came still applies.
                    filter(search_et.getText().toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }
}
