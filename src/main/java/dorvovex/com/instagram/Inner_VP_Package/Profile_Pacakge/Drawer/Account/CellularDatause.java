/*
 * Shows a fixed notice about cellular data use. The message is rendered from HTML so its closing
 * phrase is bold, and tapping the back icon pops this fragment off the back stack.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account;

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
 * Static cellular data use screen; its back icon pops it.
 */
public class CellularDatause extends Fragment {
    View view;
    ImageView iv;
    TextView tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        view = inflater.inflate(R.layout.cellulardatause, container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        tv = (TextView) view.findViewById(R.id.tv_id);

        String msg = "Use less data when you're on a cellular network. Photos and videos may take longer to load.<b> Learn more.</b>";
        // Html.fromHtml turns the b tag into bold text. Passing the raw string would show the tag
        // as characters.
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
