package dorvovex.com.instagram.SharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

// What the app keeps on the device: the login answer of the API and the values that the edit
// screens hand back, each under its key.
public class SharedPrefrence {

    /**
     * All keys share this one private file, so key names must not collide.
     */
    public static final String PREFS_NAME = "app_prefs";

    public static final String shared_user_FB_login_data_key = "user_login_data";
    public static final String share_post_key = "share_post";
    public static final String share_user_bio_key = "user_bio";
    public static final String share_user_email_key = "user_email";
    public static final String share_user_phone_key = "user_phone";
    public static final String share_user_profile_pic = "user_profile_pic";

    public static void save_info_share(Context context, String value, String key) {
        // apply writes to disk later, but get_offline in the same process sees the value at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // The stored value, or null when nothing is stored under the key.
    public static String get_offline(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    // The "User" object of the stored login answer: {"code":"200","msg":{"User":{...}}}.
    private static JSONObject get_user(Context context) {
        try {
            // With nothing stored, get_offline gives null and parsing fails. That and any other
            // shape fall to the empty object.
            return new JSONObject(get_offline(context, shared_user_FB_login_data_key)).getJSONObject("msg").getJSONObject("User");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String get_user_id_from_json(Context context) {
        // Gives "" when no login is stored or it has no "id"; callers send that as an empty id.
        return get_user(context).optString("id", "");
    }

    public static String get_user_name_from_json(Context context) {
        return get_user(context).optString("username", "");
    }

    public static String get_user_image_from_json(Context context) {
        return get_user(context).optString("image", "");
    }
}
