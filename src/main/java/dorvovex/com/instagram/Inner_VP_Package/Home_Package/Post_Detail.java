/*
 * Shows one post by asking the post-detail endpoint for it, putting the parsed entries into Posts
 * (the same list the Ver_Adp adapter draws) and then telling the adapter to redraw. The request
 * goes through the app-wide Variables.mVolleyService and Variables.mResultCallback, so get_post
 * first installs this screen's callback and then builds the service around it. Tapping a row opens
 * Comment_Chat for that row's post id.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Data_Model_Home;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Show_Story_DM;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One post (arguments "post_id" and "user_id": the like and save marks are that user's), shown as
 * a feed row through Ver_Adp; the back icon pops this screen off its back stack.
 */
public class Post_Detail extends Fragment {

    View view;
    ImageView back_iv;
    RecyclerView rv;

    /**
     * Passed by reference to the adapter, so filling it in notifySuccess is what the adapter
     * shows; it starts empty, so nothing is listed until the response arrives.
     */
    List<Data_Model_Home> Posts = new ArrayList<>();
    // Ver_Adp shows a stories strip in its first row; a single post has none.
    List<Show_Story_DM> No_Stories = new ArrayList<>();
    Ver_Adp adp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.post_detail, container, false);

        back_iv = (ImageView) view.findViewById(R.id.back_id);
        rv = (RecyclerView) view.findViewById(R.id.post_detail_rv_id);

        adp = new Ver_Adp(getContext(), new Ver_Adp.onclick() {
            @Override
            public void itemclick(int pos) {
                Intent myIntent = new Intent(getActivity(), Comment_Chat.class);
                myIntent.putExtra("post_id", Posts.get(pos).getId());
                startActivity(myIntent);
            }
        }, Posts, No_Stories);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adp);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // Both values are read from the fragment's arguments, so the fragment must be created with
        // a Bundle. A missing key gives null, which the request then sends as the text "null"
        // through the "" + concatenation.
        get_post(getArguments().getString("post_id"), getArguments().getString("user_id"));

        return view;
    }

    public void get_post(String post_id, String user_id) {

        // Must run before the next line: the VolleyService constructor takes the callback field's
        // current value, so reversing the two would send this response to whichever screen set
        // that field last.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("post_id", "" + post_id);
            sendObj.put("user_id", "" + user_id);
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_POST_DETAIL, sendObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The answer can come after the fragment is detached; returning here keeps adapter
                // updates and getContext-based calls off a fragment that is no longer shown.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONArray Msg_arr = response.getJSONArray("msg");
                    // Cleared before refilling so a repeated load replaces the rows rather than
                    // appending duplicates. If an entry fails to parse, the loop stops with the
                    // earlier entries kept and the redraw below is skipped.
                    Posts.clear();
                    for (int i = 0; i < Msg_arr.length(); i++) {
                        Posts.add(Data_Model_Home.from_entry(Msg_arr.getJSONObject(i)));
                    }
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (isAdded()) {
                    Methods.toast_msg(getContext(), "The post could not be loaded.");
                }
            }
        };
    }
}
