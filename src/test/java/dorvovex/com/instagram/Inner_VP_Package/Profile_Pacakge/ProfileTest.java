/*
 * Robolectric tests of the Profile tab inside MainActivity. Setup creates four users, a bio,
 * follow links and two posts. It logs in, selects tab 4, finds the Profile fragment among the
 * children of the top-level fragments, and waits for the follower count. The tests then read the
 * profile's views, open Follow_List and Story_Archived as Activities through next(), and show
 * Settings inside the profile's own frame.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Settings;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.Follow_List;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Story_Archived;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The Profile tab: the user, counts and posts; the followers / following lists; the story archive;
// Settings over the profile.
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    private String me;
    private MainActivity main;
    /**
     * Found in setup two fragment levels down; null if the tab never adds a Profile.
     */
    private Profile profile;

    // "ann" (bio "Hi all") has two posts, is followed by bob and carol and follows dave.
    @Before
    public void setUpUsers() throws Exception {
        me = store.addUser("ann@x.com", "secret1", "Ann Lee", "ann");
        store.handle("editProfile", new JSONObject().put("user_id", me).put("bio", "Hi all"));
        String bob = store.addUser("bob@x.com", "secret1", "Bob Ray", "bob");
        String carol = store.addUser("carol@x.com", "secret1", "Carol Day", "carol");
        String dave = store.addUser("dave@x.com", "secret1", "Dave Fox", "dave");
        store.follow(bob, me, true);
        store.follow(carol, me, true);
        store.follow(me, dave, true);
        store.follow(dave, me, false); // a pending request is no follower
        store.addPost(me, "first", "uploads/1.jpg");
        // Only the second post gets a like (from bob), which later shows as "1 Like" against "0
        // Like".
        store.like(store.addPost(me, "second", "uploads/2.jpg"), bob);
        login(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 of the shared tab layout is the tab whose selection adds the Profile fragment.
        // idle() lets that transaction run before the search below.
        Main_F.tl.getTabAt(4).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof Profile) profile = (Profile) c;
            }
        }
        // "2" means only bob and carol count as followers, not dave's pending request. It also
        // shows the profile data has loaded before any test runs.
        waitFor(() -> text(profile.getView(), R.id.followers_count_id).equals("2"));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the intent from main, because the profile fragment and its children start their
     * Activities through it.
     */
    private <T extends Activity> T next(Class<T> cls) {
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter is set, holds count items and has laid out count children. A
        // count of 0 works too, as in the following list search.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    @Test
    public void showsTheUserTheCountsAndThePosts() {
        View v = profile.getView();
        assertEquals("ann", text(v, R.id.title_id));
        assertEquals("Ann Lee", text(v, R.id.full_name_id));
        assertEquals("Hi all", text(v, R.id.bio_id));
        assertEquals("2", text(v, R.id.posts_count_id));
        // Following is 1: dave is the only accepted follow by ann.
        assertEquals("1", text(v, R.id.following_count_id));
        RecyclerView posts = rows(v, R.id.prof_linear_rv_id, 2);
        // Child 0 holds "second", so the newest post comes first.
        View newest = posts.getChildAt(0);
        assertEquals("second", text(newest, R.id.caption_id));
        assertEquals("ann", text(newest, R.id.user_name_id));
        assertEquals("1 Like", text(newest, R.id.likes_id));
        assertEquals("0 Like", text(posts.getChildAt(1), R.id.likes_id));
    }

    @Test
    public void countsOpenTheListsAndSearchNarrowsThem() {
        profile.getView().findViewById(R.id.followers_ll_id).performClick();
        Follow_List followers = next(Follow_List.class);
        assertEquals("Followers", text(followers.getWindow().getDecorView(), R.id.title_id));
        View root = followers.getWindow().getDecorView();
        rows(root, R.id.rv_id, 2);
        ((EditText) followers.findViewById(R.id.search_et_id)).setText("CAR");
        RecyclerView rv = rows(root, R.id.rv_id, 1);
        assertEquals("carol", text(rv.getChildAt(0), R.id.tv_id));
        assertEquals("Carol Day", text(rv.getChildAt(0), R.id.tv1_id));
        ((EditText) followers.findViewById(R.id.search_et_id)).setText("");
        rows(root, R.id.rv_id, 2);
        followers.findViewById(R.id.iv_id).performClick();
        assertTrue(followers.isFinishing());

        profile.getView().findViewById(R.id.following_ll_id).performClick();
        Follow_List following = next(Follow_List.class);
        rv = rows(following.getWindow().getDecorView(), R.id.rv_id, 1);
        assertEquals("dave", text(rv.getChildAt(0), R.id.tv_id));
        ((EditText) following.findViewById(R.id.search_et_id)).setText("bob");
        // The following list holds only dave, so "bob" must leave no rows.
        rows(following.getWindow().getDecorView(), R.id.rv_id, 0);
    }

    @Test
    public void archiveOpensFromTheProfile() {
        profile.getView().findViewById(R.id.archive_id).performClick();
        Story_Archived archive = next(Story_Archived.class);
        Spinner spinner = archive.findViewById(R.id.spinner_id);
        // The archive spinner has exactly two choices, stories first.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Stories Archive", spinner.getAdapter().getItem(0));
        assertEquals("Posts Archive", spinner.getAdapter().getItem(1));
        archive.findViewById(R.id.menu_id).performClick();
        assertEquals("More Options", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        archive.findViewById(R.id.iv_id).performClick();
        assertTrue(archive.isFinishing());
    }

    @Test
    public void settingsOpensOverTheProfileAndItsBackIconReturns() {
        // Frame that holds Settings over the profile: VISIBLE while Settings is open, GONE after
        // its back icon.
        View cover = profile.getView().findViewById(R.id.profile_settings_fl_id);
        profile.getView().findViewById(R.id.menu_id).performClick();
        idle();
        Fragment settings = profile.getChildFragmentManager().findFragmentById(R.id.profile_settings_fl_id);
        assertTrue(settings instanceof Settings);
        assertEquals(View.VISIBLE, cover.getVisibility());
        settings.getView().findViewById(R.id.iv_id).performClick();
        idle();
        assertNull(profile.getChildFragmentManager().findFragmentById(R.id.profile_settings_fl_id));
        assertEquals(View.GONE, cover.getVisibility());
        // After Settings closes, the profile still shows its loaded counts.
        assertEquals("2", text(profile.getView(), R.id.posts_count_id));
    }
}
