/*
 * Binds a list of notification records to rows that each show a post image, the sender's avatar, a
 * message with the sender's name moved to the front in bold, and a gray time label. Row taps are
 * reported by position to the onclick passed in. The list is held by reference, so the caller's
 * changes show only after the adapter is notified. Each row's click handler is rebuilt on every
 * bind with that bind's position.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.Following_Package;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.DataModel.YOU_Noti_Get_Set;
import dorvovex.com.instagram.R;

import java.util.List;
import java.util.regex.Pattern;

public class Notifi_Following_Adp extends RecyclerView.Adapter<Notifi_Following_Adp.ViewHolder> {

    Context context;
    Recyclerview_Adp adp;
    onclick click;
    Integer[] list = {R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder};
    Integer[] glist = {R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder};
    Context ctx;
    List<YOU_Noti_Get_Set> Following_Notification;

    /**
     * Stores the caller's list object itself, not a copy; item count and binding read it directly,
     * so it must not be null.
     */
    public Notifi_Following_Adp(Context ctx, onclick click,
                                List<YOU_Noti_Get_Set> Following_Notification) {
        this.ctx = ctx;
        this.click = click;
        this.Following_Notification = Following_Notification;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_following_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Index i comes from RecyclerView and lies in 0..size-1 of the list held here.
        YOU_Noti_Get_Set Notis = Following_Notification.get(i);

        // The nested list in the row layout is hidden for every item.
        viewHolder.rv.setVisibility(View.GONE);

        // Any exception while setting images is swallowed, including a null user image path
        // reaching equals; the avatar then keeps whatever the recycled view last showed.
        try {

            viewHolder.iv.setImageURI(API_LINKS.BASE_URL + Notis.getAttachment());
            // An empty avatar path falls back to Variables.error_url, and any other path is
            // appended to API_LINKS.BASE_URL.
            if (Notis.getUser_img().equals("")) {
                viewHolder.user_img.setImageURI(Variables.error_url);

            } else {
                viewHolder.user_img.setImageURI(API_LINKS.BASE_URL + Notis.getUser_img());
            }

        } catch (Exception e) {
        }

        // A period is always appended, so "sam liked your post" is shown ending in "post.".
        String msge = Notis.getNoti_msg() + ".";

        // A message that contains the user name gets the name moved to the front in bold;
        // any other message is shown as it is.
        if (msge.contains("" + Notis.getUser_name())) {

            // The first occurrence of the name is removed, then one bold copy is put in front, e.g.
            // "sam liked" becomes "<b> sam  </b>  liked.".
            msge = msge.replaceFirst(Pattern.quote(Notis.getUser_name()), "");

            msge = "<b> " + Notis.getUser_name() + "  </b> " + msge;

            // Only this branch parses HTML, so tags in a message that lacks the name are shown
            // literally.
            viewHolder.tv.setText(Html.fromHtml(msge));

        } else {
            viewHolder.tv.setText(msge);
        }

        // The value from Methods.get_time_ago_org for the record's created field is wrapped in a
        // gray font tag and parsed as HTML.
        viewHolder.time_age.setText(Html.fromHtml
                (" <font color='#c5c5c5'> "+ Methods.get_time_ago_org(Notis.getCreated()) +" </font>"));

        // The holder gets the position of this bind, so a reused view reports its current item.
        viewHolder.onbind(i, click);

    }


    @Override
    public int getItemCount() {

        return Following_Notification.size();

    }

    /**
     * Implemented by the host to receive the adapter position of a tapped row.
     */
    public interface onclick {
        void itemclick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iv, user_img;
        TextView tv, time_age;
        RecyclerView rv;
        RelativeLayout Main_RL;


        /**
         * Looks up the row's views once per inflated layout; if an id were missing from
         * notification_following_item, the field would be null and binding would throw.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv = (SimpleDraweeView) itemView.findViewById(R.id.iv1_id);
            rv = (RecyclerView) itemView.findViewById(R.id.rv_id);
            tv = (TextView) itemView.findViewById(R.id.tv_id);
            user_img = (SimpleDraweeView) itemView.findViewById(R.id.iv_id);
            time_age = (TextView) itemView.findViewById(R.id.time_age);
            Main_RL = (RelativeLayout) itemView.findViewById(R.id.Main_RL);

        }

        /**
         * Replaces any earlier listener on the whole row, so a recycled view reports only the
         * position from its latest bind.
         */
        public void onbind(final int pos, final onclick onclick) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onclick.itemclick(pos);

                }
            });

        }

    }

}
