/*
 * Holds one feed post as plain strings and builds it from a {"Post","User"} JSON entry through
 * from_entry, which reads the post's fields from Post and only the name and image from User. Every
 * getter hands back the stored string unchanged. The like mark, bookmark mark and like count are
 * the only values with setters, so they can be changed on an existing object after parsing while
 * the others stay as they were read.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One post of a feed as the API lists it ({"Post","User"} entry); every value is kept as the API's
 * string. is_bookmark and is_like are "1" or "0" for the viewer of the list.
 */
public class Data_Model_Home {

    /**
     * lat and lng come from the entry's "lat" and "long" keys; created and active are kept as the
     * raw strings the API sent.
     */
    String id, caption, attachment, location_string, lat, lng, active, user_id, created;
    /**
     * is_bookmark and is_like hold the Post object's "PostBookmark" and "PostLike" values, and
     * total_likes holds its "total_likes", all as strings.
     */
    String is_bookmark, is_like, user_name, user_img, total_likes;

    public Data_Model_Home(String id, String caption, String attachment, String location_string,
                           String lat, String lng, String active, String user_id, String created,
                           String is_bookmark, String is_like, String user_name, String user_img,
                           String total_likes) {
        this.id = id;
        this.caption = caption;
        this.attachment = attachment;
        this.location_string = location_string;
        this.lat = lat;
        this.lng = lng;
        this.active = active;
        this.user_id = user_id;
        this.created = created;
        this.is_bookmark = is_bookmark;
        this.is_like = is_like;
        this.user_name = user_name;
        this.user_img = user_img;
        this.total_likes = total_likes;
    }

    /**
     * The post of one {"Post","User"} entry of a post list, read as Home reads it.
     */
    public static Data_Model_Home from_entry(JSONObject entry) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing, so an entry
        // without Post, User or any field read here fails the whole call instead of giving a
        // partial object.
        JSONObject post_obj = entry.getJSONObject("Post");
        JSONObject user = entry.getJSONObject("User");
        // The arguments must follow the constructor's order exactly: all fourteen are Strings, so
        // a swapped pair would still compile.
        return new Data_Model_Home("" + post_obj.getString("id"),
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

    public String getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(String is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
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

    public void setTotal_likes(String total_likes) {
        this.total_likes = total_likes;
    }
}
