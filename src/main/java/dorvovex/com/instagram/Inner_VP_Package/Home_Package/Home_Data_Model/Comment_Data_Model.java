package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model;

/**
 * One comment of a post: its id (what the delete call takes), the commenter's name and image
 * path, the text, and how long ago it was written.
 */
public class Comment_Data_Model {

    int id;
    String user_name, user_img, PA_comment, time_ago;

    /**
     * Values are stored exactly as passed, with no checks or trimming; a null argument comes back
     * as null from its getter.
     */
    public Comment_Data_Model(int id, String user_name, String user_img, String PA_comment, String time_ago) {
        this.id = id;
        this.user_name = user_name;
        this.user_img = user_img;
        this.PA_comment = PA_comment;
        this.time_ago = time_ago;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getPA_comment() {
        return PA_comment;
    }

    /**
     * Kept as the given string; nothing here computes or updates it.
     */
    public String getTime_ago() {
        return time_ago;
    }
}
