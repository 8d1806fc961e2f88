/*
 * Drives the app's start screens one activity at a time. Each activity is built directly from the
 * Intent that the one before it recorded. Small helpers type into fields, click and let queued
 * work run, and wait for the next started activity or for an alert message. The tests seed
 * accounts and posts through the shared store, then check what the screens show, what is saved in
 * SharedPrefrence and what the store holds afterwards.
 */
package dorvovex.com.instagram;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Settings;
import dorvovex.com.instagram.Login_Package.Access_ur_Account;
import dorvovex.com.instagram.Login_Package.Login;
import dorvovex.com.instagram.Login_Package.Login_Help;
import dorvovex.com.instagram.Main_VP_Package.Camera;
import dorvovex.com.instagram.Main_VP_Package.Main;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Signup_Package.Username_Password;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The start chain: Main, Login, sign-up, login help and the MainActivity shell.
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * Runs the activity through Robolectric's full setup. A null intent means the activity starts
     * the way the launcher would start it.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * setText fires the field's TextWatchers, and the tests rely on that to make screens enable
     * their buttons.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Work the click posted runs before the caller makes its assertions.
        idle();
    }

    // The next activity that a started, waiting for an API answer to start it.
    private static Intent started(Activity a, Class<?> expected) {
        // The peek leaves the intent in place; getNextStartedActivity then removes it, so a second
        // call waits for a later start.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String alertMessage() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is an AlertDialog too, so a showing progress spinner must not count
            // as the answer.
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void assertLooksEnabled(Activity a, int layoutId, boolean enabled) {
        // Screens mark a button as enabled only through their layout's background colour. The full
        // colour means enabled, the transparent variant means disabled, and a background that is
        // not a ColorDrawable fails the cast.
        int color = a.getResources().getColor(enabled ? R.color.facebook : R.color.facebook_transprncy);
        assertEquals(color, ((ColorDrawable) a.findViewById(layoutId).getBackground()).getColor());
    }

    private static int tabIcon(int position) {
        ImageView iv = Main_F.tl.getTabAt(position).getCustomView().findViewById(R.id.imageview_id);
        // Returns the resource id the tab's icon drawable was created from, so a selected icon can
        // be told apart from an outline one.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsLoginUnlessALoginIsStored() {
        Main main = start(Main.class, null);
        // With no stored login, Main shows the Login fragment in its container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_FL_id) instanceof Login);

        login(store.addUser("ann@x.com", "secret1", "Ann", "ann"));
        main = start(Main.class, null);
        started(main, MainActivity.class);
        // Once a login is stored, Main goes straight to MainActivity and finishes itself.
        assertTrue(main.isFinishing());
    }

    @Test
    public void languagePickerReplacesTheLabelWithThePickedEntry() {
        Main main = start(Main.class, null);
        click(main, R.id.main_language_id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.CDL_list_id);
        // The language dialog must list 21 entries.
        assertEquals(21, list.getAdapter().getCount());

        // Picking index 2 must put "Jordan" on the label and close the dialog.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("Jordan", ((TextView) main.findViewById(R.id.main_language_id)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logInStoresTheAnswerAndOpensMainActivity() {
        String id = store.addUser("ann@x.com", "secret1", "Ann", "ann");
        Main main = start(Main.class, null);
        type(main, R.id.login_email_ET_id, "ann@x.com");
        type(main, R.id.login_pass_ET_id, "secret1");
        click(main, R.id.login_btn_id);
        started(main, MainActivity.class);
        // The stored login must hold the same user id that the store gave the account.
        assertEquals(id, SharedPrefrence.get_user_id_from_json(main));
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersMessage() {
        store.addUser("ann@x.com", "secret1", "Ann", "ann");
        Main main = start(Main.class, null);
        type(main, R.id.login_email_ET_id, "ann@x.com");
        type(main, R.id.login_pass_ET_id, "secret2");
        click(main, R.id.login_btn_id);
        // The server's error text is shown as it stands, and no login data is saved.
        assertEquals("The password you entered is incorrect.", alertMessage());
        assertEquals(null, SharedPrefrence.get_offline(main, SharedPrefrence.shared_user_FB_login_data_key));
    }

    @Test
    public void signUpFromLoginMakesTheAccountOnceThePasswordIsLongEnough() throws Exception {
        Main main = start(Main.class, null);
        type(main, R.id.login_email_ET_id, "neo@x.com");
        click(main, R.id.login_signup_TV_id);
        Intent intent = started(main, Username_Password.class);
        // The email typed on the login screen is carried to sign-up in the "email_or_phone" extra.
        assertEquals("neo@x.com", intent.getStringExtra("email_or_phone"));

        Username_Password up = start(Username_Password.class, intent);
        View btn = up.findViewById(R.id.username_pass_btn_id);
        type(up, R.id.username_pass_ET_id, "Neo");
        type(up, R.id.username_pass_ET1_id, "12345");
        // With a five-character password the button has no click listener at all and looks
        // disabled; a sixth character enables it.
        assertFalse(btn.hasOnClickListeners());
        assertLooksEnabled(up, R.id.username_pass_RKL_id, false);
        type(up, R.id.username_pass_ET1_id, "123456");
        assertLooksEnabled(up, R.id.username_pass_RKL_id, true);

        btn.performClick();
        started(up, MainActivity.class);
        // The account is created under the carried email, and the new user's id is stored as the
        // login.
        assertEquals("neo@x.com", store.user(SharedPrefrence.get_user_id_from_json(up)).getString("email"));
    }

    @Test
    public void signUpWithATakenEmailShowsAnAlert() {
        // An account already using this email makes sign-up fail.
        store.addUser("neo@x.com", "secret1", "Neo", "neo");
        Intent intent = new Intent().putExtra("email_or_phone", "neo@x.com");
        Username_Password up = start(Username_Password.class, intent);
        type(up, R.id.username_pass_ET_id, "Neo Two");
        type(up, R.id.username_pass_ET1_id, "123456");
        click(up, R.id.username_pass_btn_id);
        assertEquals("Email already exists", alertMessage());
    }

    @Test
    public void loginHelpEnablesNextOnTypingAndItsAccessScreenCloses() {
        Main main = start(Main.class, null);
        click(main, R.id.login_forgot_TV_id);
        Login_Help help = start(Login_Help.class, started(main, Login_Help.class));
        assertLooksEnabled(help, R.id.login_help_RKL_id, false);
        // Typing any text, here "ann", is enough to enable Next.
        type(help, R.id.login_help_ET_id, "ann");
        assertLooksEnabled(help, R.id.login_help_RKL_id, true);

        click(help, R.id.login_help_btn_id);
        Access_ur_Account access = start(Access_ur_Account.class, started(help, Access_ur_Account.class));
        click(access, R.id.AUA_back_id);
        // The back control on the access screen finishes that activity.
        assertTrue(access.isFinishing());
    }

    @Test
    public void mainShellShowsTheTabsAndTheCameraPage() {
        // A feed with a post keeps Home on its tab (an empty one moves to Search).
        String ann = store.addUser("ann@x.com", "secret1", "Ann", "ann");
        String bob = store.addUser("bob@x.com", "secret1", "Bob", "bob");
        // Ann follows Bob, and Bob's post has an empty image path.
        store.follow(ann, bob, true);
        store.addPost(bob, "hello", "");
        login(ann);
        MainActivity activity = start(MainActivity.class, null);
        // Page 1 holds the tabs, with the camera on page 0, and Home stays selected because the
        // feed is not empty.
        assertEquals(1, MainActivity.vp.getCurrentItem());
        assertEquals(5, Main_F.tl.getTabCount());
        assertEquals(R.drawable.ic_house_fill, tabIcon(0));

        Main_F.tl.getTabAt(3).select();
        idle();
        assertEquals(R.drawable.ic_notifications_fill, tabIcon(3));
        // Selecting a tab fills that tab's icon and puts the previous tab back to its outline
        // icon.
        assertEquals(R.drawable.ic_house, tabIcon(0));

        Camera camera = (Camera) ((ViewPager_Adp) MainActivity.vp.getAdapter()).getItem(0);
        MainActivity.vp.setCurrentItem(0);
        camera.getView().findViewById(R.id.iv1_id).performClick();
        idle();
        // The camera page's first icon opens Settings in its child container, and back removes it
        // again.
        assertTrue(camera.getChildFragmentManager().findFragmentById(R.id.fl_id) instanceof Settings);
        activity.onBackPressed();
        idle();
        assertEquals(null, camera.getChildFragmentManager().findFragmentById(R.id.fl_id));

        camera.getView().findViewById(R.id.iv_id).performClick();
        // The camera page's other icon returns the pager to page 1.
        assertEquals(1, MainActivity.vp.getCurrentItem());
    }
}
