/*
 * Sends one JSON POST through VolleyService and reacts to the reply according to the flag the
 * caller passed in. API_Calling first installs a fresh IResult in the shared
 * Variables.mResultCallback, then builds a non-cancelable ProgressDialog in Variables.pDialog,
 * then starts the request. Both callbacks dismiss whatever dialog Variables.pDialog holds at that
 * moment. Because these fields are static, each call replaces the callback and dialog of the call
 * before it. The login, sign-up, profile and post branches write the reply to shared preferences
 * through SharedPrefrence, and may start MainActivity or finish the calling activity.
 */
package dorvovex.com.instagram.Volley_Package;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;

import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Utils.Callback_upload;

import org.json.JSONObject;

public class Volley_Requests {
    /**
     * Static, so the listener set through any instance's setListener is the one all code sees; it
     * stays null until then.
     */
    public static Callback_upload mCallback = null;

    //This is the main API calling method which handles the all details of API calling and gets the call back to app.

    public static String API_Calling(final Context context, String API_link, final JSONObject Send_Data, final String flag) {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Variables.pDialog.dismiss();
                // Every successful reply is kept as text in Variables.res, whatever the flag.
                Variables.res = response.toString();

                // These two checks are empty, so these flags get only the dialog dismissal and the
                // stored reply.
                if (flag.equals("" + Variables.flag_Add_User_Story)){}
                if (flag.equals("" + Variables.flag_Send_Follow_req)){}
                if (flag.equals("" + Variables.flag_Add_New_Post)) {
                    Main_F.tl.getTabAt(0).select();
                    ((Activity) context).finish();
                    SharedPrefrence.save_info_share(context, "" + response.toString(), "" + SharedPrefrence.share_post_key);
                }
                if (flag.equals("" + Variables.flag_Edit_Profile)) {
                    try {
                        // A reply without "code" makes getString throw; the empty catch swallows
                        // it, so neither the toast nor the dialog appears.
                        if (response.getString("code").equals("200")) {
                            SharedPrefrence.save_info_share(context, response.toString(), SharedPrefrence.shared_user_FB_login_data_key);
                            Methods.toast_msg(context, "Updated Successfully.");
                        } else {
                            Methods.alert_dialogue(context, "Messege", "" + response.getString("msg"));
                        }

                    } catch (Exception e) {
                    }
                }

                // Only codes "200" and "201" are handled here; any other code leaves the screen as
                // it is once the dialog closes.
                if (flag.equals("" + Variables.flag_fb_login)) {
                    try {

                        String response_code = response.getString("code");
                        if (response_code.equals("200")) {
                            SharedPrefrence.save_info_share(context, response.toString(), SharedPrefrence.shared_user_FB_login_data_key);
                            Intent i = new Intent(context, MainActivity.class);
                            // Clearing the task makes MainActivity the only activity, so Back does
                            // not return to the login or sign-up screens.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(i);

                        } else if (response_code.equals("201")) {
                            Methods.alert_dialogue(context, "Messege", "" + response.getString("msg"));

                        }
                    } catch (Exception e) {
                    }
                } else if (flag.equals("" + Variables.flag_login)) {
                    try {
                        // Unlike the flag_fb_login branch, any code other than "200" shows the
                        // server's msg.
                        if (response.getString("code").equals("200")) {

                            SharedPrefrence.save_info_share(context, response.toString(), SharedPrefrence.shared_user_FB_login_data_key);
                            Intent i = new Intent(context, MainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(i);

                        } else {
                            Methods.alert_dialogue(context, "Messege", "" + response.getString("msg"));
                        }
                    } catch (Exception e) {
                    }
                } else if (flag.equals(Variables.flag_Add_user_image)) {
                    SharedPrefrence.save_info_share(context, response.toString(), SharedPrefrence.share_user_profile_pic);
                } else if (flag.equals("" + Variables.flag_fb_login_new)) {
                    try {
                        // Reads the values back from the captured Send_Data. Code "201" retries as
                        // Sign_In with the sent email and password. Any other code signs up with
                        // email, password and full_name, and that new request's reply then follows
                        // the flag_fb_login branch.
                        if (response.getString("code").equals("201")) {
                            API_Calling_methods.Sign_In("" + Send_Data.getString("email"), "" + Send_Data.getString("password"), context);

                        } else {
                            API_Calling_methods.Sign_up("" + Send_Data.getString("email"), "" + Send_Data.getString("password"), "" + Send_Data.getString("full_name"), context, "" + Variables.flag_fb_login);

                        }
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Variables.pDialog.dismiss();
                // Shows the Volley error text and the flag, in the form "Msg <error> Flag <flag>".
                Methods.toast_msg(context, "Msg " + error.toString() + " Flag " + flag);

            }

        };

        Variables.pDialog = new ProgressDialog(context);
        Variables.pDialog.setMessage(context.getResources().getString(R.string.loading_text));
        Variables.pDialog.setCancelable(false);
        // Post actions run without a visible dialog, but notifySuccess still calls dismiss on it.
        if (!flag.equals("" + Variables.flag_Add_Post_Action)) {
            Variables.pDialog.show();
        }

        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, context);
        // The request type is always "POSTCALL"; it reaches the IResult callbacks as requestType,
        // which they ignore.
        Variables.mVolleyService.postDataVolley("POSTCALL", API_link, Send_Data);
        // Returns whatever Variables.res holds when postDataVolley returns; that field is written
        // only in notifySuccess.
        return Variables.res;
    }

    /**
     * This instance method writes the static mCallback, so the last call on any instance wins.
     */
    public void setListener(Callback_upload callBack) {
        mCallback = callBack;


    }
}
