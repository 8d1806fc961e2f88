package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.Following_Package;

/**
 * The type of Notifi_Following_Adp's field for the nested list of a row; that list is always
 * hidden and the field is never set, so it holds nothing.
 */
public class Recyclerview_Adp {
}
