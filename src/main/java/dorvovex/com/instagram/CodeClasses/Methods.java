/*
 * Stateless static helpers used across the screens. They show a short toast or an OK-only alert,
 * turn a server timestamp into a relative age, open the system share chooser for a text, and read
 * a file into one Base64 string for upload.
 */
package dorvovex.com.instagram.CodeClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Small helpers that the screens share: toasts, alerts, times, sharing and file encoding.
public class Methods {

    public static void toast_msg(Context context, String msg) {
        // Prefixing with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public static void alert_dialogue(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("" + title)
                .setMessage("" + msg)
                .setPositiveButton("OK", null)
                .show();
    }

    // The server's "created" times are "yyyy-MM-dd HH:mm:ss"; this tells how long ago that was.
    public static String get_time_ago_org(String created) {
        try {
            // Locale.US keeps digit parsing independent of the device language, and the time is
            // read in the device's default time zone. A null or malformed value throws and is
            // caught below.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(created.trim());
            // Future times are clamped to 0 and read "Just now". For example, 5400 s gives 90
            // minutes, then 1 hour, so "1 hour ago"; 20 days gives 2 weeks.
            long seconds = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000);
            if (seconds < 60) return "Just now";
            long minutes = seconds / 60;
            if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
            long hours = minutes / 60;
            if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
            long days = hours / 24;
            if (days < 7) return days + (days == 1 ? " day ago" : " days ago");
            long weeks = days / 7;
            return weeks + (weeks == 1 ? " week ago" : " weeks ago");
        } catch (Exception e) {
            // Falls back to the raw text, so an unparsable time is shown as received.
            return "" + created;
        }
    }

    public static void shareItem(String url, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "" + url);
        context.startActivity(Intent.createChooser(share, "Share"));
    }

    // Base64 of the file at the given path, as the API takes uploads.
    public static String getFileToByte(String path) {
        try {
            File file = new File(path);
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                // A single read may return fewer bytes than asked, so reading repeats until the
                // array is full or the stream ends early.
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) break;
                    read += n;
                }
            } finally {
                in.close();
            }
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a missing or unreadable file, yields an empty string instead of
            // an exception.
            return "";
        }
    }
}
