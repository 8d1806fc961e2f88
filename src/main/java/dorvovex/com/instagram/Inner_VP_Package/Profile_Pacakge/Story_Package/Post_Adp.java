package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package;

/**
 * Archived posts grid of Story_Archived: the same placeholder cells as the stories grid.
 */
public class Post_Adp extends Story_Adp {
}
