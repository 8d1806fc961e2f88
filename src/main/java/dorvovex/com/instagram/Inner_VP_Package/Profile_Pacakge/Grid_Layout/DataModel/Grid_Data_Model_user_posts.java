/*
 * Holds one post of a post list as fourteen strings and builds it from an API entry. from_entry
 * reads the entry's "Post" and "User" objects and passes their values to the constructor in its
 * parameter order; callers then read the fields through the getters.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One post of a post list (a user's posts, the search grid): the post's fields and its poster's
 * name and image, all as the API sends them.
 */
public class Grid_Data_Model_user_posts {

    /**
     * Only id, caption, attachment, user_id, created, user_name, user_img and total_likes have
     * getters; the other six are stored but reachable only from within this package.
     */
    String id, caption, attachment, location_string, lat, long_l, active, user_id, created,
            total_bookmarks, like_status, user_name, user_img, total_likes;

    /**
     * Arguments are positional and all strings; swapping two, such as lat and long_l, compiles but
     * stores each value in the wrong field.
     */
    public Grid_Data_Model_user_posts(String id, String caption, String attachment, String location_string,
                                      String lat, String long_l, String active, String user_id, String created,
                                      String total_bookmarks, String like_status, String user_name, String user_img,
                                      String total_likes) {
        this.id = id;
        this.caption = caption;
        this.attachment = attachment;
        this.location_string = location_string;
        this.lat = lat;
        this.long_l = long_l;
        this.active = active;
        this.user_id = user_id;
        this.created = created;
        this.total_bookmarks = total_bookmarks;
        this.like_status = like_status;
        this.user_name = user_name;
        this.user_img = user_img;
        this.total_likes = total_likes;
    }

    /**
     * The post of one {"Post","User"} entry of a post list, read as Linear_Posts reads it.
     */
    public static Grid_Data_Model_user_posts from_entry(JSONObject entry) throws JSONException {
        JSONObject post_obj = entry.getJSONObject("Post");
        JSONObject user = entry.getJSONObject("User");
        // Some keys differ from the field names: "long" fills long_l, "PostBookmark" fills
        // total_bookmarks and "PostLike" fills like_status. getString throws JSONException on any
        // missing key, so an entry lacking even one of these yields no post.
        return new Grid_Data_Model_user_posts("" + post_obj.getString("id"),
                "" + post_obj.getString("caption"),
                "" + post_obj.getString("attachment"),
                "" + post_obj.getString("location_string"),
                "" + post_obj.getString("lat"),
                "" + post_obj.getString("long"),
                "" + post_obj.getString("active"),
                "" + post_obj.getString("user_id"),
                "" + post_obj.getString("created"),
                "" + post_obj.getString("PostBookmark"),
                "" + post_obj.getString("PostLike"),
                "" + user.getString("username"),
                "" + user.getString("image"),
                "" + post_obj.getString("total_likes"));
    }

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * A path relative to API_LINKS.BASE_URL.
     */
    public String getAttachment() {
        return attachment;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreated() {
        return created;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getTotal_likes() {
        return total_likes;
    }
}
