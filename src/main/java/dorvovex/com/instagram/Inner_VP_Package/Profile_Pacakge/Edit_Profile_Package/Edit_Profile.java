/*
 * Edits the logged-in user's profile. onCreate fills the form from the stored login JSON, and each
 * onResume overlays bio, email and phone from SharedPrefrence and from the intent extras. Done
 * sends every field's current text to API_Calling_methods.Edit_Profile. Picking a photo reads the
 * chosen content into memory, Base64-encodes it and uploads it with Add_User_Image. A start with
 * none of the hand-back extras clears the saved bio, email and phone, so only the current round of
 * edits shows.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Edits the logged-in user's name, user name, website, bio, email, phone and gender, and the
 * profile photo. Bio, email and phone are edited on their own screens (Bio, Change_Email,
 * Phone_Number then Verify_Phone_Number), which come back by starting a new Edit_Profile with the
 * value as an extra and, for bio, email and a phone sent on, also save it in SharedPrefrence.
 */
public class Edit_Profile extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the image picker. onActivityResult ignores results that carry any other
     * code.
     */
    static final int PICK_IMAGE = 1;

    ImageView back_iv;
    TextView done_tv, change_photo_tv, bio_tv, email_tv, phone_tv;
    EditText name_et, username_et, website_et, gender_et;
    SimpleDraweeView prof_photo;

    /**
     * Read once in onCreate and used by both the Done call and the photo upload.
     */
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);

        back_iv = (ImageView) findViewById(R.id.iv_id);
        done_tv = (TextView) findViewById(R.id.done_id);
        prof_photo = (SimpleDraweeView) findViewById(R.id.prof_photo_id);
        change_photo_tv = (TextView) findViewById(R.id.change_photo_id);
        name_et = (EditText) findViewById(R.id.name_et_id);
        username_et = (EditText) findViewById(R.id.username_et_id);
        website_et = (EditText) findViewById(R.id.website_et_id);
        bio_tv = (TextView) findViewById(R.id.bio_tv_id);
        email_tv = (TextView) findViewById(R.id.email_tv_id);
        phone_tv = (TextView) findViewById(R.id.phone_tv_id);
        gender_et = (EditText) findViewById(R.id.gender_et_id);

        back_iv.setOnClickListener(this);
        done_tv.setOnClickListener(this);
        prof_photo.setOnClickListener(this);
        change_photo_tv.setOnClickListener(this);
        bio_tv.setOnClickListener(this);
        email_tv.setOnClickListener(this);
        phone_tv.setOnClickListener(this);

        user_id = SharedPrefrence.get_user_id_from_json(this);

        // Opened from the profile (none of the hand-back extras): values saved by an earlier,
        // unfinished edit must not show up again.
        Intent intent = getIntent();
        // One extra is enough to keep all three saved values. For example, returning from Bio with
        // only user_bio keeps an email saved earlier in the same round.
        if (!intent.hasExtra("user_bio") && !intent.hasExtra("user_email") && !intent.hasExtra("user_phone")) {
            SharedPrefrence.save_info_share(this, null, SharedPrefrence.share_user_bio_key);
            SharedPrefrence.save_info_share(this, null, SharedPrefrence.share_user_email_key);
            SharedPrefrence.save_info_share(this, null, SharedPrefrence.share_user_phone_key);
        }

        // Fills every field from stored data before onResume overlays the handed-back values.
        show_stored_user();
    }

    void show_stored_user() {
        try {
            // The stored string is expected to have the shape msg, then User, then the fields. If
            // it is missing or unparsable, the exception is caught, and fields set before the
            // failure keep their text.
            JSONObject user = new JSONObject(SharedPrefrence.get_offline(this, SharedPrefrence.shared_user_FB_login_data_key))
                    .getJSONObject("msg").getJSONObject("User");
            name_et.setText(user.optString("full_name", ""));
            username_et.setText(user.optString("username", ""));
            website_et.setText(user.optString("website", ""));
            bio_tv.setText(user.optString("bio", ""));
            email_tv.setText(user.optString("email", ""));
            phone_tv.setText(user.optString("phone", ""));
            gender_et.setText(user.optString("gender", ""));
            // optString gives "" for a missing key, so a user without an image gets
            // Variables.error_url. Otherwise the image value is appended to API_LINKS.BASE_URL.
            if (user.optString("image", "").equals("")) {
                prof_photo.setImageURI(Uri.parse(Variables.error_url));
            } else {
                prof_photo.setImageURI(Uri.parse(API_LINKS.BASE_URL + user.getString("image")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First what the edit screens saved (so a bio set before the email still shows), then the
        // extra this screen was started with. Cancelling sends "" or null, which changes nothing.
        show_handed_back(bio_tv, SharedPrefrence.share_user_bio_key, "user_bio");
        show_handed_back(email_tv, SharedPrefrence.share_user_email_key, "user_email");
        show_handed_back(phone_tv, SharedPrefrence.share_user_phone_key, "user_phone");
    }

    /**
     * The saved value is applied first and the extra last, so a non-empty extra wins. For example,
     * saved bio "hi" with extra "" shows "hi"; saved "hi" with extra "yo" shows "yo".
     */
    void show_handed_back(TextView tv, String key, String extra) {
        String saved = SharedPrefrence.get_offline(this, key);
        if (saved != null) {
            tv.setText(saved);
        }
        // Each round starts a fresh Edit_Profile, so getIntent holds the extra from the screen
        // that just returned.
        String handed = getIntent().getStringExtra(extra);
        if (handed != null && !handed.equals("")) {
            tv.setText(handed);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_id:
                finish();
                break;

            case R.id.done_id:
                // Sends the text currently shown, including the bio, email and phone that onResume
                // filled in. Arguments go in the order email, name, username, id, gender, website,
                // bio, phone.
                API_Calling_methods.Edit_Profile(email_tv.getText().toString(), name_et.getText().toString(),
                        username_et.getText().toString(), user_id, gender_et.getText().toString(),
                        website_et.getText().toString(), bio_tv.getText().toString(),
                        phone_tv.getText().toString(), this);
                break;

            case R.id.prof_photo_id:
            case R.id.change_photo_id:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;

            // The edit screens come back by starting a new Edit_Profile, so this one closes.
            case R.id.bio_tv_id:
                startActivity(new Intent(this, Bio.class));
                finish();
                break;

            case R.id.email_tv_id:
                startActivity(new Intent(this, Change_Email.class));
                finish();
                break;

            case R.id.phone_tv_id:
                startActivity(new Intent(this, Phone_Number.class));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other request codes, a cancelled pick and a result without a content Uri.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            InputStream in = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies the stream in chunks of up to 8192 bytes until read returns -1. For
                // example, a 20000-byte image is read as 8192, 8192 and then 3616 bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The finally block closes the stream even when a read throws.
                in.close();
            }
            // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flags
            // insert.
            String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The preview shows the local image right away, before the upload has finished.
            prof_photo.setImageURI(uri);
            API_Calling_methods.Add_User_Image(user_id, image, this);
        } catch (Exception e) {
            // Any read or encode failure is only printed, and no upload is sent.
            e.printStackTrace();
        }
    }
}
