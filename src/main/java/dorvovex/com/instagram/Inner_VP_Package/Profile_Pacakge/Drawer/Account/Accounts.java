/*
 * Accounts shows the account settings list and routes each tapped row to its screen. Most rows
 * replace the contents of the fl_id container with a new child fragment through this fragment's
 * child manager, recording each swap on that manager's back stack. The close friends and
 * verification rows start separate activities instead. The back image pops the manager that holds
 * this fragment. When it was opened from Settings, that is Settings' child manager, so the pop
 * returns to the settings list.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account;

import android.content.Intent;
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
import android.widget.TextView;

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Close_Friends.Closefriends;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Language.Language;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Posts_you_liked.Postsyouliked;
import dorvovex.com.instagram.R;

/**
 * Each field is filled in onCreateView and read only through its click listener. Every view is
 * matched to its row by its resource id in onClick.
 */
public class Accounts extends Fragment implements View.OnClickListener {
    View view;
    ImageView iv;
    TextView saved_tv, cls_frnds_tv, lan_tv, cntc_sync_tv, linked_tv, cellular_tv, orginal_tv, req_ver_tv,puhl_tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last argument is false because the framework attaches the returned view itself, and
        // attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.accounts, container, false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        saved_tv = (TextView) view.findViewById(R.id.saved_tv_id);
        cls_frnds_tv = (TextView) view.findViewById(R.id.cls_frnds_tv_id);
        lan_tv = (TextView) view.findViewById(R.id.lan_tv_id);
        cntc_sync_tv = (TextView) view.findViewById(R.id.cntc_sync_tv_id);
        linked_tv = (TextView) view.findViewById(R.id.linked_tv_id);
        cellular_tv = (TextView) view.findViewById(R.id.cellular_tv_id);
        orginal_tv = (TextView) view.findViewById(R.id.orginal_tv_id);
        req_ver_tv = (TextView) view.findViewById(R.id.req_ver_tv_id);
        puhl_tv = (TextView) view.findViewById(R.id.puhl_tv_id);

        // The back image and all rows share this fragment as their listener, so any new row needs
        // both a setOnClickListener call here and a matching case in onClick.
        iv.setOnClickListener(this);
        saved_tv.setOnClickListener(this);
        cls_frnds_tv.setOnClickListener(this);
        lan_tv.setOnClickListener(this);
        cntc_sync_tv.setOnClickListener(this);
        linked_tv.setOnClickListener(this);
        cellular_tv.setOnClickListener(this);
        orginal_tv.setOnClickListener(this);
        req_ver_tv.setOnClickListener(this);
        puhl_tv.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        // Every row with a case runs exactly one action; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.saved_tv_id:
                Saved f = new Saved();
                // The child manager looks up fl_id inside this fragment's own inflated view, so
                // that id must exist in the accounts layout or the commit fails when it runs.
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Recording the transaction before commit lets a pop undo the replace and restore
                // the earlier contents of fl_id. The entry has no name, so it can only be popped
                // in order.
                ft.addToBackStack(null);
                ft.replace(R.id.fl_id, f).commit();
                break;

            case R.id.cls_frnds_tv_id:
                // This opens as its own activity rather than a child fragment, so the system back
                // button finishes it and leaves this fragment's back stack unchanged.
                startActivity(new Intent(getActivity(), Closefriends.class));

                break;

            case R.id.lan_tv_id:
                Language f1 = new Language();
                FragmentManager fm1 = getChildFragmentManager();
                FragmentTransaction ft1 = fm1.beginTransaction();
                ft1.addToBackStack(null);
                ft1.replace(R.id.fl_id, f1).commit();

                break;

            case R.id.cntc_sync_tv_id:
                ContactsSync f2 = new ContactsSync();
                FragmentManager fm2 = getChildFragmentManager();
                FragmentTransaction ft2 = fm2.beginTransaction();
                ft2.addToBackStack(null);
                ft2.replace(R.id.fl_id, f2).commit();

                break;

            case R.id.linked_tv_id:
                LinkedAcnts f3 = new LinkedAcnts();
                FragmentManager fm3 = getChildFragmentManager();
                FragmentTransaction ft3 = fm3.beginTransaction();
                ft3.addToBackStack(null);
                ft3.replace(R.id.fl_id, f3).commit();

                break;

            case R.id.cellular_tv_id:
                CellularDatause f4 = new CellularDatause();
                FragmentManager fm4 = getChildFragmentManager();
                FragmentTransaction ft4 = fm4.beginTransaction();
                ft4.addToBackStack(null);
                ft4.replace(R.id.fl_id, f4).commit();

                break;

            case R.id.orginal_tv_id:
                OriginalPosts f5 = new OriginalPosts();
                FragmentManager fm5 = getChildFragmentManager();
                FragmentTransaction ft5 = fm5.beginTransaction();
                ft5.addToBackStack(null);
                ft5.replace(R.id.fl_id, f5).commit();

                break;

            case R.id.req_ver_tv_id:
                startActivity(new Intent(getActivity(), Req_Ver.class));


                break;

            case R.id.puhl_tv_id:
                Postsyouliked f6 = new Postsyouliked();
                FragmentManager fm6 = getChildFragmentManager();
                FragmentTransaction ft6 = fm6.beginTransaction();
                ft6.addToBackStack(null);
                ft6.replace(R.id.fl_id, f6).commit();

                break;

            case R.id.iv_id:
                // This pops the manager containing this fragment, not its child manager. Any
                // screens this fragment opened in fl_id are not popped one by one first.
                // popBackStackImmediate runs synchronously and does nothing when that stack is
                // empty.
                getFragmentManager().popBackStackImmediate();


                break;


        }

    }
}
