/*
 * Holds the server address and the full URL of each API endpoint as string constants, so callers
 * post to these instead of building paths themselves. Each endpoint is formed once, when the class
 * is first loaded, by appending its relative path to BASE_URL.
 */
package dorvovex.com.instagram.CodeClasses;

// The API's address and one link per API. BASE_URL comes from the system property "api.base_url",
// which points at this machine by default.
public class API_LINKS {

    public static final String BASE_URL = System.getProperty("api.base_url", "http://127.0.0.1:8089/");

    /**
     * Account endpoints cover sign-up, login, profile editing, profile picture upload and profile
     * detail.
     */
    public static final String API_SIGN_UP = BASE_URL + "api/signup";
    public static final String API_SIGN_IN = BASE_URL + "api/login";
    public static final String API_EDIT_PROFILE = BASE_URL + "api/editProfile";
    public static final String API_ADD_USER_IMAGE = BASE_URL + "api/addUserImage";
    public static final String API_SHOW_USER_DETAIL = BASE_URL + "api/showUserDetail";

    public static final String API_Home_POSTS = BASE_URL + "api/showFollowingPosts";
    public static final String API_User_POSTS = BASE_URL + "api/showUserPosts";
    public static final String API_SHOW_POST_DETAIL = BASE_URL + "api/showPostDetail";
    public static final String API_SHOW_DISCOVER_POSTS = BASE_URL + "api/showDiscoverPosts";
    public static final String API_SEARCH_TAG = BASE_URL + "api/searchTag";
    public static final String API_SHOW_SAVED_POSTS = BASE_URL + "api/showSavedPosts";
    public static final String API_SHOW_LIKED_POSTS = BASE_URL + "api/showLikedPosts";
    public static final String API_ADD_NEW_POST = BASE_URL + "api/addPost";

    /**
     * Single-post actions (like, bookmark, comment) and the listings of a post's comments and
     * likes.
     */
    public static final String API_POST_LIKE = BASE_URL + "api/likePost";
    public static final String API_POST_BOOKMARK = BASE_URL + "api/bookmarkPost";
    public static final String API_POST_COMMENT = BASE_URL + "api/postComment";
    public static final String API_Post_Action = BASE_URL + "api/postAction";
    public static final String API_SHOW_POST_COMMENTS = BASE_URL + "api/showPostComments";
    public static final String API_DEL_COMMENT = BASE_URL + "api/deleteComment";
    public static final String API_SHOW_POST_LIKES = BASE_URL + "api/showPostLikes";

    public static final String API_ADD_USER_STORY = BASE_URL + "api/addStory";
    public static final String API_SHOW_USER_himself_STORY = BASE_URL + "api/showStories";

    public static final String API_Send_Follow_Request = BASE_URL + "api/sendFollowRequest";
    public static final String API_Confirm_Follow_Request = BASE_URL + "api/confirmFollowRequest";
    public static final String API_SHOW_FOLLOW_REQUESTS = BASE_URL + "api/showFollowRequests";
    public static final String API_SHOW_FOLLOWERS = BASE_URL + "api/showFollowers";
    public static final String API_SHOW_FOLLOWING = BASE_URL + "api/showFollowing";

    public static final String API_YOU_NOTIFICATION = BASE_URL + "api/showNotifications";

    public static final String API_SEND_MESSAGE = BASE_URL + "api/sendMessage";
    public static final String API_SHOW_INBOX = BASE_URL + "api/showInbox";
}
