package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Share_Bottom_Sheet;

import android.content.Context;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import org.json.JSONObject;

/**
 * Sends a post to another user as a message, from the logged-in user.
 */
public class Share_Post_util {

    // The adapter makes this class with no arguments, so Share_Bottom_Sheet leaves the
    // application context here when it opens.
    static Context context;

    /**
     * receiver_name and receiver_img are not sent: the API keeps only the two users and the post.
     */
    public void SendMessage(String post_id, String receiver_id, String receiver_name, String receiver_img) {

        // Overwrites the shared callback, then builds the service with it; the order matters
        // because the service takes the callback when constructed.
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // optString gives "" for a missing code, which also counts as failure; only
                // failures show a toast, with the answer's msg.
                if (!"200".equals(response.optString("code"))) {
                    Methods.toast_msg(context, "" + response.optString("msg"));
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Methods.toast_msg(context, "The post could not be sent.");
            }
        };
        // context is null until Share_Bottom_Sheet has opened once.
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, context);
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("sender_id", "" + SharedPrefrence.get_user_id_from_json(context));
            sendObj.put("receiver_id", "" + receiver_id);
            sendObj.put("post_id", "" + post_id);
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SEND_MESSAGE, sendObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
