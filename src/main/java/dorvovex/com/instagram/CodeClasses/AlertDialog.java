package dorvovex.com.instagram.CodeClasses;

import android.content.Context;
import android.text.Html;

// A dialog with a header, a body and two choices; the labels may carry HTML markup such as <b>.
public class AlertDialog {

    /**
     * No listener is given, so both buttons only close the dialog. The "" + turns a null label
     * into the text "null" instead of failing.
     */
    public static android.app.AlertDialog showlistdialog(Context context, String header, String body, String positive, String negative) {
        return new android.app.AlertDialog.Builder(context)
                .setTitle(Html.fromHtml("" + header))
                .setMessage(Html.fromHtml("" + body))
                .setPositiveButton(Html.fromHtml("" + positive), null)
                .setNegativeButton(Html.fromHtml("" + negative), null)
                .show();
    }
}
