/*
 * Shows a fixed explanation of the activity status setting. The text is rendered from HTML with a
 * bold closing phrase, and tapping the back icon pops this fragment off the back stack.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;

/**
 * Static activity status screen; its back icon pops it.
 */
public class ActivityStatus extends Fragment {
    View view;
    ImageView iv;
    TextView tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view it gets back from
        // onCreateView.
        view = inflater.inflate(R.layout.activitystatus, container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        tv = (TextView) view.findViewById(R.id.tv_id);

        String msg = "Let the people you follow and the people you write to see when you last used PhotoShare. With this off, you won't see when they were last here either.<b> Learn more.</b>";
        // The message holds a b tag, so it goes through Html.fromHtml to show that phrase in bold
        // rather than the raw tag.
        tv.setText(Html.fromHtml(msg));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the manager that added this screen, returning to the list it was opened from.
                getFragmentManager().popBackStackImmediate();
            }
        });

        return view;
    }
}
