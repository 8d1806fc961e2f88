/*
 * Runs the whole sharing path on Robolectric against the stubbed API. The store gets a user who
 * follows a friend with one post, and the public pictures folder gets two pictures and a text file
 * with set ages. The test drives the gallery tab, checks the order and decoding of its cells,
 * picks the older picture, fills in the new post and shares it. It then checks the stored answer,
 * the uploaded bytes, the selected tab and, in a fresh MainActivity, the feed's first row.
 */
package dorvovex.com.instagram.Inner_VP_Package.Add_picture_Package;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.AppTestBase;
import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Sharing a new post: Gallery lists the pictures folder, the picked one goes to New_Post, Share
// uploads it, closes the screen, selects Home, and Home lists the post first.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewPostTest extends AppTestBase {

    // A picture file of one colour, written in the format that its name gives.
    private static File picture(File dir, String name, int colour, long agoMs) throws Exception {
        // Each picture is 40 by 30 and one flat colour, so its centre pixel alone tells which file
        // a cell shows.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Any name not ending in ".png" is written as JPEG at quality 100, notes.txt included,
            // so the gallery is expected to leave that file out even though its content is a
            // picture.
            b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The ages set the order: older is 60 s old, newer 30 s and notes.txt 10 s, so the text
        // file is the most recent of the three.
        f.setLastModified(System.currentTimeMillis() - agoMs);
        return f;
    }

    // Whether the view shows a decoded picture of that colour, not the (grey) placeholder.
    private static boolean shows(ImageView v, int colour) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The summed channel difference must stay under 12, which tolerates small shifts from JPEG
        // compression: red decoded as (252, 2, 1) gives 3 + 2 + 1 = 6 and passes, while a grey
        // placeholder fails.
        return Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
                + Math.abs(Color.blue(c) - Color.blue(colour)) < 12;
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The loop reads until read returns -1 at the end of the stream, copying at most 4096
            // bytes per pass.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void pickedPictureIsSharedAndHomeListsItFirst() throws Exception {
        String me = store.addUser("me@x.com", "secret1", "Me", "me");
        String friend = store.addUser("fr@x.com", "secret1", "Fr", "fr");
        store.follow(me, friend, true);
        store.addPost(friend, "friend's post", "uploads/f.jpg");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File older = picture(dir, "older.jpg", Color.RED, 60000);
        File newer = picture(dir, "newer.png", Color.BLUE, 30000);
        picture(dir, "notes.txt", Color.GREEN, 10000);
        login(me);

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the gallery page of Main_F's pager, which the next line fetches from the same
        // adapter position.
        Main_F.tl.getTabAt(2).select();
        Gallery gallery = (Gallery) ((ViewPager_Adp) Main_F.vp.getAdapter()).getItem(2);
        RecyclerView grid = gallery.getView().findViewById(R.id.gallery_rv_id);
        // The gallery fills its grid asynchronously, so the test waits for two cells: the JPEG and
        // PNG files, without notes.txt.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), gallery.images);
        ImageView cell = grid.getChildAt(1).findViewById(R.id.gallery_item_iv_id);
        // Position 1 holds the older, red picture because the list runs newest first; this wait
        // also covers the picture loading after the cell appears.
        waitFor(() -> shows(cell, Color.RED));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        gallery.getView().findViewById(R.id.gallery_next_id).performClick();
        // Next starts New_Post from MainActivity, with the chosen file's absolute path as the
        // "path" extra.
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(New_Post.class.getName(), intent.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), intent.getStringExtra("path"));

        New_Post post = Robolectric.buildActivity(New_Post.class, intent).setup().get();
        ((EditText) post.findViewById(R.id.new_post_caption_id)).setText("At the lake");
        ((EditText) post.findViewById(R.id.new_post_location_id)).setText("Lahore");
        post.findViewById(R.id.new_post_share_id).performClick();
        // Waiting for isFinishing lets the upload run on the looper before the store is checked.
        waitFor(post::isFinishing);

        // The store now holds the friend's post and the new one, and the next assertions expect
        // the new one first.
        assertEquals(2, store.postIds().size());
        JSONObject answer = new JSONObject(SharedPrefrence.get_offline(post, SharedPrefrence.share_post_key))
                .getJSONObject("msg").getJSONObject("Post");
        assertEquals(store.postIds().get(0), answer.getString("id"));
        assertEquals(me, answer.getString("user_id"));
        assertEquals("At the lake", answer.getString("caption"));
        assertEquals("Lahore", answer.getString("location_string"));
        // The answer's attachment path is fetched from the stub server and must match the file
        // byte for byte, which shows the upload sent the file unchanged.
        assertArrayEquals(Files.readAllBytes(older.toPath()), get(API_LINKS.BASE_URL + answer.getString("attachment")));
        // After sharing, Main_F is on tab 0, the Home tab.
        assertEquals(0, Main_F.tl.getSelectedTabPosition());

        // A second MainActivity loads the feed anew, so its first row shows the post as the API
        // now returns it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = again.findViewById(R.id.ver_RV_id);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2 && feed.getChildCount() > 0);
        assertEquals("At the lake", ((TextView) feed.getChildAt(0).findViewById(R.id.post_desc_id)).getText().toString());
    }
}
