/*
 * Shows the home feed: a vertical list of posts led by a stories row, loaded by two POST requests
 * once a Firebase instance ID token is at hand. get_Home_Posts gets the token, then starts the
 * stories request and the posts request in turn. Each request sets the shared
 * Variables.mResultCallback before the VolleyService that takes it is built, so that order must be
 * kept. Both answers fill Stories_Arr and Home_Posts, which the posts callback hands to a new
 * Ver_Adp. Pull-to-refresh clears both lists and runs the same load again, and a post saved
 * locally under the share key is put at the head of the list.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Data_Model_Home;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Show_Story_DM;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home extends Fragment {


    /**
     * Root of the inflated layout; the posts callback also looks up the empty-response text in it.
     */
    View view;

    ImageView cam_iv, chat_iv;

    /**
     * Posts in display order; the Ver_Adp built by the posts callback and its click handler both
     * read this same list object.
     */
    List<Data_Model_Home> Home_Posts = new ArrayList<>();
    /**
     * Stories passed to Ver_Adp along with the posts; filled by the stories callback, which may
     * answer before or after the posts one.
     */
    List<Show_Story_DM> Stories_Arr = new ArrayList<>();

    /**
     * Null until a posts answer with at least one item builds it; each later such answer builds a
     * new one.
     */
    Ver_Adp ver_adp;

    RecyclerView ver_rv;

    SwipeRefreshLayout pullToRefresh;

    /**
     * Set in get_Home_Posts before either request is sent, and sent as device_token in the posts
     * request.
     */
    String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.home, null);

        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Both lists are emptied in place, so the same objects that were passed to
                        // Ver_Adp stay in use.
                        Stories_Arr.clear();
                        Home_Posts.clear();
                        // the attached adapter is told at once, so a scroll before the answer binds no row
                        if (ver_adp != null) {
                            ver_adp.notifyDataSetChanged();
                        }

                        get_Home_Posts();

                        // The spinner stops at once, and the pull is disabled so no second refresh
                        // starts while this load runs; both the success and error handlers of the
                        // posts request enable it again.
                        pullToRefresh.setRefreshing(false);
                        pullToRefresh.setEnabled(false);
                    }
                }
        );

        cam_iv = (ImageView) view.findViewById(R.id.camera_id);
        chat_iv = (ImageView) view.findViewById(R.id.chat_id);

        ver_rv = (RecyclerView) view.findViewById(R.id.ver_RV_id);
        ver_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ver_rv.setHasFixedSize(false);

        cam_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves MainActivity's outer pager to page 0.
                MainActivity.vp.setCurrentItem(0);
            }
        });

        final View parent = (View) chat_iv.getParent();

        // enlarge the touch area of the chat icon
        parent.post(
                new Runnable() {
                    public void run() {

                        // This runs in a posted Runnable because getHitRect gives the icon's
                        // bounds only once the icon has been laid out.
                        final Rect rect = new Rect();
                        chat_iv.getHitRect(rect);

                        // Each side grows by 100 pixels: an icon hit at left 900, top 20, right
                        // 960, bottom 80 becomes touchable over left 800, top -80, right 1060,
                        // bottom 180.
                        rect.top -= 100;
                        rect.left -= 100;
                        rect.bottom += 100;
                        rect.right += 100;

                        // The parent forwards touches inside the enlarged rect to chat_iv; a view
                        // holds one delegate, so this replaces any earlier one on the parent.
                        parent.setTouchDelegate(new TouchDelegate(rect, chat_iv));

                    }
                });

        // Opens the inbox through the host activity, so this fragment must be hosted by
        // MainActivity for the cast to hold.
        chat_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).open_inbox();
            }
        });


        // First load; the requests themselves start only after the token arrives.
        get_Home_Posts();

        return view;

    }

    /**
     * Posts the user id to API_SHOW_USER_himself_STORY; the answer is read by the callback that
     * initVolleyCallback_stories puts in place.
     */
    public void get_Stories() {

        // The callback must be in Variables.mResultCallback before the VolleyService is built,
        // since the service is given that field as it stands now.
        initVolleyCallback_stories();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());

        JSONObject sendObj = null;

        try {

            // org.json accepts the single-quoted keys and values; if building the object fails,
            // the request is skipped and the error only printed.
            sendObj = new JSONObject("{'user_id': '" + SharedPrefrence.get_user_id_from_json(getContext()) + "'  }");
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_USER_himself_STORY, sendObj);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * ////////////////////////         get Stories
     */
    void initVolleyCallback_stories() {
        // Appends stories to Stories_Arr, which the posts callback hands to Ver_Adp; if Ver_Adp
        // was built first, its stories row is redrawn.
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    JSONArray Msg_arr = response.getJSONArray("msg");

                    // Walks the msg array from last element to first, so an answer [a, b, c] is
                    // stored as c, b, a.
                    for (int i = Msg_arr.length() - 1; i >= 0; i--) {

                        JSONObject obj = Msg_arr.getJSONObject(i);

                        JSONObject Story_obj = obj.getJSONObject("Story");
                        JSONObject user_obj = obj.getJSONObject("User");

                        // These reads only check the keys: a missing one throws to the catch
                        // below, keeping the stories added so far.
                        Story_obj.getString("user_id");
                        Story_obj.getString("attachment");
                        Story_obj.getString("type");

                        // Arguments go in the order attachment, user id, type, user image,
                        // username.
                        Show_Story_DM story = new Show_Story_DM("" + Story_obj.getString("attachment"),
                                "" + Story_obj.getString("user_id"),
                                "" + Story_obj.getString("type"),
                                "" + user_obj.getString("image"),
                                "" + user_obj.getString("username"));

                        Stories_Arr.add(story);
                    }
                    // The posts answer may have come first: then the stories row is redrawn.
                    if (ver_adp != null && !Home_Posts.isEmpty()) {
                        ver_adp.notifyItemChanged(0);
                    }

                } catch (Exception r) {

                }

            }

            // A failed stories request changes nothing; the row keeps whatever Stories_Arr holds.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }

    /**
     * ///////////////////////////        get home uploads
     */

    public void get_home_upload() {

        // Same order as for stories: the posts callback replaces the shared one before this
        // VolleyService is built.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());

        JSONObject sendObj = null;

        try {

            // The body carries the user id and the Firebase token, so this must run after token is
            // set.
            sendObj = new JSONObject("{'user_id': '" + SharedPrefrence.get_user_id_from_json(getContext()) + "'  , 'device_token' : '" + token + "'  }");
            // The dialog sits in the shared Variables.pDialog so the posts callback can dismiss
            // it; it cannot be cancelled, so the screen stays blocked until a callback runs.
            Variables.pDialog = new ProgressDialog(getContext());
            Variables.pDialog.setMessage(getContext().getResources().getString(R.string.loading_text));
            Variables.pDialog.setCancelable(false);
            Variables.pDialog.show();
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_Home_POSTS, sendObj);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Dismissed before parsing, so the dialog also closes when parsing fails.
                Variables.pDialog.dismiss();

                // enable pull refresh
                pullToRefresh.setEnabled(true);

                try {

                    JSONArray Msg_arr = response.getJSONArray("msg");
                    // an empty msg array switches to the next tab
                    if (Msg_arr.length() == 0) {

                        Main_F.tl.getTabAt(1).select();

                    } else {

                        // Posts keep the server's order and are appended after any already in
                        // Home_Posts.
                        for (int i = 0; i < Msg_arr.length(); i++) {

                            JSONObject obj = Msg_arr.getJSONObject(i);

                            JSONObject post_obj = obj.getJSONObject("Post");
                            JSONObject user = obj.getJSONObject("User");
                            // These reads only check that each key is present; a missing one
                            // throws to the catch below.
                            post_obj.getString("id");
                            post_obj.getString("caption");
                            post_obj.getString("attachment");
                            post_obj.getString("location_string");
                            post_obj.getString("lat");
                            post_obj.getString("long");
                            post_obj.getString("active");
                            post_obj.getString("user_id");
                            post_obj.getString("created");


                            // PostBookmark, PostLike and total_likes are read from the Post
                            // object; a locally saved post gets "0" for these three instead.
                            Data_Model_Home post = new Data_Model_Home("" + post_obj.getString("id"),
                                    "" + post_obj.getString("caption"),
                                    "" + post_obj.getString("attachment"),
                                    "" + post_obj.getString("location_string"),
                                    "" + post_obj.getString("lat"),
                                    "" + post_obj.getString("long"),
                                    "" + post_obj.getString("active"),
                                    "" + post_obj.getString("user_id"),
                                    "" + post_obj.getString("created"),
                                    "" + post_obj.getString("PostBookmark"),
                                    "" + post_obj.getString("PostLike"),
                                    "" + user.getString("username"),
                                    "" + user.getString("image"),
                                    "" + post_obj.getString("total_likes")
                            );


                            Home_Posts.add(post);

                        }

                        // A new adapter is built on every answer that has items, sharing
                        // Home_Posts and Stories_Arr; the click handler uses pos as an index into
                        // Home_Posts.
                        ver_adp = new Ver_Adp(getContext(), new Ver_Adp.onclick() {
                            @Override
                            public void itemclick(int pos) {

                                Data_Model_Home Posts = Home_Posts.get(pos);

                                // Opens Comment_Chat for the clicked post, passing its id as
                                // post_id.
                                Intent myIntent = new Intent(getActivity(), Comment_Chat.class);
                                myIntent.putExtra("post_id", Posts.getId());
                                startActivity(myIntent);
                            }
                        }, Home_Posts, Stories_Arr);

                        ver_rv.invalidate();
                        // Setting the adapter replaces any earlier one and makes the list draw the
                        // current rows.
                        ver_rv.setAdapter(ver_adp);

                    }

                } catch (Exception r) {

                    // Any parse failure lands here: the dialog is dismissed, the second tab is
                    // selected as for an empty answer, and the empty-response text is shown.
                    Variables.pDialog.dismiss();

                    Main_F.tl.getTabAt(1).select();
                    TextView no_text = (TextView) view.findViewById(R.id.empty_response_text);

                    no_text.setVisibility(View.VISIBLE);

                }
            }

            // A network failure leaves both lists and the adapter as they are.
            @Override
            public void notifyError(String requestType, VolleyError error) {

                Variables.pDialog.dismiss();

                // enable pull refresh, so the user can try again
                pullToRefresh.setEnabled(true);
            }
        };

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fetches the Firebase instance ID asynchronously and, once it arrives, starts the stories and
     * posts requests and merges any locally saved post; nothing is sent if the fragment is
     * detached or the fetch fails.
     */
    public void get_Home_Posts() {


        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // the fragment is gone: nothing to load into
                        if (getContext() == null) {
                            return;
                        }
                        if (!task.isSuccessful()) {
                            Log.w(ProfilePictureView.TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        token = task.getResult().getToken();

                        // Stories are requested first, then posts; the answers may arrive in
                        // either order, which the stories callback allows for.
                        get_Stories();
                        get_home_upload();

                        // check if the post queue contain uploads

                        String local_post = SharedPrefrence.get_offline(getContext(), "" + SharedPrefrence.share_post_key);

                        if (local_post != null) {

                            try {

                                // A saved post is read from the Post and User parts of its msg
                                // object.
                                JSONObject post_msg = new JSONObject(local_post).getJSONObject("msg");
                                JSONObject post_obj = post_msg.getJSONObject("Post");
                                JSONObject user_obj = post_msg.getJSONObject("User");

                                // Bookmark, like and total-like fields are set to "0" instead of
                                // being read from the saved JSON.
                                Data_Model_Home post = new Data_Model_Home("" + post_obj.getString("id"),
                                        "" + post_obj.getString("caption"),
                                        "" + post_obj.getString("attachment"),
                                        "" + post_obj.getString("location_string"),
                                        "" + post_obj.getString("lat"),
                                        "" + post_obj.getString("long"),
                                        "" + post_obj.getString("active"),
                                        "" + post_obj.getString("user_id"),
                                        "" + post_obj.getString("created"),
                                        "0",
                                        "0",
                                        "" + user_obj.getString("username"),
                                        "" + user_obj.getString("image"),
                                        "0");

                                // Inserted at index 0 so it leads the posts; the two notifies
                                // report the insert and that every position after it has shifted.
                                Home_Posts.add(0, post);
                                ver_adp.notifyItemInserted(0);
                                ver_adp.notifyItemRangeChanged(0, Home_Posts.size());


                            } catch (Exception r) {

                            }

                            // Overwrites the saved entry with an empty string after the attempt,
                            // whether or not it parsed.
                            SharedPrefrence.save_info_share(getContext(), "", SharedPrefrence.share_post_key + "");
                        }
                    }
                });


    }

}
