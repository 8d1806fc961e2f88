/*
 * Settings is the settings screen: a set of rows, a logout text and a back image, all sharing one
 * click handler. The notifications, privacy, account and help rows each replace the contents of
 * setting_ll_id with a new child fragment. Each swap goes through this fragment's child manager
 * and is recorded on its back stack, so those screens can pop themselves back to this list. The
 * logout text opens a dialog from four strings prepared in onCreateView. The back image pops the
 * manager that holds Settings.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import dorvovex.com.instagram.CodeClasses.AlertDialog;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Accounts;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Help_Packge.Help;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications.Notifications;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.PrivacyandSecurity;
import dorvovex.com.instagram.R;

public class Settings extends Fragment implements View.OnClickListener {
    View view;
    ImageView iv;
    LinearLayout noti_ll,privacy_ll,account_ll,help_ll,about_ll;
    TextView tv1,tv2;
    /**
     * These four strings are set once in onCreateView and passed unchanged to the dialog. pos_btn
     * carries literal b tags as part of its text.
     */
    String header,body,pos_btn,neg_btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.settings,container,false);
        iv=(ImageView)view.findViewById(R.id.iv_id);
        noti_ll=(LinearLayout)view.findViewById(R.id.noti_ll_id);
        privacy_ll=(LinearLayout)view.findViewById(R.id.privcay_ll_id);
        account_ll=(LinearLayout)view.findViewById(R.id.account_ll_id);
        help_ll=(LinearLayout)view.findViewById(R.id.help_ll_id);
        about_ll=(LinearLayout)view.findViewById(R.id.about_ll_id);
        tv1=(TextView)view.findViewById(R.id.add_acount_tv_id);
        tv2=(TextView)view.findViewById(R.id.logout_tv_id);

        // The strings are assigned before any listener is attached, so they are already set by the
        // time the logout text can be tapped.
        header="Remember Login Info";
        body="We'll remember the login info for username. You won't need to enter it when you log in again.";
        pos_btn="<b>Remember</b>";
        neg_btn="Not Now";

        // Only views given this listener reach onClick. A view looked up here without a
        // setOnClickListener call does not respond to taps.
        noti_ll.setOnClickListener(this);
        privacy_ll.setOnClickListener(this);
        account_ll.setOnClickListener(this);
        help_ll.setOnClickListener(this);

        iv.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.noti_ll_id:

                Notifications f=new Notifications();
                FragmentManager fm=getChildFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.addToBackStack(null);
                // The child manager finds setting_ll_id within this fragment's layout. replace
                // removes fragments already added to that container before adding the new one.
                ft.replace(R.id.setting_ll_id,f).commit();
                break;


            case R.id.privcay_ll_id:

                PrivacyandSecurity f1=new PrivacyandSecurity();
                FragmentManager fm1=getChildFragmentManager();
                FragmentTransaction ft1=fm1.beginTransaction();
                ft1.addToBackStack(null);
                ft1.replace(R.id.setting_ll_id,f1).commit();
                break;



            case R.id.account_ll_id:

                Accounts f2=new Accounts();
                FragmentManager fm2=getChildFragmentManager();
                FragmentTransaction ft2=fm2.beginTransaction();
                ft2.addToBackStack(null);
                // The pushed Accounts fragment later pops itself through its getFragmentManager,
                // which is this child manager, so its back image returns to this list.
                ft2.replace(R.id.setting_ll_id,f2).commit();
                break;



            case R.id.help_ll_id:

                Help f3=new Help();
                FragmentManager fm3=getChildFragmentManager();
                FragmentTransaction ft3=fm3.beginTransaction();
                ft3.addToBackStack(null);
                ft3.replace(R.id.setting_ll_id,f3).commit();
                break;

            case R.id.logout_tv_id:
                // The dialog gets the current activity as its context and the four strings
                // prepared in onCreateView; what its buttons do is up to
                // AlertDialog.showlistdialog.
                AlertDialog.showlistdialog(getActivity(),header,body,pos_btn,neg_btn);
                break;


            case R.id.iv_id:


                // This pops the manager that added Settings. Screens pushed into setting_ll_id are
                // on the child manager and are not popped one at a time first. Nothing happens if
                // that stack is empty.
                getFragmentManager().popBackStackImmediate();

                break;

        }

    }
}
