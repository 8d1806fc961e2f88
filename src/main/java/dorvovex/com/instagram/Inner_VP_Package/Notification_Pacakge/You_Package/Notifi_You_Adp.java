/*
 * Adapter that shows "You" notifications in a RecyclerView from a caller-supplied list of
 * YOU_Noti_Get_Set. Each bind loads the attachment and user images from server paths, puts the
 * user name in bold at the front of the message, and shows a grey relative time. It also passes
 * the row's position to the onclick callback when the row is tapped. The list is kept by
 * reference, so changes the caller makes appear only after the usual RecyclerView notify calls.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.You_Package;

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

public class Notifi_You_Adp extends RecyclerView.Adapter<Notifi_You_Adp.ViewHolder> {
    Integer[] list = {R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder};
    /**
     * The host's callback, which receives the tapped row's position.
     */
    onclick click;
    /**
     * The caller's own list. Each bind and each count reads it directly.
     */
    List<YOU_Noti_Get_Set> YOU_Notification;
    Context context;

    public Notifi_You_Adp(onclick click, List<YOU_Noti_Get_Set> YOU_notification, Context context) {
        this.click = click;
        YOU_Notification = YOU_notification;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_you_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        YOU_Noti_Get_Set Notis = YOU_Notification.get(position);


        // rl is hidden on every bind, so recycled rows never show it.
        holder.rl.setVisibility(View.GONE);


        try {
            // The image paths are relative and are appended to BASE_URL. If getUser_img returns
            // null, equals throws, and the catch skips loading the user image.
            holder.iv.setImageURI(API_LINKS.BASE_URL+Notis.getAttachment());

            // An empty image path shows Variables.error_url instead.
            if (Notis.getUser_img().equals("")){

                holder.user_img.setImageURI(Variables.error_url);

            }else {

                holder.user_img.setImageURI(API_LINKS.BASE_URL + Notis.getUser_img());
            }
        }catch (Exception e){}


        // The "" + turns a null message into the text "null", and a period is always appended. For
        // example, the name "alex" and the message "alex liked your post" give "<b> alex  </b>
        // liked your post.".
        String text_to_be_search = ""+Notis.getNoti_msg()+".";
        // Move the user name to the front of the message in bold
        if (text_to_be_search.contains(""+Notis.getUser_name())) {

            // only the first occurrence of the user name is removed, so the rest of the message
            // keeps its text.
            text_to_be_search=text_to_be_search.replaceFirst(Pattern.quote(Notis.getUser_name()),"");
            text_to_be_search ="<b> " +Notis.getUser_name() +"  </b> "+text_to_be_search;
            holder.tv1.setText(Html.fromHtml(text_to_be_search));
        } else {
            // a message without the name is shown as it is, not the recycled row's old text
            holder.tv1.setText(text_to_be_search);
        }

        // The created value becomes relative text through Methods.get_time_ago_org and is wrapped
        // in a grey font tag.
        holder.time_age.setText(Html.fromHtml(" <font color='#c5c5c5'> "+Methods.get_time_ago_org(Notis.getCreated())+" </font>"));


        // This hands the current position to the click handler.
        holder.onbind(position, click);

    }

    @Override
    public int getItemCount() {
        // The row count always matches the list's current size.
        return YOU_Notification.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv, tv1,time_age;
        SimpleDraweeView iv, user_img;
        RelativeLayout rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv3_id);
            rl = itemView.findViewById(R.id.rl_id);
            tv = itemView.findViewById(R.id.tv2_id);
            tv1 = itemView.findViewById(R.id.tv4_id);
            user_img = itemView.findViewById(R.id.iv1_id);
            time_age = itemView.findViewById(R.id.time_age);
        }


        /**
         * Setting a new listener on every bind means a recycled view reports its latest position,
         * not an earlier one.
         */
        public void onbind(final int pos, final onclick listner) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.itemclick(pos);
                }
            });
        }
    }

    /**
     * The host implements this to react when a row is tapped.
     */
    public interface onclick {
        void itemclick(int position);
    }
}
