package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Show_Post_Likes;

/**
 * One user who liked a post, with how the viewer stands to them: "Follow", "Following" or
 * "Requested" (the label the row shows).
 */
public class Like_DataModel {

    String user_id, user_name, full_name, user_pic, follow_unfolow;

    /**
     * Stored as given. Post_Likes builds follow_unfolow with optString, so it is "" when the
     * answer has no follow_status, a value outside the three labels.
     */
    public Like_DataModel(String user_id, String user_name, String full_name, String user_pic, String follow_unfolow) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.full_name = full_name;
        this.user_pic = user_pic;
        this.follow_unfolow = follow_unfolow;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getFull_name() {
        return full_name;
    }

    /**
     * A path relative to API_LINKS.BASE_URL; "" when the user has no picture.
     */
    public String getUser_pic() {
        return user_pic;
    }

    public String getFollow_unfolow() {
        return follow_unfolow;
    }
}
