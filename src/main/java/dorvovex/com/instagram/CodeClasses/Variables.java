package dorvovex.com.instagram.CodeClasses;

import android.app.ProgressDialog;

import dorvovex.com.instagram.R;

import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

// Shared state of the API calls: the flags that tell Volley_Requests how to handle an answer, and
// the dialog, callback and service of the latest call.
public class Variables {

    /**
     * Each flag must differ from all the others, since the flag alone tells which answer came
     * back.
     */
    public static final String flag_login = "login";
    public static final String flag_fb_login = "fb_login";
    public static final String flag_fb_login_new = "fb_login_new";
    public static final String flag_like_dislike = "like_dislike";
    public static final String flag_post_comment = "post_comment";
    public static final String flag_post_bookmark = "post_bookmark";
    public static final String flag_Edit_Profile = "edit_profile";
    public static final String flag_Add_New_Post = "add_new_post";
    public static final String flag_Add_user_image = "add_user_image";
    public static final String flag_Send_Follow_req = "send_follow_req";
    public static final String flag_Add_Post_Action = "add_post_action";
    public static final String flag_Add_User_Story = "add_user_story";

    /**
     * These hold one call at a time. A screen sets mResultCallback, then builds mVolleyService
     * with it (see Chat_inbox_F.get_Inbox), replacing whatever an earlier call left here.
     */
    public static ProgressDialog pDialog;
    public static IResult mResultCallback;
    public static VolleyService mVolleyService;
    /**
     * Comment_Chat sets this to null before posting a comment, then polls until it is non-null.
     */
    public static String res;
    public static boolean check = false;
    // Fresco's address of the grey profile picture, shown where a user has no image of their own.
    public static String error_url = "res:///" + R.drawable.ic_profile_gray;
}
