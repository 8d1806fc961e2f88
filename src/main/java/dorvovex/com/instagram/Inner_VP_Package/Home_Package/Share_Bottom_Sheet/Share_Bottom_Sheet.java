/*
 * Loads the logged-in user's followers into follwer_list and shows a filtered copy of it through
 * Share_Post_to_Follwers_Adp, whose rows send the post through Share_Post_util. Opening the sheet
 * stores the application context in Share_Post_util's static field before any row can be tapped.
 * Every change to the search text and every successful load runs filter, which rebuilds the shown
 * list from the full one, so after each of them the adapter shows only the matches of the current
 * text.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Share_Bottom_Sheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel.Follwer_List;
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
 * Bottom sheet that lists the user's followers, each with a Send button that shares the post
 * given by the "post_id" argument; the search field narrows the list.
 */
public class Share_Bottom_Sheet extends BottomSheetDialogFragment {

    View view;
    EditText search_et;
    RecyclerView rv;

    String post_id;

    /**
     * The full, unfiltered list: filter reads from it and never changes it, and only a successful
     * load clears and refills it.
     */
    List<Follwer_List> follwer_list = new ArrayList<>();
    Share_Post_to_Follwers_Adp adp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.share_bottom_sheet, container, false);

        post_id = getArguments().getString("post_id");
        // The application context is stored rather than the sheet's own, so sends started from
        // this sheet still have a context to use after the sheet is dismissed.
        Share_Post_util.context = getContext().getApplicationContext();

        search_et = (EditText) view.findViewById(R.id.search_et_id);
        rv = (RecyclerView) view.findViewById(R.id.followers_rv_id);

        adp = new Share_Post_to_Follwers_Adp(getContext(), follwer_list, post_id);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adp);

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

        get_followers();

        return view;
    }

    void filter(String text) {
        // Trimmed and lower-cased with Locale.ROOT so that case and surrounding spaces don't
        // matter. An empty query matches every follower, because contains("") is true. Example: "
        // An" becomes "an", which matches the user name "hannah_k".
        String query = text.trim().toLowerCase(Locale.ROOT);
        ArrayList<Follwer_List> matches = new ArrayList<>();
        for (Follwer_List follwer : follwer_list) {
            // A follower is kept when either the user name or the full name contains the query;
            // the follower is added once even if both match.
            if (follwer.getUser_name_follwer().toLowerCase(Locale.ROOT).contains(query)
                    || follwer.getUser_full_name().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(follwer);
            }
        }
        adp.updateList(matches);
    }

    public void get_followers() {

        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {
            JSONObject sendObj = new JSONObject();
            // The logged-in user's id from shared preferences, so the list holds that user's
            // followers.
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(getContext()));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_FOLLOWERS, sendObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The sheet may have been closed before the answer came.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONArray Msg_arr = response.getJSONArray("msg");
                    follwer_list.clear();
                    for (int i = 0; i < Msg_arr.length(); i++) {
                        JSONObject user = Msg_arr.getJSONObject(i).getJSONObject("User");
                        follwer_list.add(new Follwer_List("" + user.getString("id"),
                                "" + user.getString("username"),
                                "" + user.getString("image"),
                                "" + user.getString("full_name")));
                    }
                    // Applies any search text typed while the request was running; this is also
                    // how the loaded followers first reach the adapter.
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
