/*
 * Shows the logged-in user's received messages in a list. On creation it wires the back icon and
 * the adapter, then posts the user id to the inbox endpoint. The answer arrives through the shared
 * Variables.mResultCallback, which refills the Messages list that the adapter reads by reference
 * and then refreshes the views. Tapping a row asks the hosting MainActivity to open that message's
 * post, so this fragment must live inside MainActivity.
 */
package dorvovex.com.instagram.Inbox;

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
 * The inbox: the posts other users sent to the logged-in user, newest first. A tap opens that
 * post's detail; the back icon pops this fragment.
 */
public class Chat_inbox_F extends Fragment {

    View view;
    ImageView back_iv;
    RecyclerView rv;
    TextView empty_text;
    Inbox_Adp adp;

    /**
     * Owned here and handed to Inbox_Adp as the same instance; it changes only in notifySuccess,
     * which then calls notifyDataSetChanged.
     */
    List<Inbox_Adp.Inbox_Message> Messages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.chat_inbox_f, null);

        back_iv = (ImageView) view.findViewById(R.id.iv_id);
        rv = (RecyclerView) view.findViewById(R.id.inbox_rv_id);
        empty_text = (TextView) view.findViewById(R.id.empty_response_text);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        adp = new Inbox_Adp(Messages, new Inbox_Adp.onclick() {
            @Override
            public void itemclick(int pos) {
                ((MainActivity) getActivity()).open_post_detail(Messages.get(pos).post_id,
                        "" + SharedPrefrence.get_user_id_from_json(getContext()));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(false);
        rv.setAdapter(adp);

        // Runs after the adapter is set, so the answer handler always finds adp and empty_text
        // ready.
        get_Inbox();

        return view;
    }

    public void get_Inbox() {

        // The callback is installed first because its current value is what the new VolleyService
        // receives. Other screens overwrite these same static fields when they make their own
        // calls.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());

        try {

            JSONObject sendObj = new JSONObject();
            // Prefixing with "" means a null id would be sent as the text "null".
            sendObj.put("user_id", "" + SharedPrefrence.get_user_id_from_json(getContext()));
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_INBOX, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                // Cleared before parsing, so a reload replaces the list instead of appending to
                // it. If an entry lacks the "Message" or "User" object or one of their keys,
                // parsing stops: earlier entries stay and later ones are dropped.
                Messages.clear();
                try {

                    // The server sends them newest first; that order is kept.
                    JSONArray Msg_arr = response.getJSONArray("msg");

                    for (int i = 0; i < Msg_arr.length(); i++) {

                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject msg_obj = obj.getJSONObject("Message");
                        JSONObject user = obj.getJSONObject("User");

                        Messages.add(new Inbox_Adp.Inbox_Message("" + msg_obj.getString("post_id"),
                                "" + user.getString("username"),
                                "" + user.getString("image"),
                                "" + msg_obj.getString("msg"),
                                "" + msg_obj.getString("created")));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                adp.notifyDataSetChanged();
                // The empty text also shows when the very first entry fails to parse, since the
                // list is then empty.
                empty_text.setVisibility(Messages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // On a network error the previous list is kept and the empty text is shown
                // alongside it.
                empty_text.setVisibility(View.VISIBLE);
            }
        };
    }
}
