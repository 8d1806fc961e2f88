/*
 * LinkedAcnts displays the fixed linked accounts layout. Its only behaviour is the back image,
 * which pops this fragment off the back stack of the manager that added it.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

public class LinkedAcnts extends Fragment {
    View view;
    ImageView iv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.linkedacnts, container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When pushed by Accounts, this undoes that replace transaction and shows the
                // earlier contents of the container again.
                getFragmentManager().popBackStackImmediate();

            }
        });


        return view;
    }
}
