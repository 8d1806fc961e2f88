package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model;

/**
 * One picture of a post's image pager; img_url is a path relative to API_LINKS.BASE_URL.
 */
public class Media_data_model {

    String img_url;

    /**
     * Stored as given; a null or empty path is not rejected here.
     */
    public Media_data_model(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
