/*
 * Fetches and lists posts for the logged-in user. onCreateView binds a RecyclerView to a
 * Linear_Adapter over user_posts. Each onStart empties the list and posts the user id to the
 * endpoint given by link(). The success callback appends one model per msg entry and refreshes the
 * adapter, and an error shows a toast. layout() and link() are the hooks a subclass overrides. The
 * callback and service are static Variables fields, replaced on each fetch.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account;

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
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Linear_Layout.Linear_Adapter;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the posts the logged-in user saved (newest save first), shown as the profile's linear posts.
 */
public class Saved extends Fragment {
    View view;
    ImageView iv;
    RecyclerView rv;
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    List<Grid_Data_Model_user_posts> user_posts = new ArrayList<>();
    Linear_Adapter adp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(layout(), container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        rv = (RecyclerView) view.findViewById(R.id.rv_id);

        // Item clicks are received here and do nothing.
        adp = new Linear_Adapter(user_posts, getContext(), new Linear_Adapter.onclick() {
            @Override
            public void itemclick(int pos) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(false);
        rv.setAdapter(adp);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each answer appends to the list, so it is emptied before every fetch.
        user_posts.clear();
        adp.notifyDataSetChanged();
        // onStart runs again each time the fragment becomes visible, for example after returning
        // from another screen, so the posts are fetched anew each time.
        get_posts(SharedPrefrence.get_user_id_from_json(getContext()));
    }

    // Postsyouliked shows the liked posts the same way, with its own layout and link.
    protected int layout() {
        return R.layout.saved;
    }

    protected String link() {
        return API_LINKS.API_SHOW_SAVED_POSTS;
    }

    /**
     * The callback is set before the service is built, because the service takes the current
     * static callback when it is constructed.
     */
    public void get_posts(String user_id) {
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", " " + user_id + " ");
            Variables.mVolleyService.postDataVolley("POSTCALL", link(), sendObj);
        } catch (Exception ex) {
            ex.printStackTrace();
            Methods.toast_msg(getContext(), "" + ex.toString());
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The answer may arrive after the screen was closed.
                if (!isAdded()) {
                    return;
                }
                try {
                    // A response without a msg array throws here and leaves the list as onStart
                    // emptied it. Each entry is turned into a model by
                    // Grid_Data_Model_user_posts.from_entry, in response order.
                    JSONArray Msg_arr = response.getJSONArray("msg");

                    for (int i = 0; i < Msg_arr.length(); i++) {
                        user_posts.add(Grid_Data_Model_user_posts.from_entry(Msg_arr.getJSONObject(i)));
                    }
                    adp.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // getContext is null once the fragment is detached, so the toast is shown only
                // while it is added.
                if (isAdded()) {
                    Methods.toast_msg(getContext(), "" + error.toString());
                }
            }
        };
    }
}
