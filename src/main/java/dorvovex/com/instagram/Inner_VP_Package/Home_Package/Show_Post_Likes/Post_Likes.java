/*
 * Fetches the users who liked one post, keeps them in Likes_Arr, and shows through Likes_Adp only
 * those that match the search text. The request carries both the post id and the viewer's id, and
 * each user's follow_status from the response becomes that row's follow label. The shared
 * Variables callback is installed before the shared VolleyService is built. Typing only narrows
 * what is shown; the full list changes only when a load succeeds.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Show_Post_Likes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The users who liked the post given by the "post_id" extra, each with the viewer's follow state;
 * the search field narrows the list by user name or full name.
 */
public class Post_Likes extends AppCompatActivity {

    String post_id;

    ImageView back_iv;
    EditText search_et;
    RecyclerView rv;

    /**
     * The full list from the last successful load; filter builds a new list from it for the
     * adapter and leaves it unchanged.
     */
    List<Like_DataModel> Likes_Arr = new ArrayList<>();
    Likes_Adp adp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_likes);

        // Without the extra this is null, and the request then sends the text "null" as the post
        // id.
        post_id = getIntent().getStringExtra("post_id");

        back_iv = (ImageView) findViewById(R.id.back_id);
        search_et = (EditText) findViewById(R.id.search_et_id);
        rv = (RecyclerView) findViewById(R.id.likes_rv_id);

        // The adapter starts on this empty list; later rows reach it through updateList as
        // filtered copies.
        adp = new Likes_Adp(Likes_Arr, this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adp);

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
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        get_likes();
    }

    void filter(String text) {
        // An empty or all-space query matches everyone, since every string contains ""; matching
        // ignores case, so "JO" finds "john".
        String query = text.trim().toLowerCase(Locale.ROOT);
        ArrayList<Like_DataModel> matches = new ArrayList<>();
        for (Like_DataModel user : Likes_Arr) {
            if (user.getUser_name().toLowerCase(Locale.ROOT).contains(query)
                    || user.getFull_name().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(user);
            }
        }
        adp.updateList(matches);
    }

    public void get_likes() {

        initVolleyCallback();
        // Swapping this line with the one above would hand responses to whatever callback another
        // screen installed last.
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("post_id", "" + post_id);
            // The viewer's id is sent so that each liker's follow_status is relative to the
            // logged-in user.
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(this));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_POST_LIKES, sendObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    JSONArray Msg_arr = response.getJSONArray("msg");
                    // Cleared before refilling so a repeated load replaces the list instead of
                    // appending to it.
                    Likes_Arr.clear();
                    for (int i = 0; i < Msg_arr.length(); i++) {
                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject user = obj.getJSONObject("User");

                        // The id, name, full name and image are read with getString and throw if
                        // missing, which ends the load. follow_status uses optString, so an entry
                        // without it gets "" instead of failing.
                        Likes_Arr.add(new Like_DataModel("" + user.getString("id"),
                                "" + user.getString("username"),
                                "" + user.getString("full_name"),
                                "" + user.getString("image"),
                                "" + obj.optString("follow_status")));
                    }
                    // Keeps whatever has been typed into the search field applied.
                    filter(search_et.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // This only shows a toast; rows from an earlier load stay on screen.
                Methods.toast_msg(Post_Likes.this, "Likes could not be loaded.");
            }
        };
    }
}
