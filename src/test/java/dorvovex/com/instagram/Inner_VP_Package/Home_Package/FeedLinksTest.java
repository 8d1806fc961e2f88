/*
 * Drives the app's screens under Robolectric against the test store inherited from AppTestBase.
 * Each test seeds users, follows and posts through store, logs a user in, starts MainActivity and
 * clicks through a feed row to check where each link leads. setUpFeed has to run before anything
 * that reads me or poster, since it fills both and logs the viewer in. Navigation is checked by
 * next(), which takes the intent the previous screen started, asserts its target class, then
 * builds that activity from the same intent so the test can keep clicking there.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Share_Bottom_Sheet.Share_Bottom_Sheet;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.ViewStory;
import dorvovex.com.instagram.Inner_VP_Package.View_User_profile.View_user_Profile;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.Main_VP_Package.chat_with_friends.Chat_with_friends;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.View_Tag.View_Tag_Detail;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// What a feed row leads to: sharing to a follower's inbox, hashtags, posters' profiles, stories,
// and the Camera and Chat pages.
@RunWith(RobolectricTestRunner.class)
public class FeedLinksTest extends AppTestBase {

    /**
     * Store ids of the viewing user and of the user they follow, filled by setUpFeed and compared
     * against by the tests afterwards.
     */
    private String me, poster;

    // "me" follows "po", who posted "hello #sun".
    private String setUpFeed() {
        me = store.addUser("me@x.com", "secret1", "Me Full", "me");
        poster = store.addUser("po@x.com", "secret1", "Po Full", "po");
        // Passing true makes the follow accepted rather than a pending request, which is what lets
        // po's post reach me's feed.
        store.follow(me, poster, true);
        String post = store.addPost(poster, "hello #sun", "uploads/a.jpg");
        // Login comes last so the session belongs to me and every MainActivity built afterwards
        // loads me's feed.
        login(me);
        return post;
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its fragments begin
        // loading; each call yields a new activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The list with that id once it shows at least that many rows.
    private static RecyclerView list(Activity a, int id, int rows) {
        // The lookup is part of the condition because the list may not be inflated yet, and
        // getChildCount on a null view would throw; child count counts laid-out rows, so rows
        // means at least that many on screen.
        waitFor(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getChildCount() >= rows);
        return a.findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // idle() is called before reading so work queued by the click is processed first; if
        // nothing was started getNextStartedActivity returns null and the next line throws instead
        // of failing the assertion.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Rebuilding from the app's own intent carries its extras, such as user_id or search, into
        // the target as the app sent them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void sharedPostReachesTheFollowersInboxAndOpensThere() throws Exception {
        String post = setUpFeed();
        String fan = store.addUser("fan@x.com", "secret1", "Fan", "fan");
        store.follow(fan, me, true);
        // With two followers the share sheet must show exactly two rows; the assertions below
        // expect fan, the first one added, at position 1.
        store.follow(store.addUser("fan2@x.com", "secret1", "Fan2", "fan2"), me, true);
        MainActivity m = main();
        list(m, R.id.ver_RV_id, 1).getChildAt(0).findViewById(R.id.share_id).performClick();
        idle();
        // The sheet is found among the activity's support fragments by type; get() throws
        // NoSuchElementException if the share click added none.
        Fragment sheet = m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Share_Bottom_Sheet).findFirst().get();
        RecyclerView followers = sheet.getView().findViewById(R.id.followers_rv_id);
        waitFor(() -> followers.getChildCount() == 2);
        View sent = followers.getChildAt(1);
        assertEquals("fan", text(sent, R.id.tv_id));
        sent.findViewById(R.id.btn_send).performClick();
        // Sending is verified in the store: exactly one message for fan, whose post_id is the
        // shared post.
        waitFor(() -> store.messages(fan).size() == 1);
        assertEquals(post, store.messages(fan).get(0).getString("post_id"));
        // the row reused for the other follower offers Send; back on the first it shows Sent
        rebind(sent, 0);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.btn_after_send).getVisibility());
        rebind(sent, 1);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.btn_after_send).getVisibility());

        // Switching the session to fan and building a fresh MainActivity checks the message from
        // the receiving side.
        login(fan);
        m = main();
        m.open_inbox();
        RecyclerView inbox = list(m, R.id.inbox_rv_id, 1);
        View row = inbox.getChildAt(0);
        assertEquals("me", text(row, R.id.user_name));
        assertEquals("sent you a post", text(row, R.id.msg_id));
        // The row opens the post detail inside the same activity, so its list is looked up in m
        // rather than through next().
        row.performClick();
        View detail = list(m, R.id.post_detail_rv_id, 1).getChildAt(0);
        assertEquals("hello #sun", text(detail, R.id.post_desc_id));
        m.findViewById(R.id.back_id).performClick();
        idle();
        ((View) inbox.getParent()).findViewById(R.id.iv_id).performClick();   // the inbox's back icon
        idle();
        // findViewById still finds hidden views, so a null here shows the inbox was taken out of
        // the view tree, not merely hidden.
        assertEquals(null, m.findViewById(R.id.inbox_rv_id));
    }

    @Test
    public void captionHashtagOpensTheTagWithItsPosts() {
        setUpFeed();
        String other = store.addUser("ot@x.com", "secret1", "Ot", "ot");
        // Along with hello #sun there are now three captions with a tag starting with sun in some
        // case; the tag page below must list exactly two, with #Sun again first.
        store.addPost(other, "#Sun again", "uploads/b.jpg");
        store.addPost(other, "#sunny", "uploads/c.jpg");
        MainActivity m = main();
        TextView caption = list(m, R.id.ver_RV_id, 1).getChildAt(0).findViewById(R.id.post_desc_id);
        Spanned s = (Spanned) caption.getText();
        // The caption carries a single hashtag, so the first clickable span is the #sun one.
        ClickableSpan span = s.getSpans(0, s.length(), ClickableSpan.class)[0];
        // The tag is drawn apart from the row's white background and from the caption.
        TextPaint paint = new TextPaint();
        // updateDrawState writes the span's colour into a fresh paint, so both checks compare the
        // tag's own colour.
        span.updateDrawState(paint);
        assertNotEquals(Color.WHITE, paint.getColor());
        assertNotEquals(caption.getCurrentTextColor(), paint.getColor());
        span.onClick(caption);

        View_Tag_Detail tag = next(m, View_Tag_Detail.class);
        // The search extra holds the tag without # and in lower case, while the page title shows
        // it with the #.
        assertEquals("sun", tag.getIntent().getStringExtra("search"));
        assertEquals("#sun", text(tag.getWindow().getDecorView(), R.id.tag_name_id));
        RecyclerView rv = list(tag, R.id.tag_rv_id, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("#Sun again", text(rv.getChildAt(0), R.id.post_desc_id));
    }

    @Test
    public void postersNameOpensTheProfileAndFollowSendsARequest() {
        setUpFeed();
        MainActivity m = main();
        list(m, R.id.ver_RV_id, 1).getChildAt(0).findViewById(R.id.username_id).performClick();
        View_user_Profile p = next(m, View_user_Profile.class);
        // The title fills in after loading, so the wait for po comes before reading the follow
        // button, which reads Following because me follows po.
        waitFor(() -> text(p.getWindow().getDecorView(), R.id.title_id).equals("po"));
        assertEquals("Following", ((TextView) p.findViewById(R.id.follow_btn_id)).getText().toString());

        // a stranger's photo on a tag page: not followed yet
        String other = store.addUser("ot@x.com", "secret1", "Ot Full", "ot");
        store.addPost(other, "#sun too", "uploads/b.jpg");
        // other follows poster and nobody follows other, giving the following count of 1 and
        // followers count of 0 checked below.
        store.follow(other, poster, true);
        View_Tag_Detail tag = Robolectric.buildActivity(View_Tag_Detail.class,
                new Intent().putExtra("search", "sun")).setup().get();
        // Row 0 must be other's post, as the full name asserted on the opened profile confirms.
        list(tag, R.id.tag_rv_id, 1).getChildAt(0).findViewById(R.id.prof_photo_id).performClick();
        View_user_Profile q = next(tag, View_user_Profile.class);
        TextView follow = q.findViewById(R.id.follow_btn_id);
        waitFor(() -> follow.getText().toString().equals("Follow"));
        assertEquals("Ot Full", ((TextView) q.findViewById(R.id.full_name_id)).getText().toString());
        assertEquals("1", ((TextView) q.findViewById(R.id.posts_count_id)).getText().toString());
        assertEquals("0", ((TextView) q.findViewById(R.id.followers_count_id)).getText().toString());
        assertEquals("1", ((TextView) q.findViewById(R.id.following_count_id)).getText().toString());
        list(q, R.id.prof_linear_rv_id, 1);
        follow.performClick();
        // The label turns to Requested at once on click, so it is asserted before waiting for the
        // store to record the request.
        assertEquals("Requested", follow.getText().toString());
        waitFor(() -> store.followStatus(me, other).equals("Requested"));

        // one's own profile offers no Follow
        View_user_Profile own = Robolectric.buildActivity(View_user_Profile.class,
                new Intent().putExtra("user_id", me)).setup().get();
        waitFor(() -> text(own.getWindow().getDecorView(), R.id.title_id).equals("me"));
        assertEquals(View.GONE, own.findViewById(R.id.follow_btn_id).getVisibility());
    }

    @Test
    public void addedStoryShowsInTheStripAndPlaysThrough() {
        setUpFeed();
        store.addStory(me, "uploads/s0.jpg");
        store.addStory(poster, "uploads/p0.jpg");   // in the strip, not in my ViewStory
        // This activity is built only to hand Add_Story_API an Activity.
        Activity any = Robolectric.buildActivity(Chat_with_friends.class).setup().get();
        // Clearing res first means the wait below passes only once this call has set it.
        Variables.res = null;
        API_Calling_methods.Add_Story_API(me, "uploads/s1.jpg", "image", any);
        waitFor(() -> Variables.res != null);
        MainActivity m = main();
        RecyclerView strip = list(m, R.id.ver_RV_id, 1).getChildAt(0).findViewById(R.id.hor_RV_id);
        // Both a laid-out row and an adapter count of exactly three are required before row 0,
        // which belongs to me, is tapped.
        waitFor(() -> strip.getChildCount() > 0 && strip.getAdapter().getItemCount() == 3);
        strip.getChildAt(0).findViewById(R.id.imageview_id).performClick();

        ViewStory story = next(m, ViewStory.class);
        assertEquals(me, story.getIntent().getStringExtra("user_id"));
        TextView name = story.findViewById(R.id.user_name);
        waitFor(() -> name.getText().toString().equals("me"));
        // Two taps cover me's two stories: the first moves on without closing, the second, past
        // the last, finishes ViewStory.
        story.findViewById(R.id.story_RL).performClick();
        assertFalse(story.isFinishing());
        story.findViewById(R.id.story_RL).performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void cameraIconShowsTheCameraPageAndChatRowsOpenAChat() {
        setUpFeed();
        MainActivity m = main();
        m.findViewById(R.id.camera_id).performClick();
        // vp is a static pager on MainActivity; the camera icon is expected to switch it to page
        // 0.
        assertEquals(0, MainActivity.vp.getCurrentItem());

        // Row 1 is tapped, so the chats list must show at least two rows first.
        list(m, R.id.chats_friends, 2).getChildAt(1).performClick();
        Chat_with_friends chat = next(m, Chat_with_friends.class);
        chat.findViewById(R.id.iv_id).performClick();
        assertTrue(chat.isFinishing());
    }
}
