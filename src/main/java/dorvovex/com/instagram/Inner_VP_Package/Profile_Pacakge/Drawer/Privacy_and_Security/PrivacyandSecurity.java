/*
 * Serves as the privacy and security menu, a fragment that lists settings rows and routes a tap on
 * each to its screen. onCreateView binds the back arrow and the rows and registers the fragment
 * itself as their shared click listener, so onClick picks the destination from the view id. Some
 * rows open child fragments inside this fragment's own frame through its child fragment manager,
 * and others start separate activities.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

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

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Comment_Controls.Commentcontrols;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Photos_and_Videos_of_You.Photosandvideosofyou;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Story_Controls.StoryControls;
import dorvovex.com.instagram.R;


public class PrivacyandSecurity extends Fragment implements View.OnClickListener{

    View view;
    ImageView iv;
    /**
     * Each row field is bound in onCreateView to the view with the matching _tv_id; onClick tells
     * taps apart by those ids, not by the fields.
     */
    TextView acnt_prvcy,blckd_cntcs,photos_videos,story_cntrls,cmnts_cntrl,actvty_stats,security,
            pass,two_fctr,aces_data,dwnld_data,csh ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.privacyandsecurity,container,false);

        iv = (ImageView)view.findViewById(R.id.iv_id);
        acnt_prvcy = (TextView)view.findViewById(R.id.acnt_prvcy_tv_id);
        blckd_cntcs = (TextView)view.findViewById(R.id.blckd_cntcs_tv_id);
        photos_videos = (TextView)view.findViewById(R.id.photos_videos_tv_id);
        story_cntrls = (TextView)view.findViewById(R.id.story_cntrls_tv_id);
        cmnts_cntrl = (TextView)view.findViewById(R.id.cmnts_cntrl_tv_id);
        actvty_stats = (TextView)view.findViewById(R.id.actvty_stats_tv_id);
        security = (TextView)view.findViewById(R.id.security_tv_id);
        pass = (TextView)view.findViewById(R.id.pass_tv_id);
        two_fctr = (TextView)view.findViewById(R.id.two_fctr_tv_id);
        aces_data = (TextView)view.findViewById(R.id.aces_data_tv_id);
        dwnld_data = (TextView)view.findViewById(R.id.dwnld_data_tv_id);
        csh = (TextView)view.findViewById(R.id.csh_tv_id);

        // Registering this fragment for every view keeps the routing in one switch; a view added
        // to the layout does nothing until it is both registered here and given a case below.
        iv.setOnClickListener(this);
        acnt_prvcy.setOnClickListener(this);
        blckd_cntcs.setOnClickListener(this);
        photos_videos.setOnClickListener(this);
        story_cntrls.setOnClickListener(this);
        cmnts_cntrl.setOnClickListener(this);
        actvty_stats.setOnClickListener(this);
        security.setOnClickListener(this);
        pass.setOnClickListener(this);
        two_fctr.setOnClickListener(this);
        aces_data.setOnClickListener(this);
        dwnld_data.setOnClickListener(this);
        csh.setOnClickListener(this);


                return view;
    }

    @Override
    public void onClick(View v)
    {
     /*instantiation of fragment*/
        AccountPrivacy accountPrivacy;
        Blockedaccounts blockedaccounts;
        ActivityStatus activityStatus;

        StoryControls storyControls;
        Photosandvideosofyou photosandvideosofyou;

        switch (v.getId())
        {
            case R.id.iv_id:
                // Uses the manager that added this fragment, not the child manager, so it leaves
                // the menu itself rather than a screen opened from it.
                getFragmentManager().popBackStackImmediate();
                break;

            case R.id.acnt_prvcy_tv_id:

                // Each case builds a fresh fragment, so every visit starts with no state left from
                // an earlier one.
                accountPrivacy = new AccountPrivacy();
                // The child manager places the new screen in prvacy_sec_fl_id, which must be
                // inside this fragment's own layout, and ties the child's lifetime to this
                // fragment.
                FragmentManager fm1 = getChildFragmentManager();
                FragmentTransaction ft1 = fm1.beginTransaction();
                // addToBackStack(null) makes the replace reversible: the back arrows in
                // AccountPrivacy and Blockedaccounts pop this same child manager and restore the
                // frame, and without the entry their pop would find nothing to undo.
                ft1.addToBackStack(null);
                ft1.replace(R.id.prvacy_sec_fl_id,accountPrivacy).commit();
                break;

            case R.id.blckd_cntcs_tv_id:
                blockedaccounts = new Blockedaccounts();
                FragmentManager fm2 = getChildFragmentManager();
                FragmentTransaction ft2 = fm2.beginTransaction();
                ft2.addToBackStack(null);
                ft2.replace(R.id.prvacy_sec_fl_id,blockedaccounts).commit();
                break;

            case R.id.actvty_stats_tv_id:
                activityStatus = new ActivityStatus();
                FragmentManager fm3 = getChildFragmentManager();
                FragmentTransaction ft3 = fm3.beginTransaction();
                ft3.addToBackStack(null);
                ft3.replace(R.id.prvacy_sec_fl_id,activityStatus).commit();
                break;

            case R.id.story_cntrls_tv_id:
                storyControls = new StoryControls();
                FragmentManager fm4 = getChildFragmentManager();
                FragmentTransaction ft4 = fm4.beginTransaction();
                ft4.addToBackStack(null);
                ft4.replace(R.id.prvacy_sec_fl_id,storyControls).commit();
                break;

            case R.id.photos_videos_tv_id:
                photosandvideosofyou = new Photosandvideosofyou();
                FragmentManager fm5 = getChildFragmentManager();
                FragmentTransaction ft5 = fm5.beginTransaction();
                ft5.addToBackStack(null);
                ft5.replace(R.id.prvacy_sec_fl_id,photosandvideosofyou).commit();

                break;

            case R.id.cmnts_cntrl_tv_id:
                // Rows from here down start a separate activity over the host instead of using the
                // frame; Password, SearchHistory and Two_Factor_Auth come back here by calling
                // finish from their back arrows.
                startActivity(new Intent(getActivity(),Commentcontrols.class));
                break;

            case R.id.csh_tv_id:
                startActivity(new Intent(getActivity(),SearchHistory.class));
                break;

            case R.id.dwnld_data_tv_id:
                startActivity(new Intent(getActivity(),DownloadData.class));
                break;

            case R.id.security_tv_id:
                startActivity(new Intent(getActivity(),Security.class));
                break;

            case R.id.two_fctr_tv_id:
                startActivity(new Intent(getActivity(),Two_Factor_Auth.class));
                break;

            case R.id.pass_tv_id:
                startActivity(new Intent(getActivity(),Password.class));
                break;
        }
    }
}
