/*
 * Loads a post's comments from the server into a list bound to Comment_Adp, scrolls to the last
 * one, and lets the user add or delete comments. After a comment is sent through
 * API_Calling_methods, a Handler polls Variables.res for the answer and then reloads the list.
 * Deleting removes the selected comment locally right after its request is sent. The selection
 * holds at most one comment id, which select mirrors to the adapter and the delete icon.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.RecyclerItemClickListener;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Comment_Data_Model;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The comments of the post given by the "post_id" extra, oldest first. A comment is added from
 * the field at the bottom; a long press selects one and the delete icon removes it.
 */
public class Comment_Chat extends AppCompatActivity {

    String post_id;

    ImageView back_iv, delete_iv;
    RecyclerView rv;
    EditText comment_et;
    TextView post_tv;

    /**
     * Replaced in full by each load and shortened in place by a delete.
     */
    List<Comment_Data_Model> Posts_comment = new ArrayList<>();
    /**
     * Holds zero or one comment id, and select is the only place that fills it.
     */
    List<Integer> selectedIds = new ArrayList<>();
    Comment_Adp adp;

    /**
     * Created on the main thread with the activity, so the polling runs there and may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_chat);

        post_id = getIntent().getStringExtra("post_id");

        back_iv = (ImageView) findViewById(R.id.back_id);
        delete_iv = (ImageView) findViewById(R.id.delete_id);
        rv = (RecyclerView) findViewById(R.id.comments_rv_id);
        comment_et = (EditText) findViewById(R.id.comment_et_id);
        post_tv = (TextView) findViewById(R.id.post_comment_id);

        adp = new Comment_Adp(this, Posts_comment);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adp);

        rv.addOnItemTouchListener(new RecyclerItemClickListener(this, rv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap drops the selection.
                select(null);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // One comment at a time; a long press on the selected one unselects it.
                Integer id = adp.getItem(position).getId();
                // With comment 7 selected, a long press on 7 clears the selection, while a long
                // press on 9 makes 9 the only selected comment.
                select(selectedIds.contains(id) ? null : id);
            }
        }));

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = comment_et.getText().toString();
                // Whitespace-only text is refused, but any other text is sent untrimmed.
                if (text.trim().length() == 0) {
                    Methods.toast_msg(Comment_Chat.this, "Comment cant be empty");
                    return;
                }
                // Cleared before sending so an answer left over from an earlier call cannot
                // trigger the reload.
                Variables.res = null;
                API_Calling_methods.Comment_post("" + post_id, "" + SharedPrefrence.get_user_id_from_json(Comment_Chat.this), text, Comment_Chat.this);
                // The field is emptied and polling starts at once, without waiting for the server.
                comment_et.setText("");
                reload_after_answer(0);
            }
        });

        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.isEmpty()) {
                    return;
                }
                // Only the first id is used, which is all a single selection holds.
                int id = selectedIds.get(0);
                API_Calling_methods.Comment_delete(id, Comment_Chat.this);
                // The local copy is removed at once instead of reloading; if no comment carries
                // the id, nothing is removed.
                for (int i = 0; i < Posts_comment.size(); i++) {
                    if (Posts_comment.get(i).getId() == id) {
                        Posts_comment.remove(i);
                        break;
                    }
                }
                select(null);
            }
        });

        get_comments();
    }

    /**
     * Makes the comment with this id the selection (null: none) and shows the delete icon while
     * one is selected.
     */
    void select(Integer id) {
        selectedIds.clear();
        if (id != null) {
            selectedIds.add(id);
        }
        adp.setSelectedIds(selectedIds);
        // The icon is hidden when nothing is selected, so delete can only be tapped while one
        // comment is selected.
        delete_iv.setVisibility(selectedIds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Comment_post hands its answer only to Variables.res, so that is checked every 200 ms (for up
     * to 30 s) and the list is reloaded once the answer is in; the new comment then comes back
     * with the id that deleting it needs.
     */
    void reload_after_answer(final int tries) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Polling starts with tries at 0. Once the limit is reached, polling stops
                // silently and the list is not reloaded.
                if (Variables.res != null) {
                    get_comments();
                } else if (tries < 150) {
                    reload_after_answer(tries + 1);
                }
            }
        }, 200);
    }

    public void get_comments() {

        initVolleyCallback();
        // The callback must be set before this line, because the service is built with its current
        // value.
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("post_id", "" + post_id);
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_POST_COMMENTS, sendObj);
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

                    // The whole list is replaced by the answer, so a reload never repeats a
                    // comment.
                    Posts_comment.clear();
                    for (int i = 0; i < Msg_arr.length(); i++) {
                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject comment_obj = obj.getJSONObject("PostComment");
                        JSONObject user = obj.getJSONObject("User");

                        // The id must be numeric text. Any other value throws, which leaves the
                        // comments parsed so far in the list and skips the selection reset and the
                        // scroll.
                        Posts_comment.add(new Comment_Data_Model(Integer.parseInt(comment_obj.getString("id").trim()),
                                "" + user.getString("username"),
                                "" + user.getString("image"),
                                "" + comment_obj.getString("comment"),
                                "" + Methods.get_time_ago_org(comment_obj.getString("created"))));
                    }
                    // Ids from before the reload may no longer exist, so the selection is dropped.
                    select(null);
                    if (!Posts_comment.isEmpty()) {
                        // Shows the last comment, which is the newest since the list runs oldest
                        // first.
                        rv.scrollToPosition(Posts_comment.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // The list on screen is left as it was.
                Methods.toast_msg(Comment_Chat.this, "Comments could not be loaded.");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Drops pending polling runs so that none calls get_comments after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
