/*
 * Robolectric tests of Edit_Profile and the screens it opens: Bio, Change_Email, Phone_Number with
 * a CountryPicker, and Verify_Phone_Number. Each sub-screen returns by starting a new
 * Edit_Profile, which tap() builds from the captured intent. The first test chains bio, email and
 * phone edits, presses Done, and checks the store and the offline login copy. The second feeds a
 * temp file back as the photo picker's result and checks that the stored image holds the same
 * bytes.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Edit_Profile_Package;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ybs.countrypicker.CountryPicker;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Editing the profile: the fields, the bio / email / phone screens, Done, and the profile photo.
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTestBase {

    /**
     * Works for EditText fields too, since EditText extends TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // Taps the view and starts the screen it asks for.
    private static <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
        // Idles first so the click's startActivity has been recorded. The intent must target cls,
        // and the returned Activity is fully set up from it.
        from.findViewById(id).performClick();
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Reads the JSON string saved under the login-data key and walks msg, then User, to the key. A
     * missing path throws JSONException.
     */
    private static String storedUser(String key) throws Exception {
        return new JSONObject(SharedPrefrence.get_offline(RuntimeEnvironment.getApplication(),
                SharedPrefrence.shared_user_FB_login_data_key)).getJSONObject("msg").getJSONObject("User").getString(key);
    }

    @Test
    public void editsNameBioEmailAndPhoneAndDoneSavesThem() throws Exception {
        String me = store.addUser("ann@x.com", "secret1", "Ann Lee", "ann");
        login(me);
        Edit_Profile edit = Robolectric.buildActivity(Edit_Profile.class).setup().get();
        assertEquals("Ann Lee", text(edit, R.id.name_et_id));
        assertEquals("ann@x.com", text(edit, R.id.email_tv_id));

        Bio bio = tap(edit, R.id.bio_tv_id, Bio.class);
        // The counter starts at 150 and drops by the typed length: "Hello there" has 11
        // characters, and 150 - 11 = 139.
        assertEquals("150", text(bio, R.id.tv_id));
        type(bio, R.id.et_id, "Hello there");
        assertEquals("139", text(bio, R.id.tv_id));
        // The tick starts a new Edit_Profile, so edit is reassigned and the old instance is no
        // longer read.
        edit = tap(bio, R.id.tick_id, Edit_Profile.class);
        assertEquals("Hello there", text(edit, R.id.bio_tv_id));

        Change_Email email = tap(edit, R.id.email_tv_id, Change_Email.class);
        type(email, R.id.et_id, "ann@new.com");
        edit = tap(email, R.id.tick_id, Edit_Profile.class);

        // the cancel icon goes back to the editor without the typed number
        Phone_Number phone = tap(edit, R.id.phone_tv_id, Phone_Number.class);
        type(phone, R.id.et_id, "999");
        edit = tap(phone, R.id.cross_id, Edit_Profile.class);
        // The phone stays empty after cancel, while the email changed on the previous screen is
        // still shown.
        assertEquals("", text(edit, R.id.phone_tv_id));
        assertEquals("ann@new.com", text(edit, R.id.email_tv_id));

        phone = tap(edit, R.id.phone_tv_id, Phone_Number.class);
        phone.findViewById(R.id.tv_id).performClick();
        idle();
        // The picker is found by the tag "Select Country" in Phone_Number's fragment manager,
        // after the idle lets its show transaction run.
        CountryPicker picker = (CountryPicker) phone.getSupportFragmentManager().findFragmentByTag("Select Country");
        ListView countries = (ListView) picker.getView();
        ListAdapter rows = countries.getAdapter();
        // Clicks every row whose item equals "Canada +1", passing the row index as both position
        // and id, with no row view.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i).equals("Canada +1")) countries.performItemClick(null, i, i);
        }
        assertEquals("Canada +1", text(phone, R.id.tv_id));
        type(phone, R.id.et_id, "5550199");
        Verify_Phone_Number verify = tap(phone, R.id.btn_id, Verify_Phone_Number.class);
        type(verify, R.id.et_id, "123456");
        edit = tap(verify, R.id.btn_id, Edit_Profile.class);

        // Each screen came back to a new Edit_Profile; all three values are there.
        assertEquals("Hello there", text(edit, R.id.bio_tv_id));
        assertEquals("ann@new.com", text(edit, R.id.email_tv_id));
        assertEquals("5550199", text(edit, R.id.phone_tv_id));
        type(edit, R.id.name_et_id, "Ann Smith");
        edit.findViewById(R.id.done_id).performClick();
        // Saving finishes asynchronously; the success toast is the signal that it is done.
        waitFor(() -> "Updated Successfully.".equals(ShadowToast.getTextOfLatestToast()));

        // The username stays "ann", so saving keeps fields the screen did not edit. The offline
        // copy must carry the new name and phone as well.
        JSONObject user = store.user(me);
        assertEquals("Ann Smith", user.getString("full_name"));
        assertEquals("Hello there", user.getString("bio"));
        assertEquals("ann@new.com", user.getString("email"));
        assertEquals("5550199", user.getString("phone"));
        assertEquals("ann", user.getString("username"));
        assertEquals("Ann Smith", storedUser("full_name"));
        assertEquals("5550199", storedUser("phone"));

        // Opened afresh from the profile, the screen shows the saved user.
        edit = Robolectric.buildActivity(Edit_Profile.class).setup().get();
        assertEquals("Ann Smith", text(edit, R.id.name_et_id));
        assertEquals("Hello there", text(edit, R.id.bio_tv_id));
    }

    @Test
    public void aPickedPhotoReachesTheApiAndItsAnswerIsStored() throws Exception {
        String me = store.addUser("ann@x.com", "secret1", "Ann Lee", "ann");
        login(me);
        // 3000 bytes of known content, later compared byte for byte with the uploaded file.
        byte[] bytes = new byte[3000];
        Arrays.fill(bytes, (byte) 7);
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), bytes);

        Edit_Profile edit = Robolectric.buildActivity(Edit_Profile.class).setup().get();
        edit.findViewById(R.id.change_photo_id).performClick();
        // The photo button must start an image GET_CONTENT request for a result. receiveResult
        // hands the file URI back to onActivityResult under that request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The upload is asynchronous; the saved profile-pic answer appears only after it
        // completes.
        waitFor(() -> SharedPrefrence.get_offline(edit, SharedPrefrence.share_user_profile_pic) != null);
        String image = store.user(me).getString("image");
        assertTrue(image.startsWith("uploads/"));
        assertArrayEquals(bytes, store.file(image));
        JSONObject answer = new JSONObject(SharedPrefrence.get_offline(edit, SharedPrefrence.share_user_profile_pic));
        assertEquals(image, answer.getJSONObject("msg").getJSONObject("User").getString("image"));
    }
}
