/*
 * Holds one row of a follower or following list as four strings: an id, a username, an image path
 * and a full name, all set by the constructor and each readable or replaceable through its getter
 * and setter. Both list adapters read the username, the full name and the image path from it.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel;

public class Follwer_List {

    String  user_id_follower;

    String user_name_follwer;

    String user_image_follwer;
    String  user_full_name;

    /**
     * Argument order is id, username, image path, full name. The adapters put the server base URL
     * in front of the image path, so the path is stored relative to that base.
     */
    public Follwer_List(String user_id_follower, String user_name_follwer, String user_image_follwer,String user_full_name)
    {
        this.user_id_follower = user_id_follower;
        this.user_name_follwer = user_name_follwer;
        this.user_image_follwer = user_image_follwer;
        this.user_full_name = user_full_name;
    }

    public String getUser_full_name()
    {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name)
    {
        this.user_full_name = user_full_name;
    }

    public String getUser_id_follower()
    {
        return user_id_follower;
    }

    public void setUser_id_follower(String user_id_follower)
    {
        this.user_id_follower = user_id_follower;
    }

    public String getUser_name_follwer()
    {
        return user_name_follwer;
    }

    public void setUser_name_follwer(String user_name_follwer)
    {
        this.user_name_follwer = user_name_follwer;
    }

    public String getUser_image_follwer()
    {
        return user_image_follwer;
    }

    public void setUser_image_follwer(String user_image_follwer)
    {
        this.user_image_follwer = user_image_follwer;
    }
}
