/*
 * Declares a class with no fields or methods.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.DataModel;

public class SavedDataModel {
}
