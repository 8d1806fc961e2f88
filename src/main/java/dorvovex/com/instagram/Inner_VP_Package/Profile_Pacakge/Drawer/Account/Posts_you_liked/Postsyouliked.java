package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Posts_you_liked;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Saved;
import dorvovex.com.instagram.R;

/**
 * Lists the posts the logged-in user liked (newest like first), as Saved lists the saved ones.
 */
public class Postsyouliked extends Saved {

    /**
     * Saved looks up iv_id and rv_id, so this layout must hold both.
     */
    @Override
    protected int layout() {
        return R.layout.postsyouliked;
    }

    /**
     * The request body is the same as Saved's; only the link differs.
     */
    @Override
    protected String link() {
        return API_LINKS.API_SHOW_LIKED_POSTS;
    }
}
