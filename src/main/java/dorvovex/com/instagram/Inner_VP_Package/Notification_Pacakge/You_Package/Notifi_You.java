/*
 * Fetches the current user's notifications from API_LINKS.API_YOU_NOTIFICATION whenever this
 * fragment's view is created, and shows them in a RecyclerView through Notifi_You_Adp. The request
 * and its callback pass through the static fields Variables.mResultCallback and
 * Variables.mVolleyService. Other screens can also set these, so the callback is installed just
 * before the service is built. On success the JSON becomes YOU_Noti_Get_Set records and a fresh
 * adapter is set; a row tap opens that post's detail through MainActivity. A header row opens
 * Follow_Requests in the activity's main container.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.You_Package;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public class Notifi_You extends Fragment {

    View view;
    RecyclerView rv;
    Notifi_You_Adp adp;
    RelativeLayout Follow_req_RL;

    List<YOU_Noti_Get_Set> YOU_noti_List = new ArrayList<>();
    List<YOU_Noti_Get_Set> Following_noti_List = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.notification_you, null);

        rv = (RecyclerView) view.findViewById(R.id.rv_id);
        Follow_req_RL = (RelativeLayout) view.findViewById(R.id.rl_id);


        Follow_req_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap makes a new Follow_Requests, and the back stack entry lets Back return
                // to this screen.
                Follow_Requests f = new Follow_Requests();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.addToBackStack(null);
                // Follow_Requests takes the activity's container over the whole screen.
                ft.replace(R.id.main_container_id, f).commit();


            }
        });


        // Notifications are fetched each time the view is created; results replace the list
        // field's entries.
        get_YOU_Noti();

        return view;

    }


    /**
     * Sends one POST carrying the stored user id; the result arrives later in the callback built
     * by initVolleyCallback.
     */
    public void get_YOU_Noti() {

        // Must run first, because VolleyService receives Variables.mResultCallback at
        // construction; swapping the two lines would hand it the previous callback, or null.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());
        JSONObject sendObj = null;
        try {
            // org.json accepts the single quotes, so a user id of 42 yields {"user_id":"42"}. An
            // id containing a quote makes parsing fail; the exception is caught and logged, and no
            // request is sent.
            sendObj = new JSONObject("{'user_id': '" + SharedPrefrence.get_user_id_from_json(getContext()) + "' }");

            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_YOU_NOTIFICATION, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void initVolleyCallback() {

        // Runs with the server response; any parsing failure is caught, and only the code below
        // changes the list and adapter.
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // If msg or You is missing, this throws before the clear, so the old entries
                    // stay and the adapter is left as it was.
                    JSONArray YOU_Noti_Arr = response.getJSONObject("msg").getJSONArray("You");
                    YOU_noti_List.clear();

                    // Every key read below must be present, including ones not passed on. A
                    // missing key throws and ends the loop; the entries added so far remain, and
                    // no adapter is set.
                    for (int i = 0; i < YOU_Noti_Arr.length(); i++) {

                        JSONObject Notification_obj = YOU_Noti_Arr.getJSONObject(i);
                        JSONObject Noti_obj = Notification_obj.getJSONObject("Notification");
                        JSONObject user = Notification_obj.getJSONObject("User");
                        JSONObject Post_obj = Notification_obj.getJSONObject("Post");

                        String id = "" + Noti_obj.getString("id");
                        String Noti_user_id = "" + Noti_obj.getString("user_id");
                        String post_id = "" + Noti_obj.getString("post_id");
                        String post_request_userid = "" + Noti_obj.getString("post_user_id");
                        String like = "" + Noti_obj.getString("like");
                        String comment = "" + Noti_obj.getString("comment");
                        String msg = "" + Noti_obj.getString("msg");
                        String created = "" + Noti_obj.getString("created");


                        String user_Id = "" + user.getString("id");
                        String user_name = "" + user.getString("username");
                        String full_name = "" + user.getString("full_name");
                        String email = "" + user.getString("email");
                        String image = "" + user.getString("image");
                        String device_token = "" + user.getString("device_token");


                        String post_id_post = "" + Post_obj.getString("id");
                        String post_caption = "" + Post_obj.getString("caption");
                        String post_image = "" + Post_obj.getString("attachment");
                        String post_location = "" + Post_obj.getString("location_string");

                        // The record is built from nine of the values read above, in this argument
                        // order.
                        YOU_Noti_Get_Set noti = new YOU_Noti_Get_Set("" + id, "" + Noti_user_id, "" + post_id, "" + post_request_userid,
                                ""+ msg, "" + user_name, "" + image, "" + created, "" + post_image);

                        YOU_noti_List.add(noti);

                    }

                    // Each successful response sets a new layout manager and adapter, so the list
                    // is redrawn from its start.
                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv.setHasFixedSize(false);
                    adp = new Notifi_You_Adp(new Notifi_You_Adp.onclick() {
                        @Override
                        public void itemclick(int pos) {

                            // pos indexes the same list the adapter shows. The host activity must
                            // be MainActivity, because getContext is cast to it to open the post
                            // with the record's post id and user id.
                            YOU_Noti_Get_Set noti_get = YOU_noti_List.get(pos);

                            ((MainActivity) getContext()).open_post_detail(noti_get.getPost_id(), "" + noti_get.getUser_id());

                        }
                    }, YOU_noti_List, getContext());

                    rv.setAdapter(adp);

                } catch (Exception e) {

                }


            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

    }


}
