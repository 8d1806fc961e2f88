/*
 * Checks the Home feed tab and what each post row does, using the store and helpers inherited from
 * AppTestBase. Most tests go through feed(), which calls users() only while me is still null and
 * then builds MainActivity, so a test may call users() itself and add data before the feed starts.
 * rows() waits for an exact adapter count, so each test states how many posts the feed must hold.
 * captions() and strip() read rows by adapter position, through bindInTurn and
 * findViewHolderForAdapterPosition, so rows off screen or redrawn after a refresh are still read.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.like.LikeButton;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Show_Post_Likes.Post_Likes;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Inner_VP_Package.View_User_profile.View_user_Profile;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The Home feed and what a post row offers: likes, saves, comments, likers, the share link, and the
// post detail.
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestBase {

    /**
     * Ids of the viewer, the followed poster and po's newer post; null until users() runs, and
     * feed() takes me being null as the cue to seed.
     */
    private String me, po, post;

    // "me" follows "po", whose newest post is "second".
    private void users() {
        me = store.addUser("me@x.com", "secret1", "Me Full", "me");
        po = store.addUser("po@x.com", "secret1", "Po Full", "po");
        store.follow(me, po, true);
        store.addPost(po, "first", "uploads/a.jpg");
        // post keeps the newer of po's two posts, the one the feed shows in row 0.
        post = store.addPost(po, "second", "uploads/b.jpg");
        login(me);
    }

    private MainActivity feed() {
        // Without this check a test that already called users() would have the same users and
        // posts added a second time.
        if (me == null) users();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView rows(Activity a, int id, int count) {
        waitFor(() -> {
            RecyclerView rv = a.findViewById(id);
            // The adapter count must match exactly and at least one row must be laid out, so a
            // list still holding an older, different count keeps this waiting.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0;
        });
        return a.findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // The caption of every row, as each row shows it.
    private static List<String> captions(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // getChildAt covers only rows on screen, so each adapter position is bound in turn;
            // the result follows adapter order, e.g. mine, second, first.
            out.add(text(bindInTurn(rv, i), R.id.post_desc_id));
        }
        return out;
    }

    // The stories strip of the feed's first row (a redrawn row is a new view), or null.
    private static RecyclerView strip(RecyclerView feed) {
        // The holder is looked up afresh on each call because a refresh redraws the row and a kept
        // view would be stale; null while position 0 has no bound holder.
        RecyclerView.ViewHolder first = feed.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView.findViewById(R.id.hor_RV_id);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void feedShowsFollowedPostsNewestFirstWithOwnNewPostOnTopAndRefreshes() throws Exception {
        users();
        String stranger = store.addUser("st@x.com", "secret1", "St", "st");
        // A stranger's post and story, and a post from a user whose follow is still pending, are
        // seeded so the expected captions show that none of them reaches the feed.
        store.addPost(stranger, "not followed", "uploads/s.jpg");
        store.addStory(stranger, "uploads/s0.jpg");
        store.addStory(me, "uploads/s1.jpg");
        store.addStory(po, "uploads/s2.jpg");
        String pending = store.addUser("pe@x.com", "secret1", "Pe", "pe");
        store.follow(me, pending, false);
        store.addPost(pending, "not accepted", "uploads/p.jpg");
        // The user's own just-added post, saved before the feed starts, is expected on top of the
        // followed posts.
        saveOwnPost("mine");
        MainActivity m = feed();
        RecyclerView rv = rows(m, R.id.ver_RV_id, 3);
        assertEquals(Arrays.asList("mine", "second", "first"), captions(rv));
        // the stories strip in the first row: the followed user's and the user's own, newest first
        waitFor(() -> strip(rv) != null && strip(rv).getChildCount() == 2);
        RecyclerView strip = strip(rv);
        assertEquals("po", text(strip.getChildAt(0), R.id.user_name));
        assertEquals("me", text(strip.getChildAt(1), R.id.user_name));
        // a reused holder: the user's own story keeps its add badge, a later post shows no strip
        assertEquals(View.VISIBLE, bindInTurn(strip, 0, 1).findViewById(R.id.add_id).getVisibility());
        assertEquals(View.GONE, bindInTurn(rv, 0, 1).findViewById(R.id.hor_RV_id).getVisibility());

        // refreshed with another own post waiting, and scrolled before the answer is in
        store.addPost(po, "third", "uploads/c.jpg");
        // Saved under the same key, later replaces mine, which is why the result below has four
        // rows, later, third, second, first, and not five.
        saveOwnPost("later");
        SwipeRefreshLayout pull = m.findViewById(R.id.pullToRefresh);
        refresh(pull);
        rv.scrollBy(0, 400);
        // The wait checks row 1 as well as the count, so the captions are read only once the
        // refreshed list has replaced the old one.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && captions(rv).get(1).equals("third"));
        assertEquals(Arrays.asList("later", "third", "second", "first"), captions(rv));
        // A refresh that succeeds leaves the pull gesture enabled.
        assertTrue(pull.isEnabled());
    }

    // The answer that the app stores after the user's own post was added.
    private void saveOwnPost(String caption) throws Exception {
        // Shaped like the server's answer: code 200 and a msg holding Post and User; every post
        // field is a string, and id 99 is not a post in the store.
        JSONObject mine = new JSONObject().put("id", "99").put("caption", caption).put("attachment", "uploads/m.jpg")
                .put("location_string", "").put("lat", "").put("long", "").put("active", "1")
                .put("user_id", me).put("created", "2024-01-01 10:00:00");
        // Each call writes under share_post_key, replacing whatever own post was saved before.
        SharedPrefrence.save_info_share(RuntimeEnvironment.getApplication(), new JSONObject().put("code", "200")
                .put("msg", new JSONObject().put("Post", mine).put("User", new JSONObject().put("username", "me").put("image", "")))
                .toString(), SharedPrefrence.share_post_key);
    }

    /**
     * Reads the layout's private mListener by reflection and calls onRefresh, triggering the
     * reload a pull would without simulating touch; this depends on the support library keeping
     * that field name.
     */
    private static void refresh(SwipeRefreshLayout pull) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
    }

    @Test
    public void failedRefreshLetsTheUserPullAgain() {
        MainActivity m = feed();
        rows(m, R.id.ver_RV_id, 2);
        SwipeRefreshLayout pull = m.findViewById(R.id.pullToRefresh);
        // startApi sits in finally so the API is restored even when an assertion fails.
        stopApi();
        try {
            refresh(pull);
            // Right after the call the pull is disabled while the request runs; the wait then
            // requires it to come back after the request fails.
            assertFalse(pull.isEnabled());
            waitFor(pull::isEnabled);
        } finally {
            startApi();
        }
    }

    @Test
    public void aTokenArrivingAfterHomeIsGoneIsIgnored() {
        rows(feed(), R.id.ver_RV_id, 2);
        Home home = (Home) ((ViewPager_Adp) Main_F.vp.getAdapter()).getItem(0);
        // A load is started and Home is removed before its answer arrives; idling then delivers
        // the answer to a fragment with no context, and the test passes if nothing throws.
        home.get_Home_Posts();
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        idle();
        assertNull(home.getContext());
    }

    @Test
    public void emptyFeedSelectsTheSearchTabAndShowsTheEmptyText() {
        // lone follows nobody and has no posts, so the feed has nothing to show.
        login(store.addUser("lone@x.com", "secret1", "Lone", "lone"));
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = m.findViewById(R.id.empty_response_text);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(1, Main_F.tl.getSelectedTabPosition());
    }

    @Test
    public void likeAndUnlikeStepTheLabelAndTheCount() {
        users();
        String fan = store.addUser("fan@x.com", "secret1", "Fan", "fan");
        // One existing like makes row 0 start at 1 Like, so the singular and plural labels are
        // both checked: 1 Like, then 2 Likes.
        store.like(post, fan);
        MainActivity m = feed();
        View row = rows(m, R.id.ver_RV_id, 2).getChildAt(0);
        assertEquals("1 Like", text(row, R.id.likes_count_id));
        LikeButton like = row.findViewById(R.id.like_id);
        like.performClick();
        // The label changes at once; the store only catches up later, as the wait below shows.
        assertEquals("2 Likes", text(row, R.id.likes_count_id));
        // scrolled away and back: the row is bound again
        rebind(row, 0);
        assertTrue(like.isLiked());
        assertEquals("2 Likes", text(row, R.id.likes_count_id));
        waitFor(() -> store.liked(post, me));
        assertEquals(2, store.likeCount(post));
        like.performClick();
        assertEquals("1 Like", text(row, R.id.likes_count_id));
        assertFalse(like.isLiked());
        waitFor(() -> !store.liked(post, me));
        assertEquals(1, store.likeCount(post));
    }

    @Test
    public void saveShowsASnackbarAndUnsaveDropsTheBookmark() {
        MainActivity m = feed();
        View row = rows(m, R.id.ver_RV_id, 2).getChildAt(0);
        row.findViewById(R.id.saved_id).performClick();
        // idle after the store has the bookmark lets the snackbar appear inside the row's corl_id
        // layout.
        waitFor(() -> store.saved(post, me));
        idle();
        assertEquals("Post Saved.", text(row.findViewById(R.id.corl_id), R.id.snackbar_text));
        rebind(row, 0);
        assertTrue(((LikeButton) row.findViewById(R.id.saved_id)).isLiked());
        row.findViewById(R.id.saved_id).performClick();
        waitFor(() -> !store.saved(post, me));
    }

    @Test
    public void inlineCommentIsRefusedWhenEmptyAndShownWhenSent() {
        MainActivity m = feed();
        View row = rows(m, R.id.ver_RV_id, 2).getChildAt(0);
        row.findViewById(R.id.post_id).performClick();
        // With the box empty the click only shows a toast and sends nothing.
        assertEquals("Comment cant be empty", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.edittext_id)).setText("nice one");
        row.findViewById(R.id.post_id).performClick();
        // The latest comment reads username then text; trim drops surrounding padding.
        assertEquals("me nice one", text(row, R.id.latest_comment).trim());
        assertEquals("", text(row, R.id.edittext_id));
        // The store must end with exactly this one comment on the post.
        waitFor(() -> store.commentTexts(post).equals(Arrays.asList("nice one")));
        // the row reused for the other post doesn't show the comment
        rebind(row, 1);
        assertEquals("", text(row, R.id.latest_comment));
    }

    @Test
    public void commentsScreenListsAddsAndDeletes() {
        MainActivity m = feed();
        // Added after the feed started but before the comments screen opens, so the screen must
        // load it itself.
        store.comment(post, po, "first!");
        rows(m, R.id.ver_RV_id, 2).getChildAt(0).findViewById(R.id.comment_id).performClick();
        Comment_Chat chat = next(m, Comment_Chat.class);
        RecyclerView rv = rows(chat, R.id.comments_rv_id, 1);
        assertEquals("po first!", text(rv.getChildAt(0), R.id.tv_id).trim());

        ((EditText) chat.findViewById(R.id.comment_et_id)).setText("mine");
        chat.findViewById(R.id.post_comment_id).performClick();
        // the list is reloaded (200 ms checks) once the comment's answer is in
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2;
        });
        assertEquals(Arrays.asList("first!", "mine"), store.commentTexts(post));

        // a long press on the new comment selects it; the delete icon removes it
        View second = rv.getChildAt(1);
        // A single ACTION_DOWN with no ACTION_UP, followed by a second of looper time, lets the
        // long press on the second row fire.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, second.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View delete = chat.findViewById(R.id.delete_id);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> store.commentTexts(post).equals(Arrays.asList("first!")));
        // Deleting drops the row from the list and hides the delete icon again, since nothing is
        // selected any more.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, delete.getVisibility());

        chat.findViewById(R.id.back_id).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void likesLabelListsLikersWithFollowStateAndSearchAndOpensProfiles() {
        MainActivity m = feed();
        String zed = store.addUser("zed@x.com", "secret1", "Zed Full", "zed");
        String fan = store.addUser("fan@x.com", "secret1", "Fan Full", "fan");
        store.follow(me, fan, true);
        store.like(post, zed);
        // me follows fan but not zed; both like the post, and fan is expected in row 0.
        store.like(post, fan);
        rows(m, R.id.ver_RV_id, 2).getChildAt(0).findViewById(R.id.likes_count_id).performClick();
        Post_Likes likes = next(m, Post_Likes.class);
        RecyclerView rv = rows(likes, R.id.likes_rv_id, 2);
        View first = rv.getChildAt(0);
        assertEquals("fan", text(first, R.id.user_name));
        // A followed liker gets no follow button and a Following label; an unfollowed liker gets a
        // Follow button.
        assertEquals(View.GONE, first.findViewById(R.id.follow_unfollow).getVisibility());
        assertEquals("Following", text(first, R.id.messege));
        assertEquals("Follow", text(rv.getChildAt(1), R.id.follow_unfollow));

        ((EditText) likes.findViewById(R.id.search_et_id)).setText("ZE");
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("Zed Full", text(row, R.id.full_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.follow_unfollow).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.messege).getVisibility());

        row.performClick();
        assertEquals(zed, next(likes, View_user_Profile.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void menuIconSharesTheAttachmentLink() {
        MainActivity m = feed();
        rows(m, R.id.ver_RV_id, 2).getChildAt(0).findViewById(R.id.menu_id).performClick();
        // The share goes through a chooser whose wrapped intent carries the full link: BASE_URL
        // followed by the post's stored path uploads/b.jpg.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(API_LINKS.BASE_URL + "uploads/b.jpg", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void postDetailShowsTheGivenUsersMarksAndBackPopsIt() {
        MainActivity m = feed();
        String fan = store.addUser("fan@x.com", "secret1", "Fan", "fan");
        store.like(post, fan);
        store.bookmark(post, fan);
        // me is logged in but fan is passed as the viewer, so the heart and bookmark show fan's
        // like and save.
        m.open_post_detail(post, fan);
        View row = rows(m, R.id.post_detail_rv_id, 1).getChildAt(0);
        assertEquals("second", text(row, R.id.post_desc_id));
        assertEquals("1 Like", text(row, R.id.likes_count_id));
        assertTrue(((LikeButton) row.findViewById(R.id.like_id)).isLiked());
        assertTrue(((LikeButton) row.findViewById(R.id.saved_id)).isLiked());
        // While the detail shows, the main pager is hidden; going back shows it again.
        assertEquals(View.GONE, MainActivity.vp.getVisibility());

        ((View) row.getParent().getParent()).findViewById(R.id.back_id).performClick();
        idle();
        assertNull(m.findViewById(R.id.post_detail_rv_id));
        assertEquals(View.VISIBLE, MainActivity.vp.getVisibility());
    }
}
