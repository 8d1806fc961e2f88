package dorvovex.com.instagram;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;
import stubs.api.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// Starts the API stand-in once, empties it before each test, and waits for Volley's answers.
public abstract class AppTestBase {

    protected static Store store;
    private static ApiServer server;

    @BeforeClass
    public static void startApi() {
        // Runs once per test class; the store is shared by its tests.
        server = ApiServer.start();
        store = server.store();
    }

    // Each Robolectric sandbox has its own copy of the server's classes, so the port is freed.
    @AfterClass
    public static void stopApi() {
        server.stop();
    }

    @Before
    public void resetApi() {
        // Every test starts with no users or posts, whatever earlier tests added.
        store.reset();
        // Picasso takes its context from this provider, which the test runtime does not start by
        // itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    // Stores the user's login answer as the app does after logging in.
    protected static void login(String userId) {
        try {
            // Shaped as SharedPrefrence.get_user reads it, so the id, name and image getters find
            // this user.
            JSONObject answer = new JSONObject().put("code", "200")
                    .put("msg", new JSONObject().put("User", store.user(userId)));
            SharedPrefrence.save_info_share(RuntimeEnvironment.getApplication(), answer.toString(),
                    SharedPrefrence.shared_user_FB_login_data_key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // One new holder of the list, bound to each position in turn, as scrolling reuses a row.
    @SuppressWarnings("unchecked")
    protected static View bindInTurn(RecyclerView rv, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adp = rv.getAdapter();
        // View type 0 is assumed for every position.
        RecyclerView.ViewHolder holder = adp.createViewHolder(rv, 0);
        for (int position : positions) adp.bindViewHolder(holder, position);
        return holder.itemView;
    }

    // Binds the row's holder again to that position, as when it is scrolled away and back.
    @SuppressWarnings("unchecked")
    protected static void rebind(View row, int position) {
        // The row must be a direct child of its RecyclerView.
        RecyclerView rv = (RecyclerView) row.getParent();
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(rv.getChildViewHolder(row), position);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the condition holds; fails after 10 s.
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, since answers arrive from Volley's threads while the main looper
        // is run here.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                // A short pause, so network threads move on between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
