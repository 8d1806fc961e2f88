/*
 * Loads the notifications for the logged-in user and shows only the "Following" array inside the
 * response's "msg" object, one row per entry. Parsed rows go into Following_noti_List, which the
 * adapter holds by reference. A tap hands the row's post id and the logged-in user's id to the
 * hosting MainActivity. The request uses the shared Variables callback and service, so each load
 * installs this page's callback again.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.Following_Package;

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
import dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.DataModel.YOU_Noti_Get_Set;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Following page of the notifications: the likes and comments made by the people the user
 * follows; a tap opens the post.
 */
public class Notifi_Following extends Fragment {

    View view;
    RecyclerView rv;
    Notifi_Following_Adp adp;

    /**
     * Shared with Notifi_Following_Adp by reference; notifySuccess clears and refills it in place,
     * so the adapter shows the new rows after notifyDataSetChanged.
     */
    List<YOU_Noti_Get_Set> Following_noti_List = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.notifi_following, null);

        rv = (RecyclerView) view.findViewById(R.id.notifi_following_rv_id);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(false);

        adp = new Notifi_Following_Adp(getContext(), new Notifi_Following_Adp.onclick() {
            @Override
            public void itemclick(int pos) {

                // pos indexes this list, the same one the adapter was given. getContext() is then
                // cast to MainActivity, so this page only works when hosted by that activity. The
                // logged-in user's id goes along so that the post's like and save marks are that
                // user's.
                YOU_Noti_Get_Set noti_get = Following_noti_List.get(pos);
                ((MainActivity) getContext()).open_post_detail(noti_get.getPost_id(),
                        "" + SharedPrefrence.get_user_id_from_json(getContext()));
            }
        }, Following_noti_List);
        rv.setAdapter(adp);

        get_Following_Noti();

        return view;
    }

    public void get_Following_Noti() {

        // The callback must be set before the service is built, which takes it at construction.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(getContext()));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_YOU_NOTIFICATION, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {

        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // Throws if "msg" is not an object or has no "Following" array; the list is
                    // then not cleared and the earlier rows stay.
                    JSONArray Noti_Arr = response.getJSONObject("msg").getJSONArray("Following");
                    Following_noti_List.clear();

                    for (int i = 0; i < Noti_Arr.length(); i++) {

                        JSONObject Notification_obj = Noti_Arr.getJSONObject(i);
                        // Each entry must hold Notification, User and Post objects; a missing one
                        // throws and ends the loop, keeping the entries added before it.
                        JSONObject Noti_obj = Notification_obj.getJSONObject("Notification");
                        JSONObject user = Notification_obj.getJSONObject("User");
                        JSONObject Post_obj = Notification_obj.getJSONObject("Post");

                        // The ids, message text and time come from Notification, the name and
                        // image from User, and only the attachment path from Post.
                        YOU_Noti_Get_Set noti = new YOU_Noti_Get_Set("" + Noti_obj.getString("id"),
                                "" + Noti_obj.getString("user_id"),
                                "" + Noti_obj.getString("post_id"),
                                "" + Noti_obj.getString("post_user_id"),
                                "" + Noti_obj.getString("msg"),
                                "" + user.getString("username"),
                                "" + user.getString("image"),
                                "" + Noti_obj.getString("created"),
                                "" + Post_obj.getString("attachment"));

                        Following_noti_List.add(noti);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try, so the adapter redraws even when parsing stopped partway,
                // showing whatever rows were added before the failure.
                adp.notifyDataSetChanged();
            }

            // A failed request leaves the list as it was.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }
}
