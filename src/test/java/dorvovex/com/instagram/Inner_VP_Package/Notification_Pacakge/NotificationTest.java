/*
 * Tests the Notifications tab: tab() starts MainActivity for the logged-in user, selects tab 3 and
 * returns the Notification fragment from the pager adapter, whose inner pager holds Following at 0
 * and You at 1. Each test seeds users, posts, likes, comments or follow requests in the store
 * before login and tab(), then reads list rows through text(). Taps on rows are checked by
 * assertDetailOpened, which expects a Post_Detail fragment in main_container_id carrying the
 * tapped post_id and the viewer's user_id.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.like.LikeButton;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Post_Detail;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The Notifications tab: the You and Following pages, and the follow requests.
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTestBase {

    /**
     * Set by tab() and read by assertDetailOpened and myHeart, so tab() must run first in each
     * test.
     */
    private MainActivity m;

    // Starts the app and selects the Notifications tab.
    private Notification tab() {
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the Notifications tab; idle lets the selection take effect before the
        // fragment is fetched.
        Main_F.tl.getTabAt(3).select();
        idle();
        return (Notification) ((ViewPager_Adp) Main_F.vp.getAdapter()).getItem(3);
    }

    private static RecyclerView list(View page, int id, int rows) {
        RecyclerView rv = page.findViewById(id);
        // The wait asks for an exact row count, not a minimum.
        waitFor(() -> rv.getChildCount() == rows);
        return rv;
    }

    private static String text(View row, int id) {
        // Runs of whitespace become one space and the ends are trimmed, so a label such as "sam
        // liked\n your post. " compares as "sam liked your post.".
        return ((TextView) row.findViewById(id)).getText().toString().replaceAll("\\s+", " ").trim();
    }

    private void assertDetailOpened(String postId, String viewer) {
        idle();
        Fragment detail = m.getSupportFragmentManager().findFragmentById(R.id.main_container_id);
        assertTrue(detail instanceof Post_Detail);
        assertEquals(postId, detail.getArguments().getString("post_id"));
        assertEquals(viewer, detail.getArguments().getString("user_id"));
    }

    @Test
    public void youPageListsLikesAndCommentsOnTheUsersPostsAndOpensThePost() {
        String me = store.addUser("me@x.com", "secret1", "Me", "me");
        String sam = store.addUser("sam@x.com", "secret1", "Sam", "sam");
        String post = store.addPost(me, "my post", "uploads/m.jpg");
        store.like(post, sam);
        store.comment(post, sam, "nice shot");
        login(me);
        Notification n = tab();
        assertEquals("Following", n.tl.getTabAt(0).getText().toString());
        assertEquals("You", n.tl.getTabAt(1).getText().toString());
        // You, at index 1, is the page shown first.
        assertEquals(1, n.vp.getCurrentItem());

        RecyclerView rv = list(n.adapter.getItem(1).getView(), R.id.rv_id, 2);
        // The comment, added after the like, is listed first.
        assertEquals("sam commented: nice shot.", text(rv.getChildAt(0), R.id.tv4_id));
        assertEquals("sam liked your post.", text(rv.getChildAt(1), R.id.tv4_id));
        assertEquals("Just now", text(rv.getChildAt(1), R.id.time_age));
        rv.getChildAt(1).performClick();
        assertDetailOpened(post, me);
        // me had not liked the post, so the heart is empty; after store.like the reopened detail
        // shows it filled, which means the detail reads the like state anew each time it opens.
        assertFalse(myHeart());

        store.like(post, me);
        m.onBackPressed();
        idle();
        rv.getChildAt(1).performClick();
        assertDetailOpened(post, me);
        assertTrue(myHeart());

        // the page's view made again lists each notification once
        Fragment you = n.adapter.getItem(1);
        n.getChildFragmentManager().beginTransaction().detach(you).commitNow();
        n.getChildFragmentManager().beginTransaction().attach(you).commitNow();
        RecyclerView again = you.getView().findViewById(R.id.rv_id);
        waitFor(() -> again.getAdapter() != null);
        // An exact count of 2 on the rebuilt view rules out the rows being listed again on top of
        // the old ones.
        assertEquals(2, again.getAdapter().getItemCount());
    }

    // Whether the open post detail shows the heart filled.
    private boolean myHeart() {
        // The detail shows a single row; the wait needs its list present and laid out before the
        // heart is read.
        waitFor(() -> m.findViewById(R.id.post_detail_rv_id) != null
                && ((RecyclerView) m.findViewById(R.id.post_detail_rv_id)).getChildCount() == 1);
        return ((LikeButton) ((RecyclerView) m.findViewById(R.id.post_detail_rv_id)).getChildAt(0)
                .findViewById(R.id.like_id)).isLiked();
    }

    @Test
    public void followingPageListsWhatFollowedPeopleDidAndOpensThePost() {
        String me = store.addUser("me@x.com", "secret1", "Me", "me");
        String alice = store.addUser("al@x.com", "secret1", "Alice", "alice");
        String bob = store.addUser("bob@x.com", "secret1", "Bob", "bob");
        store.follow(me, alice, true);
        String post = store.addPost(bob, "bob's post", "uploads/b.jpg");
        store.like(post, alice);
        // me follows alice but neither follows bob nor owns the post, so these entries can reach
        // me only through the Following page.
        store.comment(post, alice, "wow");
        login(me);
        Notification n = tab();
        n.tl.getTabAt(0).select();
        idle();

        RecyclerView rv = list(n.adapter.getItem(0).getView(), R.id.notifi_following_rv_id, 2);
        assertEquals("alice commented on bob's post: wow.", text(rv.getChildAt(0), R.id.tv_id));
        assertEquals("alice liked bob's post.", text(rv.getChildAt(1), R.id.tv_id));
        assertEquals("Just now", text(rv.getChildAt(0), R.id.time_age));
        rv.getChildAt(0).performClick();
        assertDetailOpened(post, me);
    }

    @Test
    public void confirmedFollowRequestLetsTheSenderSeeThePosts() {
        String me = store.addUser("me@x.com", "secret1", "Me", "me");
        String fan = store.addUser("fan@x.com", "secret1", "Fan", "fan");
        store.addPost(me, "my post", "uploads/m.jpg");
        // false leaves fan's follow as a pending request for me to confirm.
        store.follow(fan, me, false);
        login(me);
        View you = tab().adapter.getItem(1).getView();
        you.findViewById(R.id.rl_id).performClick();
        idle();

        // the requests take the whole screen, not the header
        assertNull(you.findViewById(R.id.follow_req_rv_id));
        assertEquals(View.GONE, MainActivity.vp.getVisibility());
        RecyclerView rv = list(m.findViewById(R.id.main_container_id), R.id.follow_req_rv_id, 1);
        assertEquals("fan", text(rv.getChildAt(0), R.id.tv_id));
        Button confirm = rv.getChildAt(0).findViewById(R.id.btn_id);
        assertEquals("Confirm", confirm.getText().toString());
        confirm.performClick();
        // The button reads Following at once; the store's status is only awaited afterwards.
        assertEquals("Following", confirm.getText().toString());
        waitFor(() -> store.followStatus(fan, me).equals("Following"));
        m.findViewById(R.id.follow_req_back_id).performClick();
        idle();
        assertNull(m.findViewById(R.id.follow_req_rv_id));
        assertEquals(View.VISIBLE, MainActivity.vp.getVisibility());

        // Logging in as fan and starting again shows me's post in fan's feed, so the confirmed
        // request now lets posts through.
        login(fan);
        MainActivity f = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = f.findViewById(R.id.ver_RV_id);
        waitFor(() -> feed.getChildCount() == 1);
        assertEquals("my post", text(feed.getChildAt(0), R.id.post_desc_id));
    }
}
