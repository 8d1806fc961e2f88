/*
 * Shows the follow requests for the logged-in user. onCreateView binds a RecyclerView to an
 * adapter over req_list and posts the user id to the follow-requests endpoint through the shared
 * Volley service. The success callback rebuilds req_list from the response's msg array, then
 * refreshes the adapter and the empty-state text. The callback and the service are held in static
 * fields of Variables, so each fetch replaces whatever callback was stored there before.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.You_Package;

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
import android.widget.TextView;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel.Follow_req_list;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The follow requests sent to the user, each with a Confirm button (Follow_req_adp); opened from
 * the header of the You page, its back icon returns there.
 */
public class Follow_Requests extends Fragment {

    View view;
    ImageView back_iv;
    TextView empty_tv;
    RecyclerView rv;
    Follow_req_adp adp;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list would leave the adapter showing the old rows.
     */
    List<Follow_req_list> req_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.follow_requests, null);

        back_iv = (ImageView) view.findViewById(R.id.follow_req_back_id);
        empty_tv = (TextView) view.findViewById(R.id.follow_req_empty_id);
        rv = (RecyclerView) view.findViewById(R.id.follow_req_rv_id);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(false);
        adp = new Follow_req_adp(getContext(), req_list);
        rv.setAdapter(adp);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        get_Follow_Requests();

        return view;
    }

    /**
     * Called once per onCreateView. A failure while building the request body is only printed, and
     * no request is sent.
     */
    public void get_Follow_Requests() {

        // The callback must be set before the service is built, which takes it at construction.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {

            JSONObject sendObj = new JSONObject();
            // The user id read from the saved login data is sent as a string under user_id.
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(getContext()));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_FOLLOW_REQUESTS, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {

        // Replaces the static callback that the next VolleyService is built with. Any other
        // screen's callback stored there is dropped.
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // If the response has no msg array, this throws before the clear, so the old
                    // rows stay. If an entry is malformed part way through, the loop stops and the
                    // entries before it remain in req_list.
                    JSONArray Msg_arr = response.getJSONArray("msg");
                    req_list.clear();

                    for (int i = 0; i < Msg_arr.length(); i++) {

                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject req_obj = obj.getJSONObject("FollowRequest");
                        JSONObject user = obj.getJSONObject("User");

                        // Each msg entry pairs a User object (id, username, image) with a
                        // FollowRequest object (sender_id, receiver_id). The model takes them in
                        // that order.
                        Follow_req_list req = new Follow_req_list("" + user.getString("id"),
                                "" + user.getString("username"),
                                "" + user.getString("image"),
                                "" + req_obj.getString("sender_id"),
                                "" + req_obj.getString("receiver_id"));
                        req_list.add(req);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs even after a parse failure, so the view matches whatever req_list
                // holds. For example, an empty msg array leaves zero rows and shows empty_tv.
                adp.notifyDataSetChanged();
                empty_tv.setVisibility(req_list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed request leaves the list as it was.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }
}
