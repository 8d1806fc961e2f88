package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.DataModel;

/**
 * One notification row: the notification's ids and text, the acting user's name and image, and
 * the image of the post it is about.
 */
public class YOU_Noti_Get_Set {

    String id, user_id, post_id, post_user_id, noti_msg, user_name, user_img, created, attachment;

    /**
     * user_id is the user who liked or commented; post_user_id owns the post.
     */
    public YOU_Noti_Get_Set(String id, String user_id, String post_id, String post_user_id, String noti_msg,
                            String user_name, String user_img, String created, String attachment) {
        this.id = id;
        this.user_id = user_id;
        this.post_id = post_id;
        this.post_user_id = post_user_id;
        this.noti_msg = noti_msg;
        this.user_name = user_name;
        this.user_img = user_img;
        this.created = created;
        this.attachment = attachment;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPost_id() {
        return post_id;
    }

    /**
     * The text of the Notification object's "msg" as the API sends it.
     */
    public String getNoti_msg() {
        return noti_msg;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    /**
     * Kept as the API's string; nothing here parses it as a date.
     */
    public String getCreated() {
        return created;
    }

    /**
     * Image path of the post the notification is about, not of the acting user.
     */
    public String getAttachment() {
        return attachment;
    }
}
