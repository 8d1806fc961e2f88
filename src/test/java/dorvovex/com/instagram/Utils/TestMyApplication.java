package dorvovex.com.instagram.Utils;

import com.facebook.soloader.SoLoader;

// Robolectric picks this up instead of MyApplication: Fresco's native loader runs in test mode.
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        // Set before super.onCreate() so test mode is already on for anything that runs there.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
