/*
 * Shows a horizontal row of six placeholder images above a grid of discover posts fetched from the
 * API for the logged-in user. onCreateView builds both lists and their adapters over field lists,
 * then calls get_discover_posts. That method installs a callback in the shared
 * Variables.mResultCallback and posts the request through a VolleyService built from it. When the
 * answer arrives, the callback refills the user_posts list that the grid adapter already holds and
 * tells the adapter to redraw.
 */
package dorvovex.com.instagram.Inner_VP_Package.Search_Pacakge;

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
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Search tab: a trending row, then the posts of other users in a grid; a tap on a post opens its
 * detail (Layout_Adapter).
 */
public class Search extends Fragment {

    View view;
    TwoWayView grid_twv;
    RecyclerView trend_rv;
    Layout_Adapter adp;
    latest_trend_adapter trend_adp;

    /**
     * The grid adapter is given this same list, so the callback changes the grid's data by
     * refilling it in place; assigning a new list here would leave the adapter holding the old
     * one.
     */
    List<Grid_Data_Model_user_posts> user_posts = new ArrayList<>();
    List<Integer> trend_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.search, null);

        trend_rv = (RecyclerView) view.findViewById(R.id.search_trend_rv_id);
        grid_twv = (TwoWayView) view.findViewById(R.id.search_twv_id);

        // The trending row has no data of its own: it shows placeholder images.
        trend_list.clear();
        // The list is a field, so clearing it first matters: when the view is built again for the
        // same fragment, the row stays at six images and does not grow to twelve.
        for (int i = 0; i < 6; i++) {
            trend_list.add(R.drawable.image_placeholder);
        }
        trend_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        trend_adp = new latest_trend_adapter(getContext(), trend_list);
        trend_rv.setAdapter(trend_adp);

        grid_twv.setLayoutManager(new SpannableGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 3, 3));
        grid_twv.setHasFixedSize(false);
        // The adapter's click handler casts this context to MainActivity, which hosts the tabs.
        adp = new Layout_Adapter(getContext(), grid_twv, user_posts);
        grid_twv.setAdapter(adp);

        get_discover_posts();

        return view;
    }

    public void get_discover_posts() {

        // The callback must be set before the service is built, which takes it at construction.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {

            JSONObject sendObj = new JSONObject();
            // With no stored login, get_user_id_from_json returns an empty string, so the request
            // then carries an empty user_id rather than failing here.
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(getContext()));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_DISCOVER_POSTS, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // When the answer has no "msg" array, getJSONArray throws before the list is
                    // cleared, so the previous posts stay; an entry that fails to parse stops the
                    // loop and keeps only the posts added before it.
                    JSONArray Msg_arr = response.getJSONArray("msg");
                    user_posts.clear();

                    for (int i = 0; i < Msg_arr.length(); i++) {
                        user_posts.add(Grid_Data_Model_user_posts.from_entry(Msg_arr.getJSONObject(i)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs after the try block even when parsing failed, so the grid reflects
                // whatever the list holds at that point.
                adp.notifyDataSetChanged();
            }

            // A failed request leaves the grid as it was.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }
}
