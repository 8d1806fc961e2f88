/*
 * Acts as a menu of five notification categories plus a back control. Tapping a category swaps a
 * new screen fragment into the notifications_ll_id container through this fragment's child
 * fragment manager. It also records that swap on the child back stack, so a child screen such as
 * FromInstagram can pop itself and reveal this menu again. The back control instead pops the
 * manager that hosts this fragment.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications;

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

import dorvovex.com.instagram.R;

public class Notifications  extends Fragment implements View.OnClickListener{
    View view;
    ImageView iv;
TextView post_tv,foll_tv,direct_tv, frm_inst_tv,email_sms_tv;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.notifications,container,false);
iv=view.findViewById(R.id.iv_id);
        post_tv=view.findViewById(R.id.post_tv_id);
        foll_tv=view.findViewById(R.id.following_tv_id);
        direct_tv=view.findViewById(R.id.directmsg_tv_id);
        frm_inst_tv=view.findViewById(R.id.frm_inst_tv_id);
        email_sms_tv=view.findViewById(R.id.email_sms_tv_id);
iv.setOnClickListener(this);
post_tv.setOnClickListener(this);
foll_tv.setOnClickListener(this);
direct_tv.setOnClickListener(this);
frm_inst_tv.setOnClickListener(this);
email_sms_tv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_id:
                // Pops the most recent transaction of the parent manager, not the child one, so it
                // leaves this menu rather than closing an open category screen.
                getFragmentManager().popBackStackImmediate();
                break;

            case R.id.post_tv_id:
                PostStoriesComments f = new PostStoriesComments();
                // The child manager looks for notifications_ll_id inside this fragment's own view,
                // so that container must be part of the notifications layout.
                FragmentManager fm=getChildFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                // Putting the transaction on the back stack lets a popBackStackImmediate call on
                // the child manager undo the replace; without it a child screen could not return
                // to the menu.
                ft.addToBackStack(null);
                // commit only schedules the transaction, and each tap builds a fresh fragment with
                // its own back stack entry.
                ft.replace(R.id.notifications_ll_id,f).commit();
                break;

            case R.id.following_tv_id:
                FollowingandFollowers f1 = new FollowingandFollowers();
                FragmentManager fm1=getChildFragmentManager();
                FragmentTransaction ft1=fm1.beginTransaction();
                ft1.addToBackStack(null);
                ft1.replace(R.id.notifications_ll_id,f1).commit();
                break;

            case R.id.directmsg_tv_id:
                DirectMessages f2 = new DirectMessages();
                FragmentManager fm2=getChildFragmentManager();
                FragmentTransaction ft2=fm2.beginTransaction();
                ft2.addToBackStack(null);
                ft2.replace(R.id.notifications_ll_id,f2).commit();
                break;

            case R.id.frm_inst_tv_id:
                FromInstagram f3 = new FromInstagram();
                FragmentManager fm3=getChildFragmentManager();
                FragmentTransaction ft3=fm3.beginTransaction();
                ft3.addToBackStack(null);
                ft3.replace(R.id.notifications_ll_id,f3).commit();
                break;

            case R.id.email_sms_tv_id:
                EmailandSMS f4 = new EmailandSMS();
                FragmentManager fm4=getChildFragmentManager();
                FragmentTransaction ft4=fm4.beginTransaction();
                ft4.addToBackStack(null);
                ft4.replace(R.id.notifications_ll_id,f4).commit();
                break;
        }
    }
}
