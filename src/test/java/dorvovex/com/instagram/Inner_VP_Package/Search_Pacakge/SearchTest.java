/*
 * Checks the Search tab of the main shell. It seeds one post by the logged-in user and two by
 * another user, opens MainActivity, selects tab 1 and takes the Search fragment from the pager's
 * adapter. It then checks that the grid holds only the other user's posts, newest first, and that
 * the trending row is filled. Finally it taps the first grid cell and follows it into Post_Detail,
 * checking the post id it receives and the description it shows.
 */
package dorvovex.com.instagram.Inner_VP_Package.Search_Pacakge;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Post_Detail;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The Search tab: other users' posts in the grid, the trending row, a tap opens the post.
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    @Test
    public void gridShowsOthersPostsNewestFirstAndOpensOne() {
        String me = store.addUser("me@x.com", "secret1", "Me", "me");
        String other = store.addUser("ot@x.com", "secret1", "Ot", "ot");
        // The user's own post sits between the other two, so the grid should skip it and put
        // "newer" before "older".
        String older = store.addPost(other, "older", "uploads/a.jpg");
        store.addPost(me, "mine", "uploads/b.jpg");
        String newer = store.addPost(other, "newer", "uploads/c.jpg");
        login(me);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is selected before the fragment is read, because the checks below use its view
        // through getView().
        Main_F.tl.getTabAt(1).select();
        Search search = (Search) ((ViewPager_Adp) Main_F.vp.getAdapter()).getItem(1);

        TwoWayView grid = search.getView().findViewById(R.id.search_twv_id);
        // The grid is only read once it has exactly two cells, one for each of the other user's
        // posts; the user's own post adds none.
        waitFor(() -> grid.getChildCount() == 2);
        // The model list behind the grid is compared by id: "newer", added last, comes first, then
        // "older".
        assertEquals(Arrays.asList(newer, older),
                search.user_posts.stream().map(Grid_Data_Model_user_posts::getId).collect(Collectors.toList()));

        RecyclerView trend = search.getView().findViewById(R.id.search_trend_rv_id);
        assertTrue(trend.getChildCount() > 0);
        // Only the first trending row is checked, and its text must read "trending 0".
        assertEquals("trending 0", ((TextView) trend.getChildAt(0).findViewById(R.id.search_item_text_id)).getText().toString());

        // Adapter position 0 is the newer post, as the order check above showed, so the tap should
        // open that post.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title).performClick();
        // The tap's fragment change is allowed to run before the container is inspected.
        idle();
        Fragment detail = m.getSupportFragmentManager().findFragmentById(R.id.main_container_id);
        assertTrue(detail instanceof Post_Detail);
        // The detail fragment learns which post to show from its "post_id" argument.
        assertEquals(newer, detail.getArguments().getString("post_id"));
        RecyclerView rv = m.findViewById(R.id.post_detail_rv_id);
        // The detail list is read only after it has exactly one row, the tapped post, whose
        // description must be "newer".
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("newer", ((TextView) rv.getChildAt(0).findViewById(R.id.post_desc_id)).getText().toString());
    }
}
