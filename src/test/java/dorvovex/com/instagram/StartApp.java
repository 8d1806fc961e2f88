/*
 * Builds the Main activity, lets pending work run and prints the text of every visible TextView on
 * its window. It then draws the whole decor view into a bitmap and writes it as a PNG. The native
 * graphics mode lets the draw produce real pixels, and the qualifiers fix the screen at 360x640 dp
 * at xhdpi's 2x density, which is 720 by 1280 pixels.
 */
package dorvovex.com.instagram;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dorvovex.com.instagram.Main_VP_Package.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Starts the app in its host (not a test of the normal run): the API stand-in, then Main under
// Robolectric; prints what the first screen shows and saves it to target/start-screen.png.
// mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Queued work runs before the views are read, so the print and the snapshot show the
        // screen after setup.
        idle();
        View decor = main.getWindow().getDecorView();
        System.out.println("First screen (" + main.getClass().getSimpleName() + "):");
        print(decor);

        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // This is a relative path, so it resolves against the working directory of the test run.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. A view that isShown reports as hidden is skipped
     * along with all its children, and views that are neither groups nor TextViews print nothing.
     */
    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty EditText prints its hint in brackets, so a field hinted Password shows as
            // "[Password]"; a missing hint shows as "[null]".
            String text = tv.getText().length() == 0 && tv instanceof EditText ? "[" + tv.getHint() + "]" : tv.getText().toString();
            System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
        }
    }
}
