/*
 * Hosts a CameraKit preview page and forwards the fragment's lifecycle events and permission
 * results to CameraKitView. One image shows a toast and moves the pager in MainActivity to index
 * 1. The other image swaps a Settings fragment into fl_id through the child fragment manager.
 */
package dorvovex.com.instagram.Main_VP_Package;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.camerakit.CameraKitView;

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Settings;
import dorvovex.com.instagram.R;

public class Camera extends Fragment {

    View view;
    ImageView iv, iv1;
    CameraKitView cameraKit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so layout params from container are not applied to the root
        // view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.camera, null);

        iv = view.findViewById(R.id.iv_id);
        iv1 = view.findViewById(R.id.iv1_id);
        cameraKit = view.findViewById(R.id.camera);
        // The camera preview is started in onStart, so it starts again after onStop; the
        // lifecycle overrides below forward the events to CameraKitView.

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity(), "Toast", Toast.LENGTH_SHORT).show();
                // Reads the static pager field on MainActivity directly, so that field must be set
                // before this tap.
                MainActivity.vp.setCurrentItem(1);
            }
        });


        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Settings f = new Settings();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Added to the back stack so Back removes Settings and shows the camera page
                // again.
                ft.addToBackStack(null);
                ft.
                        replace(R.id.fl_id, f).
                        commit();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraKit.onStart();
    }

    @Override
    public void onStop() {

        // onDetach repeats this call, so a fragment that is stopped and then detached sends onStop
        // to the camera view twice.
        cameraKit.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {

        cameraKit.onResume();
        super.onResume();
    }

    @Override
    public void onDetach() {
        cameraKit.onStop();
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the camera view can react to the outcome of its camera permission request.
        cameraKit.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
