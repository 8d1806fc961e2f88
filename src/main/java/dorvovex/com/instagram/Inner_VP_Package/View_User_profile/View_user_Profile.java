/*
 * Shows another user's profile, filled in from one API call, with their posts in a Linear_Posts
 * fragment and a follow button. onCreate binds the views, reads the profile's id from the intent
 * and the viewer's id from the stored login, adds the posts fragment on a first start, and calls
 * get_user_detail. That method sets a callback in the shared Variables.mResultCallback before
 * building the VolleyService, and the callback writes the names, counts, picture and follow status
 * into the views. Both that callback and the Follow button use show_follow_status, which keeps the
 * button's text and colours in step.
 */
package dorvovex.com.instagram.Inner_VP_Package.View_User_profile;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Linear_Layout.Linear_Posts;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import org.json.JSONObject;

/**
 * Another user's profile (extra "user_id"): picture, names, bio, counts, their posts, and a
 * Follow button that sends a follow request.
 */
public class View_user_Profile extends AppCompatActivity {

    ImageView back_iv;
    SimpleDraweeView prof_photo;
    TextView title_name, user_name, full_name, bio, posts_count, followers_count, following_count;
    Button follow_btn;

    String user_id, viewer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_user_profile);

        back_iv = (ImageView) findViewById(R.id.iv_id);
        prof_photo = (SimpleDraweeView) findViewById(R.id.prof_photo_id);
        title_name = (TextView) findViewById(R.id.title_id);
        user_name = (TextView) findViewById(R.id.username_id);
        full_name = (TextView) findViewById(R.id.full_name_id);
        bio = (TextView) findViewById(R.id.bio_id);
        posts_count = (TextView) findViewById(R.id.posts_count_id);
        followers_count = (TextView) findViewById(R.id.followers_count_id);
        following_count = (TextView) findViewById(R.id.following_count_id);
        follow_btn = (Button) findViewById(R.id.follow_btn_id);

        user_id = ("" + getIntent().getStringExtra("user_id")).trim();
        // This is empty when no login is stored, since get_user_id_from_json falls back to an
        // empty string.
        viewer_id = "" + SharedPrefrence.get_user_id_from_json(this);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        follow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user not followed yet can be asked; "Requested" and "Following" stay.
                if (follow_btn.getText().toString().equals("Follow")) {
                    API_Calling_methods.follow_friend_API(viewer_id, user_id, View_user_Profile.this);
                    // The button switches to "Requested" at once, without waiting for the API's
                    // answer, so a second tap finds no "Follow" and sends nothing.
                    show_follow_status("Requested");
                }
            }
        });

        // On recreation the fragment manager restores the posts fragment it already holds, so
        // adding it only on a first start keeps a second copy out of the container.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", user_id);
            Linear_Posts posts = new Linear_Posts();
            posts.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.posts_container, posts).commit();
        }

        get_user_detail();
    }

    /**
     * Shows the viewer's standing: a blue "Follow", or a grey "Requested" / "Following".
     */
    void show_follow_status(String status) {
        follow_btn.setText(status);
        // Any text other than "Follow" takes the grey style, e.g. "Requested" or "Following"; the
        // comparison is exact and case-sensitive, so "follow" would also be grey.
        if (status.equals("Follow")) {
            follow_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.follow_color));
            follow_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            follow_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            follow_btn.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    public void get_user_detail() {

        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);

        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", "" + user_id);
            // Sending the viewer's id lets the answer's follow_status describe the viewer's
            // relation to this user.
            sendObj.put("viewer_id", "" + viewer_id);
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_USER_DETAIL, sendObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // Each getString throws on a missing key and ends the block there: views set
                    // before it keep their new text and the rest keep what they showed before. For
                    // example, a missing "bio" leaves the counts, photo and button untouched.
                    JSONObject msg = response.getJSONObject("msg");
                    JSONObject user = msg.getJSONObject("User");

                    title_name.setText("" + user.getString("username"));
                    user_name.setText("" + user.getString("username"));
                    full_name.setText("" + user.getString("full_name"));
                    bio.setText("" + user.getString("bio"));
                    posts_count.setText("" + msg.getString("total_posts"));
                    followers_count.setText("" + msg.getString("total_followers"));
                    following_count.setText("" + msg.getString("total_following"));

                    // An empty image path loads the fallback Variables.error_url; any other value
                    // is taken as a path relative to API_LINKS.BASE_URL.
                    if (user.getString("image").equals("")) {
                        prof_photo.setImageURI(Uri.parse(Variables.error_url));
                    } else {
                        prof_photo.setImageURI(Uri.parse(API_LINKS.BASE_URL + user.getString("image")));
                    }

                    // The status is empty when the viewer looks at their own profile.
                    String follow_status = msg.getString("follow_status");
                    if (follow_status.equals("")) {
                        follow_btn.setVisibility(View.GONE);
                    } else {
                        show_follow_status(follow_status);
                        follow_btn.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the screen keeps the layout's own text and
            // button.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }
}
