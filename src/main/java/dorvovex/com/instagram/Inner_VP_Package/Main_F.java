/*
 * Builds a five-page tabbed screen. It inflates a layout, fills a ViewPager_Adp with Home, Search,
 * Gallery, Notification and Profile fragments, binds that adapter to the TabLayout, and gives each
 * tab an icon view. A tab listener swaps each tab's icon between filled and outline forms and
 * calls setPagingEnabled(false) on MainActivity's static pager. The pager and tab layout are
 * static fields, so other classes can reach the current ones, and each onCreateView replaces them.
 * open_chat pushes a Chat_inbox_F into the Main_RL container.
 */
package dorvovex.com.instagram.Inner_VP_Package;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inbox.Chat_inbox_F;
import dorvovex.com.instagram.Inner_VP_Package.Add_picture_Package.Gallery;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home;
import dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.Notification;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Profile;
import dorvovex.com.instagram.Inner_VP_Package.Search_Pacakge.Search;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Utils.Callback_upload;

public class Main_F extends Fragment implements   Callback_upload {
    TabHost mTabHost;
    View view;
    /**
     * Static, so it holds the pager from the most recent onCreateView, and it is null for any
     * caller that reads it before the first one.
     */
    public static Custom_Viewpager vp;
    public static  TabLayout tl;
    ViewPager_Adp adapter;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the root's layout_ attributes are not resolved against
        // a parent.
        view = LayoutInflater.from(getContext()).inflate(R.layout.main_f,null);
        tl = (TabLayout)view.findViewById(R.id.tablayout_id);
        vp = (Custom_Viewpager) view.findViewById(R.id.viewpager_id);


        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than owned by the activity.
        adapter = new ViewPager_Adp(getChildFragmentManager());

        SharedPrefrence.get_offline(getContext(),""+ SharedPrefrence.shared_user_FB_login_data_key);
        // The order of add_fragment calls fixes each page's index (0 Home, 1 Search, 2 Gallery, 3
        // Notification, 4 Profile), which the getTabAt indices and the switch cases below depend
        // on.
        adapter.add_fragment(new Home(),"");
        adapter.add_fragment(new Search(),"");
        adapter.add_fragment(new Gallery(),"");
        adapter.add_fragment(new Notification(),"");
        adapter.add_fragment(new Profile(),"");
        // A limit of 5 covers every other page from any position, so all five pages stay built
        // once created instead of being destroyed when the user moves away.
        vp.setOffscreenPageLimit(5);
        vp.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) to getTabAt(4) exist
        // only after this call. With fewer pages, getTabAt returns null and the setCustomView call
        // below would throw.
        tl.setupWithViewPager(vp);
        // Set the custom view of each tab

        View tabOne = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabOne.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_house_fill);
        // Tab 0 is the page shown first, so it starts with its filled house icon.
        tl.getTabAt(0).setCustomView(tabOne);

        View tabTwo = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabTwo.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_search_fill);
        tl.getTabAt(1).setCustomView(tabTwo);

        View tabThree = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabThree.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_add_post);
        tl.getTabAt(2).setCustomView(tabThree);

        View tabFour = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabFour.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_notifications);
        tl.getTabAt(3).setCustomView(tabFour);

        View tabFive = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabFive.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_account);
        tl.getTabAt(4).setCustomView(tabFive);


            // The listener is added after every tab has a custom view, so getCustomView in the
            // callbacks is non-null for positions 0 to 4.
            tl.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View view = tab.getCustomView();

                ImageView image =  (ImageView) view.findViewById(R.id.imageview_id);
                // The cases follow the page order above. For example, selecting position 3 shows
                // ic_notifications_fill, and position 2 leaves the outer pager's paging setting
                // untouched.
                switch (tab.getPosition())
                {
                    case 0:
                        image.setImageResource(R.drawable.ic_house_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 1:
                        image.setImageResource(R.drawable.ic_search_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 2:
                        image.setImageResource(R.drawable.ic_add_post_fill);
                        break;
                    case 3:
                        image.setImageResource(R.drawable.ic_notifications_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 4:
                        image.setImageResource(R.drawable.ic_account_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                }
                // The same view is put back after its image changes, so nothing is inflated again
                // on each selection.
                tab.setCustomView(view);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Unselecting restores a tab's icon. For example, leaving position 0 sets ic_house
                // and leaving position 4 sets ic_account.
                View view = tab.getCustomView();
                ImageView image =  (ImageView) view.findViewById(R.id.imageview_id);
                switch (tab.getPosition())
                {
                    case 0:
                        image.setImageResource(R.drawable.ic_house);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 1:
                        image.setImageResource(R.drawable.ic_search_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 2:
                        image.setImageResource(R.drawable.ic_add_post_fill);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 3:
                        image.setImageResource(R.drawable.ic_notifications);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                    case 4:
                        image.setImageResource(R.drawable.ic_account);
                        MainActivity.vp.setPagingEnabled(false);
                        break;
                }
                tab.setCustomView(view);
            }
            // Reselecting the current tab does nothing, so tapping it again neither reloads nor
            // scrolls the page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }

        });


        return view ;
    }

    /**
     * The Main_RL container must be part of this fragment's view, because the child manager looks
     * up the container there.
     */
    public void open_chat()
    {
        Chat_inbox_F obj_Chat = new Chat_inbox_F();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adding the transaction to the back stack lets Back remove the chat and bring back what
        // Main_RL held before.
        ft. addToBackStack(null);
        ft.replace(R.id.Main_RL,obj_Chat).commit();
    }



    /**
     * This only logs when the fragment becomes visible, and it depends on a pager or the host
     * calling it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            Log.i("inside", "button fragment "+isVisibleToUser);
        }
    }

    public void myMethod(){
       Methods.toast_msg(getContext(),"hahah from Frag ");
    }

    /**
     * Implements the Callback_upload callback, and here it only shows a toast.
     */
    @Override
    public void refreshList()
    {
        Methods.toast_msg(getContext(),"hahah from Frag ");

    }

    /**
     * Always works on tab 0. It replaces tab 0's custom view with a newly inflated one showing the
     * filled house icon.
     */
    public void switchTab(int tab){
        View tabOne = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ((ImageView) tabOne.findViewById(R.id.imageview_id)).setImageResource(R.drawable.ic_house_fill);
        tl.getTabAt(0).setCustomView(tabOne);
    }
}
