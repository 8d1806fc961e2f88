/*
 * A fragment that fetches one user's posts from the server and shows them as a vertical list. On
 * each start it empties its list, reads the user id from its arguments and posts a request through
 * the shared VolleyService. Callback and service are kept in static fields of Variables, so the
 * callback must be installed before the service is built. The success handler parses the "msg"
 * array into post models and attaches a fresh adapter to the RecyclerView set up in onCreateView.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Linear_Layout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Linear_Posts extends Fragment {
    View view;
    RecyclerView rv;
    List<Grid_Data_Model_user_posts> user_posts = new ArrayList<>();
    Linear_Adapter adp;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root is returned unattached for the
        // fragment manager to add.
        view = LayoutInflater.from(getContext()).inflate(R.layout.prof_linear_posts, null);
        rv = (RecyclerView) view.findViewById(R.id.prof_linear_rv_id);
        return view;
    }



    public void get_user_posts(String user_id) {

        // VolleyService takes Variables.mResultCallback when it is built, so the callback is
        // assigned first.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {

            JSONObject sendObj = new JSONObject();
            // The id is sent with a space on each side, so 42 goes out as " 42 ".
            sendObj.put("user_id", " " + user_id + " ");
            // The "POSTCALL" tag is handed back to the callback as requestType, which the handlers
            // here do not read.
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_User_POSTS, sendObj);

        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure building or sending the request is shown as a toast prefixed with
            // "Linear".
            Methods.toast_msg(getContext(), "Linear " + ex.toString());
        }

    }

    void initVolleyCallback() {
        // This overwrites the single static callback, so whichever screen sent the latest request
        // receives the next response.
        Variables.mResultCallback = new IResult() {


            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // Each entry of "msg" must hold a "Post" object and a "User" object.
                    JSONArray Msg_arr = response.getJSONArray("msg");

                    for (int i = 0; i < Msg_arr.length(); i++) {

                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject post_obj = obj.getJSONObject("Post");
                        JSONObject user = obj.getJSONObject("User");

                        // Like status, like count and bookmark status come from the Post object,
                        // while the name and image come from User.
                        String
                                post_id = post_obj.getString("id"),
                                caption = post_obj.getString("caption"),
                                attachment = post_obj.getString("attachment"),
                                loc_string = post_obj.getString("location_string"),
                                lat = post_obj.getString("lat"),
                                long_l = post_obj.getString("long"),
                                active = post_obj.getString("active"),
                                user_id = post_obj.getString("user_id"),
                                created = post_obj.getString("created"),
                        //user
                                username = user.getString("username"),
                                userimage = user.getString("image"),
                                like_status = post_obj.getString("PostLike"),
                                total_likes = post_obj.getString("total_likes"),
                                total_bookmarks = post_obj.getString("PostBookmark");

                        Grid_Data_Model_user_posts data = new Grid_Data_Model_user_posts("" + post_id, "" + caption, "" + attachment, loc_string,
                                "" + lat, "" + long_l, "" + active, "" + user_id, "" + created, "" + total_bookmarks, "" + like_status, "" + username, "" + userimage, "" + total_likes);
                        // Entries append to the list that onStart empties before each request.
                        user_posts.add(data);
                    }


                    // A new adapter is built for every response, and item clicks do nothing.
                    adp = new Linear_Adapter(user_posts, getContext(), new Linear_Adapter.onclick() {
                        @Override
                        public void itemclick(int pos) {

                        }
                    });
                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv.setHasFixedSize(false);
                    rv.setAdapter(adp);


                } catch (Exception e) {
                    // A missing key stops parsing, and because the adapter is set only after the
                    // loop, no posts from that response are shown.
                    Variables.pDialog.hide();
                }

            }

            // Network errors are ignored and leave the list as it was.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }


    @Override
    public void onStart() {
        super.onStart();
        // Clearing here keeps a restart from appending the fetched posts onto the old ones.
        user_posts.clear();
        //get args here
        String user_id = getArguments().getString("user_id");
        get_user_posts(user_id);
    }
}
