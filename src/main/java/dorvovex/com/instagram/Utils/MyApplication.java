package dorvovex.com.instagram.Utils;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

//Single time initializing the Image caching library.
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity is created.
        Fresco.initialize(this);
    }

}
