/*
 * Builds the notifications screen. It inflates the layout, fills a ViewPager adapter with two
 * child fragments, ties the tab bar to the pager and selects the second page.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.Following_Package.Notifi_Following;
import dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.You_Package.Notifi_You;
import dorvovex.com.instagram.R;

/**
 * Notifications tab: the pages Following and You under a tab bar, opening on You.
 */
public class Notification extends Fragment {

    View view;
    TabLayout tl;
    ViewPager vp;
    ViewPager_Adp adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.notification, null);

        tl = (TabLayout) view.findViewById(R.id.notification_tl_id);
        vp = (ViewPager) view.findViewById(R.id.notification_vp_id);

        // The child fragment manager owns the pages as fragments nested in this one, so they live
        // and die with this screen.
        adapter = new ViewPager_Adp(getChildFragmentManager());
        adapter.add_fragment(new Notifi_Following(), "Following");
        adapter.add_fragment(new Notifi_You(), "You");
        vp.setAdapter(adapter);
        // The tabs follow the pager, so a tap on a tab and a swipe on the pager select the same
        // page.
        tl.setupWithViewPager(vp);
        // Pages are indexed in add_fragment order, so index 1 is Notifi_You and index 0 is
        // Notifi_Following.
        vp.setCurrentItem(1);

        return view;
    }
}
