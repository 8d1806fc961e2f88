package dorvovex.com.instagram.Main_VP_Package;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import dorvovex.com.instagram.CodeClasses.ViewPager_Adp;
import dorvovex.com.instagram.Inner_VP_Package.Custom_Viewpager;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Post_Detail;
import dorvovex.com.instagram.Inner_VP_Package.Main_F;
import dorvovex.com.instagram.R;

/**
 * The logged-in shell: a pager of Camera, Main_F (the five tabs) and Chat that opens on Main_F,
 * and a container over it for the screens opened from the tabs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it refers to the pager of the last MainActivity created.
     */
    public static Custom_Viewpager vp;
    ViewPager_Adp adapter;
    Main_F main_f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        vp = (Custom_Viewpager) findViewById(R.id.main_vp_id);

        adapter = new ViewPager_Adp(getSupportFragmentManager());
        main_f = new Main_F();
        adapter.add_fragment(new Camera(), "");
        adapter.add_fragment(main_f, "");
        adapter.add_fragment(new Chat(), "");
        // With three pages, a limit of two keeps all of them created from any page, so swiping
        // away does not destroy the camera or chat.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        // Index 1 is Main_F, by the order of add_fragment above.
        vp.setCurrentItem(1);

        // The pager is hidden while a screen is shown over it, so it neither shows through nor takes its taps.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after each push and pop; the pager returns only when the last screen over
                // it is gone.
                vp.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void open_inbox() {
        main_f.open_chat();
    }

    public void chatFragment(String user_id, String user_name, String user_img) {
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        args.putString("user_name", user_name);
        args.putString("user_img", user_img);
        Chat chat = new Chat();
        chat.setArguments(args);
        show_over_pager(chat);
    }

    public void open_post_detail(String post_id, String user_id) {
        Bundle args = new Bundle();
        args.putString("post_id", post_id);
        args.putString("user_id", user_id);
        Post_Detail detail = new Post_Detail();
        detail.setArguments(args);
        show_over_pager(detail);
    }

    private void show_over_pager(Fragment f) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each screen is one back stack entry, so Back closes them one at a time, newest first,
        // before reaching the pager.
        ft.addToBackStack(null);
        ft.replace(R.id.main_container_id, f).commit();
    }

    @Override
    public void onBackPressed() {
        // The inbox and the camera's settings sit on their page's own back stack, which Back
        // would otherwise skip.
        Fragment page = adapter.getItem(vp.getCurrentItem());
        // Screens over the pager take Back first. isAdded is tested before the child manager is
        // asked for, since that is only done on an attached fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && page.isAdded()
                && page.getChildFragmentManager().getBackStackEntryCount() > 0) {
            // One child entry per press; the activity stays.
            page.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
