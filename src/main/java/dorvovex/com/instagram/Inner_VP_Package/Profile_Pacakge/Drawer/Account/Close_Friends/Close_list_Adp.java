package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Close_Friends;

import dorvovex.com.instagram.R;

/**
 * People on the close friends list, each starting checked; tapping a row toggles its check mark (unchecked = removed).
 */
public class Close_list_Adp extends Close_Sug_Adp {

    public Close_list_Adp() {
        // Runs after the parent's field initializer, so these three rows replace its twelve.
        list = new Integer[]{R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray};
    }

    @Override
    boolean starts_checked() {
        return true;
    }
}
