/*
 * Builds the JSON body for each server action and passes it to Volley_Requests.API_Calling with an
 * endpoint from API_LINKS and a flag from Variables. API_Calling posts the body and uses the flag
 * to choose how to treat the reply. Every method follows the same steps: turn each argument into a
 * string, put it under a fixed key, then send. Any exception while building the body is caught and
 * dropped, so the method returns with no request made and no sign of failure. This class holds no
 * state; the progress dialog and the response callback live in Variables and are set by
 * API_Calling.
 */
package dorvovex.com.instagram.Volley_Package;

import android.content.Context;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;

import org.json.JSONObject;

//Here we just make the post data JSONObject and hand it to "Volley_Requests" together with the API link and a flag telling it how to handle the response.
public class API_Calling_methods {


    /**
     * Sends email, full_name and password, and fills username from full_name as well. The reply is
     * handled under flag_fb_login, so a code "200" saves the user data and opens MainActivity,
     * while "201" shows the server's msg.
     */
    public static void Sign_up(String email, String password, String full_name, Context context, String flag) {
        try {

            JSONObject post_data = new JSONObject();
            // The "" + prefix turns every value into a string, so a null argument becomes the
            // four-letter text "null" rather than a JSON null.
            post_data.put("email", "" + email);
            post_data.put("full_name", "" + full_name);
            post_data.put("password", "" + password);
            post_data.put("username", "" + full_name);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_SIGN_UP, post_data, "" + Variables.flag_fb_login);

        } catch (Exception e) { }

    }

    /**
     * Logs in with email or phone and password. A code "200" reply stores the user data and
     * restarts into MainActivity; any other code shows the server's msg in a dialog.
     */
    public static void Sign_In(String email_or_phone, String pass, Context context) {
        try {
            String device_token = "";
            JSONObject post_data = new JSONObject();
            post_data.put("email", "" + email_or_phone);
            post_data.put("password", "" + pass);
            post_data.put("device_token", "" + device_token);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_SIGN_IN, post_data, "" + Variables.flag_login);
        } catch (Exception e) { }

    }

    /**
     * Builds the same body, endpoint and flag as Sign_In, so the two calls behave identically.
     */
    public static void Sign_In_fb(String email_or_phone, String pass, Context context) {
        try {

            String device_token = "";
            JSONObject post_data = new JSONObject();
            post_data.put("email", "" + email_or_phone);
            post_data.put("password", "" + pass);
            post_data.put("device_token", "" + device_token);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_SIGN_IN, post_data, "" + Variables.flag_login);

        } catch (Exception e) { }

    }

    /**
     * like_or_dislike is sent as given under "like". API_Calling has no branch naming
     * flag_like_dislike, so a reply only closes the dialog and lands in Variables.res.
     */
    public static void Like_Unlike_post(String post_id, String user_id, String like_or_dislike, Context context) {
        try {
            JSONObject post_data = new JSONObject();
            post_data.put("post_id", "" + post_id);
            post_data.put("user_id", "" + user_id);
            post_data.put("like", "" + like_or_dislike);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_POST_LIKE, post_data, "" + Variables.flag_like_dislike);
        } catch (Exception e) {
        }
    }

    public static void Comment_post(String post_id, String user_id, String comment_statement, Context context) {
        try {
            JSONObject post_data = new JSONObject();
            post_data.put("post_id", "" + post_id);
            post_data.put("user_id", "" + user_id);
            post_data.put("comment", "" + comment_statement);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_POST_COMMENT, post_data, "" + Variables.flag_post_comment);

        } catch (Exception e) {
        }
    }

    public static void Post_Bookmark(String post_id, String user_id, String bookmark, Context context) {
        try {
            JSONObject post_data = new JSONObject();
            post_data.put("post_id", "" + post_id);
            post_data.put("user_id", "" + user_id);
            post_data.put("bookmark", "" + bookmark);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_POST_BOOKMARK, post_data, "" + Variables.flag_post_bookmark);

        } catch (Exception e) {
        }
    }

    public static void Edit_Profile(String email, String full_name, String username, String user_id, String gender, String website, String bio, String phone, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            post_data.put("email", "" + email);
            post_data.put("full_name", "" + full_name);
            post_data.put("username", "" + username);
            post_data.put("user_id", "" + user_id);
            post_data.put("gender", "" + gender);
            post_data.put("website", "" + website);
            post_data.put("bio", "" + bio);
            post_data.put("phone", "" + phone);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_EDIT_PROFILE, post_data, "" + Variables.flag_Edit_Profile);

        } catch (Exception e) {
        }
    }

    /**
     * Nests the attachment under "attachment"."file_data" after converting it with
     * Methods.getFileToByte, and sends the longitude under the key "long".
     */
    public static void Add_New_Post(String caption, String location_string, String lat, String lng, String user_id, String attachment, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            post_data.put("caption", "" + caption);
            post_data.put("location_string", "" + location_string);
            post_data.put("lat", "" + lat);
            post_data.put("long", "" + lng);
            post_data.put("user_id", "" + user_id);
            JSONObject attachment_data = new JSONObject();
            attachment_data.put("file_data", "" + Methods.getFileToByte(attachment));
            post_data.put("attachment", attachment_data);
            // On success API_Calling selects the first tab of Main_F.tl and finishes context, so
            // context must be an Activity here.
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_ADD_NEW_POST, post_data, "" + Variables.flag_Add_New_Post);

        } catch (Exception e) {
        }
    }

    public static void Add_User_Image(String user_id, String attachment, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            post_data.put("user_id", "" + user_id);
            post_data.put("title", "test");
            JSONObject image_data = new JSONObject();
            // The attachment string is sent as given; unlike Add_New_Post, it is not passed
            // through Methods.getFileToByte.
            image_data.put("file_data", "" + attachment);
            post_data.put("image", image_data);
            // A reply under flag_Add_user_image is saved whole under share_user_profile_pic.
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_ADD_USER_IMAGE, post_data, "" + Variables.flag_Add_user_image);

        } catch (Exception e) {
        }
    }

    public static void follow_friend_API(String user_sender_id, String user_receiver_id, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            post_data.put("sender_id", "" + user_sender_id);
            post_data.put("receiver_id", "" + user_receiver_id);
            // Uses the same flag as Confirm_Follow_Request. API_Calling's branch for that flag is
            // empty, so the reply only closes the dialog.
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_Send_Follow_Request, post_data, "" + Variables.flag_Send_Follow_req);

        } catch (Exception e) {
        }

    }

    /**
     * The caller picks the extra key. For example, key "bookmark" with value "1" sends post_id,
     * user_id and "bookmark":"1". flag_Add_Post_Action also makes API_Calling skip showing the
     * progress dialog.
     */
    public static void Add_Post_Bookmark(String user_id, String post_id, String key, String value, Context context) {

        try {

            JSONObject post_data = new JSONObject();
            post_data.put("post_id", "" + post_id);
            post_data.put("user_id", "" + user_id);
            // If key is "post_id" or "user_id", put replaces the value set just above.
            post_data.put("" + key, "" + value);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_Post_Action, post_data, "" + Variables.flag_Add_Post_Action);

        } catch (Exception e) {
        }
    }

    /**
     * Builds the same caller-keyed body as Add_Post_Bookmark and sends it under
     * flag_Add_Post_Action, so no progress dialog is shown.
     */
    public static void Add_Post_Action(String user_id, String post_id, String key, String value, Context context) {

        try {

            JSONObject post_data = new JSONObject();
            post_data.put("post_id", "" + post_id);
            post_data.put("user_id", "" + user_id);
            post_data.put("" + key, "" + value);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_POST_COMMENT, post_data, "" + Variables.flag_Add_Post_Action);
        } catch (Exception e) {
        }
    }

    public static void Confirm_Follow_Request(String sender_id, String receiver_id, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            post_data.put("sender_id", "" + sender_id);
            post_data.put("receiver_id", "" + receiver_id);
            // Always sends status "1"; sender and receiver ids go under the same keys as in
            // follow_friend_API.
            post_data.put("status", "1");
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_Confirm_Follow_Request, post_data, "" + Variables.flag_Send_Follow_req);

        } catch (Exception e) {
        }

    }

    public static void Comment_delete(int comment_id, Context context) {
        try {

            JSONObject post_data = new JSONObject();
            // The int id is sent as its decimal string, for example 42 becomes "42".
            post_data.put("id", "" + comment_id);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_DEL_COMMENT, post_data, "okkk");

        } catch (Exception e) {
        }
    }
    /**
     * attachment and type are sent as plain top-level strings, not nested like the post and image
     * uploads.
     */
    public static void Add_Story_API(String user_id, String attachment,String type, Context context) {
        try {
            JSONObject post_data = new JSONObject();
            post_data.put("user_id", "" + user_id);
            post_data.put("attachment", "" + attachment);
            post_data.put("type", "" + type);
            Volley_Requests.API_Calling(context, "" + API_LINKS.API_ADD_USER_STORY, post_data, "" + Variables.flag_Add_User_Story);

        } catch (Exception e) {
        }
    }
}
