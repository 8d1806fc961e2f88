/*
 * Single-method listener that Volley_Requests.setListener stores as its shared callback.
 */
package dorvovex.com.instagram.Utils;

public interface Callback_upload {
    public void refreshList();

}
