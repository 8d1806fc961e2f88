/*
 * Shows the blocked accounts screen as a fragment whose only control is a back arrow. onCreateView
 * inflates the layout and makes the arrow pop the holding fragment manager's back stack. When
 * PrivacyandSecurity added this fragment, that pop reverses its replace and returns to the menu.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

public class Blockedaccounts extends Fragment{
    View view;
    ImageView iv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.blockedaccounts,container,false);
        iv = (ImageView) view.findViewById(R.id.iv_id);

        iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getFragmentManager().popBackStackImmediate();
            }
        });
        return view;
    }
}
