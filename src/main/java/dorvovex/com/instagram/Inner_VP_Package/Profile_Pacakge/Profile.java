/*
 * Shows the logged-in user's profile and opens the screens tied to it. onCreateView fills the
 * header from the login answer stored in shared preferences, then adds a Linear_Posts child
 * fragment for the user's posts. onResume asks the API for fresh details and counts each time the
 * fragment resumes. The API callback lives in the shared Variables.mResultCallback, so
 * get_user_detail must set it before building the VolleyService. Taps go through onClick, either
 * to other activities or to a Settings child fragment shown over the profile in settings_fl.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Settings;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package.Edit_Profile;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.Follow_List;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Linear_Layout.Linear_Posts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Story_Archived;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import org.json.JSONObject;

/**
 * The logged-in user's own profile (tab 4 of Main_F): picture, names, bio, counts and posts, with
 * Edit Profile, the story archive, the followers / following lists and Settings.
 */
public class Profile extends Fragment implements View.OnClickListener {

    View view;
    SimpleDraweeView prof_photo;
    /**
     * The three counts are filled only by the API answer; the stored login data supplies just the
     * names, bio and picture.
     */
    TextView title_name, full_name, bio, posts_count, followers_count, following_count;
    LinearLayout followers_ll, following_ll;
    ImageView archive_iv, menu_iv;
    Button edit_btn;
    FrameLayout settings_fl;

    /**
     * Read once from shared preferences and used for the API call, the posts fragment and the
     * follow lists.
     */
    String user_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's size parameters are not applied by this
        // call.
        view = LayoutInflater.from(getContext()).inflate(R.layout.profile, null);

        prof_photo = (SimpleDraweeView) view.findViewById(R.id.prof_photo_id);
        title_name = (TextView) view.findViewById(R.id.title_id);
        full_name = (TextView) view.findViewById(R.id.full_name_id);
        bio = (TextView) view.findViewById(R.id.bio_id);
        posts_count = (TextView) view.findViewById(R.id.posts_count_id);
        followers_count = (TextView) view.findViewById(R.id.followers_count_id);
        following_count = (TextView) view.findViewById(R.id.following_count_id);
        followers_ll = (LinearLayout) view.findViewById(R.id.followers_ll_id);
        following_ll = (LinearLayout) view.findViewById(R.id.following_ll_id);
        archive_iv = (ImageView) view.findViewById(R.id.archive_id);
        menu_iv = (ImageView) view.findViewById(R.id.menu_id);
        edit_btn = (Button) view.findViewById(R.id.edit_profile_btn_id);
        settings_fl = (FrameLayout) view.findViewById(R.id.profile_settings_fl_id);

        // All these clicks go to this fragment's onClick, which tells them apart by view id.
        followers_ll.setOnClickListener(this);
        following_ll.setOnClickListener(this);
        archive_iv.setOnClickListener(this);
        menu_iv.setOnClickListener(this);
        edit_btn.setOnClickListener(this);

        user_id = SharedPrefrence.get_user_id_from_json(getContext());

        // What the stored login answer already knows shows at once; the API's answer then adds
        // the counts and anything changed since.
        show_stored_user();

        // Settings covers the profile only while it is on the child back stack; its back icon
        // pops it, which hides the cover again.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Checked on every back stack change; the cover stays while any entry remains.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    settings_fl.setVisibility(View.GONE);
                }
            }
        });

        // The child fragment manager keeps Linear_Posts when the view is rebuilt, so a new one is
        // added only while the container is empty; otherwise each rebuild would swap in a fresh
        // instance.
        if (getChildFragmentManager().findFragmentById(R.id.prof_posts_container_id) == null) {
            Bundle bundle = new Bundle();
            // The owner's id is handed over as the "user_id" argument.
            bundle.putString("user_id", user_id);
            Linear_Posts posts = new Linear_Posts();
            posts.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.prof_posts_container_id, posts).commit();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so coming back from Edit_Profile shows the new values.
        get_user_detail();
    }

    void show_stored_user() {
        try {
            // Needs a stored login answer shaped {"msg":{"User":{...}}}; a missing preference, bad
            // JSON or missing key is only printed, and the views not yet set keep their layout
            // text.
            JSONObject user = new JSONObject(SharedPrefrence.get_offline(getContext(), SharedPrefrence.shared_user_FB_login_data_key))
                    .getJSONObject("msg").getJSONObject("User");
            show_user(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * username and full_name must be present or getString throws; bio and image may be missing,
     * bio then showing empty and a missing or empty image falling back to the error image.
     */
    void show_user(JSONObject user) throws Exception {
        title_name.setText("" + user.getString("username"));
        full_name.setText("" + user.getString("full_name"));
        bio.setText("" + user.optString("bio", ""));
        if (user.optString("image", "").equals("")) {
            prof_photo.setImageURI(Uri.parse(Variables.error_url));
        } else {
            prof_photo.setImageURI(Uri.parse(API_LINKS.BASE_URL + user.getString("image")));
        }
    }

    public void get_user_detail() {

        // The callback is installed first because VolleyService takes it at construction.
        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, getContext());

        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", "" + user_id);
            // The same id goes as both owner and viewer, since this profile is viewed by its
            // owner.
            sendObj.put("viewer_id", "" + user_id);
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

                    JSONObject msg = response.getJSONObject("msg");
                    // show_user runs first, so if the User object lacks a required key the counts
                    // are not updated either.
                    show_user(msg.getJSONObject("User"));
                    posts_count.setText("" + msg.getString("total_posts"));
                    followers_count.setText("" + msg.getString("total_followers"));
                    following_count.setText("" + msg.getString("total_following"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_profile_btn_id:
                startActivity(new Intent(getContext(), Edit_Profile.class));
                break;

            case R.id.archive_id:
                startActivity(new Intent(getContext(), Story_Archived.class));
                break;

            case R.id.followers_ll_id:
                open_list("followers");
                break;

            case R.id.following_ll_id:
                open_list("following");
                break;

            case R.id.menu_id:
                // The back stack entry is what lets a back press remove Settings; without
                // addToBackStack the count would never change, the listener would never fire, and
                // the cover would stay visible.
                settings_fl.setVisibility(View.VISIBLE);
                Settings f = new Settings();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                ft.replace(R.id.profile_settings_fl_id, f).commit();
                break;
        }
    }

    /**
     * type is passed through unchanged; Follow_List treats "following" as the following list and
     * any other value as followers.
     */
    void open_list(String type) {
        Intent myIntent = new Intent(getContext(), Follow_List.class);
        myIntent.putExtra("user_id", user_id);
        myIntent.putExtra("type", type);
        startActivity(myIntent);
    }
}
