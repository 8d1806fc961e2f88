/*
 * Fragment page for how photos and videos of the user reach the profile. It inflates its layout,
 * renders a bold link inside the intro text and wires two taps. The back image pops the fragment
 * back stack, and the second text view opens the HidepicandVideos activity.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Photos_and_Videos_of_You;

import android.content.Intent;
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

public class Photosandvideosofyou  extends Fragment {

    ImageView iv;
    TextView tv,tv1;
    View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.photosandvideosofyou,container,false);
        iv=(ImageView)view.findViewById(R.id.iv_id);
        tv=(TextView)view.findViewById(R.id.tv_id);
        tv1=(TextView)view.findViewById(R.id.tv1_id);
        String text="Choose how you want photos and videos of you added to your profile. <b>Learn more.</b>";
        // Html.fromHtml turns the <b> tags into a bold span, so only "Learn more." shows bold.
        // Plain setText would show the tags as literal characters.
        tv.setText(Html.fromHtml(text));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),HidepicandVideos.class));
            }
        });

        return view;

    }
}
