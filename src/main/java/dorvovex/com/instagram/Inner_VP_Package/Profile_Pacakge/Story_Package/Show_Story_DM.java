package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package;

/**
 * One story of the stories strip: the story's file and type, and its owner's id, image and name.
 */
public class Show_Story_DM {

    String attachment, user_id, type, user_img, user_name;

    /**
     * type is stored but has no getter, so users of this class see only the file, owner id, image
     * and name.
     */
    public Show_Story_DM(String attachment, String user_id, String type, String user_img, String user_name) {
        this.attachment = attachment;
        this.user_id = user_id;
        this.type = type;
        this.user_img = user_img;
        this.user_name = user_name;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }
}
