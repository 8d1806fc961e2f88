package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel;

/**
 * One pending follow request: the sender's id, user name and image, and the ids that confirming
 * the request sends back.
 */
public class Follow_req_list {

    /**
     * The ids, names and image path are stored exactly as the constructor receives them; null or
     * empty values are not replaced here.
     */
    String user_id_follower;
    String user_name_follwer;
    /**
     * A path relative to API_LINKS.BASE_URL.
     */
    String user_image_follwer;
    /**
     * sender_id and recever_id are kept apart from user_id_follower; nothing in this class ties
     * their values together.
     */
    String sender_id;
    String recever_id;

    public Follow_req_list(String user_id_follower, String user_name_follwer, String user_image_follwer,
                           String sender_id, String recever_id) {
        this.user_id_follower = user_id_follower;
        this.user_name_follwer = user_name_follwer;
        this.user_image_follwer = user_image_follwer;
        this.sender_id = sender_id;
        this.recever_id = recever_id;
    }

    public String getUser_id_follower() {
        return user_id_follower;
    }

    public String getUser_name_follwer() {
        return user_name_follwer;
    }

    public String getUser_image_follwer() {
        return user_image_follwer;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getRecever_id() {
        return recever_id;
    }
}
