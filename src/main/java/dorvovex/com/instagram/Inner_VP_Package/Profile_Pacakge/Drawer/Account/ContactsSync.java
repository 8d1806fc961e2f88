/*
 * ContactsSync shows a fixed explanation of contact syncing with a bold tail. Its back image pops
 * the manager that added it, which is Accounts' child manager when opened from the Accounts list.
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

public class ContactsSync extends Fragment {
    View view;
    ImageView iv;
    TextView tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.contactsync, container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        tv = (TextView) view.findViewById(R.id.tv_id);

        // The b tags are markup inside the string, and Html.fromHtml turns them into a bold span.
        // "Learn more." is styled only and has no link or click handling.
        String msg = "To Help people connect on Instagram, your contacts are periodically synced and stored on our servers. You choose which ones to follow.<b>" + " Learn more. " + "</b>";

        tv.setText(Html.fromHtml(msg));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes this fragment and restores whatever fl_id held before it was
                // pushed.
                getFragmentManager().popBackStackImmediate();

            }
        });


        return view;
    }
}
