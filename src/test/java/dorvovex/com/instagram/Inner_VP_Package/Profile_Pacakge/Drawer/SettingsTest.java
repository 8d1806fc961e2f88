/*
 * Robolectric tests that drive the Settings drawer fragment row by row and check which screen each
 * row opens. Every test starts from the fragment the @Before method adds to a plain
 * FragmentActivity. The helpers stack on each other: tap clicks and idles; open also checks that
 * the screen sits, visible, in the given container of the parent; openAndBack then closes it with
 * its back icon. start and started turn the next started intent into a live Activity. checkGroups
 * uses id to build resource names from a short spec, so it can walk rows that keep one mark per
 * group. The activity and settings fields are rebuilt before every test.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Accounts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.CellularDatause;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Close_Friends.Closefriends;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.ContactsSync;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Language.Language;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.LinkedAcnts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.OriginalPosts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Posts_you_liked.Postsyouliked;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Req_Ver;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Saved;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Help_Packge.Help;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.DirectMessages;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.EmailandSMS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.FollowingandFollowers;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.FromInstagram;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.Notifications;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.PostStoriesComments;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.AccountPrivacy;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.ActivityStatus;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Blockedaccounts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Comment_Controls.Blockedcomments;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Comment_Controls.Commentcontrols;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.DownloadData;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Password;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Photos_and_Videos_of_You.HidepicandVideos;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Photos_and_Videos_of_You.Photosandvideosofyou;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.PrivacyandSecurity;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.SearchHistory;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Security;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Story_Controls.StoryControls;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Two_Factor_Auth;
import dorvovex.com.instagram.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Host activity, rebuilt for each test. Fragments shown in it start their Activities through
     * it, so start() reads the started intents from here.
     */
    FragmentActivity activity;
    /**
     * Root of every screen tree in these tests; its first-level screens go into
     * R.id.setting_ll_id.
     */
    Settings settings;

    // Settings as Camera shows it: added on a back stack, so its back icon pops it.
    @Before
    public void openSettings() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the not-yet-created activity, so the onCreate run by setup() and the
        // views inflated later already use AppTheme.
        c.get().setTheme(R.style.AppTheme);
        activity = c.setup().get();
        settings = new Settings();
        // commit() only queues the transaction. The idle() that follows lets it run, so
        // settings.getView() exists when a test body starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, settings).addToBackStack(null).commit();
        idle();
    }

    /**
     * Idles after the click so that any fragment transaction, dialog or started intent the click
     * causes is in place before the caller asserts. An id missing from the fragment's view throws
     * NullPointerException here.
     */
    static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    // Taps a row of `parent` and returns the screen it put in `container`, which must lie inside parent.
    static Fragment open(Fragment parent, int row, int container, Class<?> screen) {
        tap(parent, row);
        // The screen must be added through the parent's child fragment manager. A screen added to
        // the activity's manager gives null here, and the isInstance check below then fails.
        Fragment f = parent.getChildFragmentManager().findFragmentById(container);
        // isInstance(null) is false, so a row that opens nothing fails with the screen's simple
        // name as the message, not with a NullPointerException further down.
        assertTrue(screen.getSimpleName(), screen.isInstance(f));
        // Requires the screen's view to be a direct child of the container view, not merely
        // registered under that id somewhere else.
        assertSame(parent.getView().findViewById(container), f.getView().getParent());
        // isShown is true only if the view and all of its ancestors are visible and attached, so a
        // container left GONE fails here.
        assertTrue(f.getView().isShown());
        return f;
    }

    // Opens the screen and closes it with its back icon.
    static Fragment openAndBack(Fragment parent, int row, int container, Class<?> screen) {
        Fragment f = open(parent, row, container, screen);
        // R.id.iv_id is the back icon in every screen these tests touch. After the tap, the
        // container of the parent must hold no fragment.
        tap(f, R.id.iv_id);
        assertNull(parent.getChildFragmentManager().findFragmentById(container));
        return f;
    }

    // Taps the row and returns the Activity it started, created; its back icon finishes it.
    <T extends Activity> T start(Fragment parent, int row, Class<T> screen) {
        // Not static because it reads the started intent from the test's own activity field.
        // Activities started from another Activity need started() with that Activity instead.
        tap(parent, row);
        return started(activity, screen);
    }

    static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent. A second read for the same tap returns null,
        // and the next line then throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // The screen is built from the captured intent, so any extras the row put in it reach the
        // screen. setup() runs it through create, start and resume before the caller touches its
        // views.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static void backFinishes(Activity a) {
        // No idle is needed: finish() sets isFinishing at once.
        a.findViewById(R.id.iv_id).performClick();
        assertTrue(a.isFinishing());
    }

    // Groups "prefix:rows ...": taps every row from last to first and checks after each tap that
    // exactly that row of its group is marked and the other groups keep their mark.
    static void checkGroups(Fragment f, String spec) {
        // An empty spec, as EmailandSMS uses, means the screen has no groups to check.
        if (spec.isEmpty()) return;
        // Groups are separated by single spaces. Each group is "prefix:count". sel[g] keeps the
        // row last tapped in group g; 0 means the group has not been tapped yet. Trace for "rem:2
        // prod_ance:2": tapping rem row 2 checks rem2 marked and rem1 unmarked, while prod_ance is
        // skipped. Then rem row 1 is tapped. Tapping prod_ance row 2 then also re-checks that rem1
        // is still marked.
        String[] groups = spec.split(" ");
        int[] sel = new int[groups.length];
        for (int g = 0; g < groups.length; g++) {
            int n = Integer.parseInt(groups[g].split(":")[1]);
            // Each row is tapped once. Going downward ends with row 1 marked and makes every row
            // after the first take the mark from the row above it.
            for (int r = n; r >= 1; r--) {
                tap(f, id(groups[g], "rl", r));
                sel[g] = r;
                for (int h = 0; h < groups.length; h++) {
                    int m = Integer.parseInt(groups[h].split(":")[1]);
                    for (int k = 1; k <= m; k++) {
                        if (sel[h] == 0) continue; // not tapped yet: the layout's default
                        boolean on = k == sel[h];
                        View v = f.getView();
                        // Unmarked check icons must be INVISIBLE, not GONE, so a layout that
                        // collapses them fails here.
                        assertEquals(groups[h] + k, on ? View.VISIBLE : View.INVISIBLE,
                                v.findViewById(id(groups[h], "iv", k)).getVisibility());
                        // Colours are compared as resolved colour ints: facebook for the marked
                        // row, black for every other row of the group.
                        assertEquals(groups[h] + k, f.getResources().getColor(on ? R.color.facebook : R.color.black),
                                ((TextView) v.findViewById(id(groups[h], "tv", k))).getCurrentTextColor());
                    }
                }
            }
        }
    }

    static int id(String group, String kind, int n) {
        // Builds names such as "likes_rl3_id" from group "likes:3", kind "rl" and n 3. Only the
        // part before ':' is used, so a whole group token works as the group argument.
        String name = group.split(":")[0] + "_" + kind + n + "_id";
        int id = org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "dorvovex.com.instagram");
        // getIdentifier returns 0 for an unknown name, so a spec or layout mismatch fails with the
        // built name as the message.
        assertTrue(name, id != 0);
        return id;
    }

    /**
     * Depth-first search that matches on contains, not equality. For a RecyclerView or ListView it
     * only sees item views that are currently laid out as children, which is why callers first
     * wait for the child count.
     */
    static boolean showsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogOutAsks() {
        openAndBack(settings, R.id.noti_ll_id, R.id.setting_ll_id, Notifications.class);
        openAndBack(settings, R.id.privcay_ll_id, R.id.setting_ll_id, PrivacyandSecurity.class);
        openAndBack(settings, R.id.account_ll_id, R.id.setting_ll_id, Accounts.class);
        openAndBack(settings, R.id.help_ll_id, R.id.setting_ll_id, Help.class);

        tap(settings, R.id.logout_tv_id);
        // Logout opens a dialog instead of leaving the screen; ShadowAlertDialog hands back the
        // latest dialog shown.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remember Login Info", shadowOf(d).getTitle().toString());
        assertEquals("Remember", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Not Now", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        tap(settings, R.id.iv_id);
        // Settings was added with addToBackStack, so popping it leaves android.R.id.content empty.
        assertNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void notificationScreensMarkOneRowPerGroup() {
        Fragment n = open(settings, R.id.noti_ll_id, R.id.setting_ll_id, Notifications.class);
        // Each entry holds the row to tap in Notifications, the screen it must open and the group
        // spec for checkGroups.
        Object[][] subs = {
                {R.id.post_tv_id, PostStoriesComments.class, "likes:3 lacop:3 poy:3 cmnt:3 cmnt_like:2 fpas:3"},
                {R.id.following_tv_id, FollowingandFollowers.class, "fr:2 afq:2 foi:2 mib:3 rforo:2 rfrom:2"},
                {R.id.directmsg_tv_id, DirectMessages.class, "msg_req:2 msg:2 vc:3"},
                {R.id.frm_inst_tv_id, FromInstagram.class, "rem:2 prod_ance:2 sup_req:2"},
                {R.id.email_sms_tv_id, EmailandSMS.class, ""}};
        for (Object[] s : subs) {
            // Sub-screens open inside Notifications' own container, not in Settings'
            // setting_ll_id. n stays open for the whole loop.
            Fragment f = open(n, (Integer) s[0], R.id.notifications_ll_id, (Class<?>) s[1]);
            checkGroups(f, (String) s[2]);
            tap(f, R.id.iv_id);
            // Each sub-screen has to leave the container empty, or the next iteration's open would
            // find the previous screen there.
            assertNull(n.getChildFragmentManager().findFragmentById(R.id.notifications_ll_id));
        }
    }

    @Test
    public void privacyAndSecurityRowsOpenTheirScreens() {
        Fragment p = open(settings, R.id.privcay_ll_id, R.id.setting_ll_id, PrivacyandSecurity.class);
        // Container inside PrivacyandSecurity that holds its fragment screens. Rows that start
        // Activities are checked further down with start().
        int c = R.id.prvacy_sec_fl_id;
        openAndBack(p, R.id.acnt_prvcy_tv_id, c, AccountPrivacy.class);
        openAndBack(p, R.id.blckd_cntcs_tv_id, c, Blockedaccounts.class);
        openAndBack(p, R.id.actvty_stats_tv_id, c, ActivityStatus.class);

        Fragment story = open(p, R.id.story_cntrls_tv_id, c, StoryControls.class);
        checkGroups(story, "u_flwer:3");
        RecyclerView hide = story.getView().findViewById(R.id.hide_story_rv_id);
        // The hide-story list always has 12 rows.
        assertEquals(12, hide.getAdapter().getItemCount());
        // The check icon of position 0 is read through the layout manager. The icon's parent is
        // the clickable row, and the drawable is identified by the resource it was created from.
        ImageView check = hide.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv1_id);
        ((View) check.getParent()).performClick();
        assertEquals(R.drawable.ic_check_circle, shadowOf(check.getDrawable()).getCreatedFromResId());
        ((View) check.getParent()).performClick();
        assertEquals(R.drawable.circle_gray_border, shadowOf(check.getDrawable()).getCreatedFromResId());
        // a checked row's holder reused for another row: that one is unchecked, the first stays checked
        View row = (View) check.getParent();
        // Third click on position 0: the two clicks above marked it and then unmarked it, so this
        // one marks it again before the holder is rebound.
        row.performClick();
        rebind(row, 5);
        assertEquals(R.drawable.circle_gray_border, shadowOf(check.getDrawable()).getCreatedFromResId());
        rebind(row, 0);
        assertEquals(R.drawable.ic_check_circle, shadowOf(check.getDrawable()).getCreatedFromResId());
        tap(story, R.id.iv_id);

        Fragment photos = open(p, R.id.photos_videos_tv_id, c, Photosandvideosofyou.class);
        // This row starts HidepicandVideos as an Activity rather than a child fragment, so
        // started() reads the intent from the host activity.
        tap(photos, R.id.tv1_id);
        HidepicandVideos grid = started(activity, HidepicandVideos.class);
        RecyclerView rv = grid.findViewById(R.id.rv_id);
        // Only a non-empty grid is required; the exact count is not fixed here.
        assertTrue(rv.getAdapter().getItemCount() > 0);
        View cell = rv.getLayoutManager().findViewByPosition(0);
        cell.performClick();
        assertEquals(R.drawable.ic_check_circle, shadowOf(((ImageView) cell.findViewById(R.id.iv1_id)).getDrawable()).getCreatedFromResId());
        backFinishes(grid);
        // Closes Photosandvideosofyou after its Activity has finished.
        tap(photos, R.id.iv_id);

        Commentcontrols comments = start(p, R.id.cmnts_cntrl_tv_id, Commentcontrols.class);
        comments.findViewById(R.id.people_ll_id).performClick();
        // Blockedcomments is started by the Commentcontrols Activity, so its intent is read from
        // comments, not from the host activity.
        backFinishes(started(comments, Blockedcomments.class));
        backFinishes(comments);

        SearchHistory history = start(p, R.id.csh_tv_id, SearchHistory.class);
        history.findViewById(R.id.tv_id).performClick();
        assertEquals("Are you sure?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        backFinishes(history);

        Two_Factor_Auth two = start(p, R.id.two_fctr_tv_id, Two_Factor_Auth.class);
        // Tapping ll3 swaps the layout: ll1 and ll3 become GONE and ll2 becomes VISIBLE.
        two.findViewById(R.id.ll3_id).performClick();
        assertEquals(View.GONE, two.findViewById(R.id.ll1_id).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll2_id).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.ll3_id).getVisibility());
        backFinishes(two);

        backFinishes(start(p, R.id.security_tv_id, Security.class));
        backFinishes(start(p, R.id.pass_tv_id, Password.class));
        backFinishes(start(p, R.id.dwnld_data_tv_id, DownloadData.class));
    }

    @Test
    public void accountRowsOpenTheirScreensAndListSavedAndLikedPosts() {
        // Three posts by another user: one bookmarked by me, one liked by me and one neither. So
        // Saved and Postsyouliked must each list exactly one post, and the third post shows they
        // filter.
        String me = store.addUser("me@x.com", "pw123456", "Me", "me");
        String other = store.addUser("o@x.com", "pw123456", "Other", "other");
        String savedPost = store.addPost(other, "kept for later", "");
        String likedPost = store.addPost(other, "nice sunset", "");
        store.addPost(other, "neither", "");
        store.bookmark(savedPost, me);
        store.like(likedPost, me);
        // The Accounts screens are opened only after this login.
        login(me);

        Fragment a = open(settings, R.id.account_ll_id, R.id.setting_ll_id, Accounts.class);
        int c = R.id.fl_id;

        Fragment saved = open(a, R.id.saved_tv_id, c, Saved.class);
        RecyclerView rv = saved.getView().findViewById(R.id.rv_id);
        // Both conditions are needed. The list loads asynchronously, and showsText only sees rows
        // already laid out as children.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertTrue(showsText(rv, "kept for later"));
        tap(saved, R.id.iv_id);

        Fragment liked = open(a, R.id.puhl_tv_id, c, Postsyouliked.class);
        RecyclerView rv2 = liked.getView().findViewById(R.id.rv_id);
        waitFor(() -> rv2.getAdapter().getItemCount() == 1 && rv2.getChildCount() == 1);
        assertTrue(showsText(rv2, "nice sunset"));
        tap(liked, R.id.iv_id);

        Fragment lang = open(a, R.id.lan_tv_id, c, Language.class);
        ListView lv = lang.getView().findViewById(R.id.listview_id);
        // The language list has exactly 12 entries; three of them are spot-checked by text.
        assertEquals(12, lv.getAdapter().getCount());
        assertTrue(showsText(lv, "English") && showsText(lv, "Urdu") && showsText(lv, "Balochi"));
        tap(lang, R.id.iv_id);

        openAndBack(a, R.id.cntc_sync_tv_id, c, ContactsSync.class);
        openAndBack(a, R.id.linked_tv_id, c, LinkedAcnts.class);
        openAndBack(a, R.id.cellular_tv_id, c, CellularDatause.class);
        openAndBack(a, R.id.orginal_tv_id, c, OriginalPosts.class);
        // Req_Ver is an Activity, so its text is searched from the window's decor view.
        assertTrue(showsText(start(a, R.id.req_ver_tv_id, Req_Ver.class).getWindow().getDecorView(), "Request Verification"));

        Closefriends close = start(a, R.id.cls_frnds_tv_id, Closefriends.class);
        // Two lists share one screen. The list row and the suggestion tab switch which one is
        // VISIBLE and which is GONE; the suggestions start shown.
        View sug = close.findViewById(R.id.sug_rv_id), list = close.findViewById(R.id.list_rv_id);
        assertEquals(View.VISIBLE, sug.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        close.findViewById(R.id.list_rl_id).performClick();
        assertEquals(View.GONE, sug.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        close.findViewById(R.id.sug_tv_id).performClick();
        assertEquals(View.VISIBLE, sug.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        backFinishes(close);
    }
}
