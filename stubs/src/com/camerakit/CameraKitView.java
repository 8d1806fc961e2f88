// Stand-in for CameraKit's CameraKitView (not served by any registry). The camera is a device
// this host does not have, so the view is a dark area where the preview would be, and the
// lifecycle calls that would open and close the camera have nothing to open or close.
package com.camerakit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class CameraKitView extends View {

    public CameraKitView(Context context) {
        this(context, null);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(33, 33, 33));
    }

    // No camera device: there is no preview to start, resume or stop, and no permission to act on.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
