/*
 * Binds each Inbox_Message to a row showing the sender's name and picture, the message text and a
 * relative time, and reports row taps through the onclick interface. The message list belongs to
 * the caller and is read by reference, so the caller must refresh the adapter after changing it.
 */
package dorvovex.com.instagram.Inbox;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.R;

import java.util.List;

/**
 * Rows of the inbox: the sender's picture and name, the message text and how long ago it came.
 */
public class Inbox_Adp extends RecyclerView.Adapter<Inbox_Adp.ViewHolder> {

    /**
     * One received message: the post it carries and who sent it.
     */
    public static class Inbox_Message {
        /**
         * All five values are strings as received. created stays in the server's "yyyy-MM-dd
         * HH:mm:ss" form and becomes an age only when a row is bound.
         */
        String post_id, sender_name, sender_img, msg, created;

        public Inbox_Message(String post_id, String sender_name, String sender_img, String msg, String created) {
            this.post_id = post_id;
            this.sender_name = sender_name;
            this.sender_img = sender_img;
            this.msg = msg;
            this.created = created;
        }
    }

    /**
     * Same list instance the caller fills; the adapter only reads it.
     */
    List<Inbox_Message> Messages;
    onclick click;

    public Inbox_Adp(List<Inbox_Message> messages, onclick click) {
        this.Messages = messages;
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_inbox_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        Inbox_Message message = Messages.get(i);

        viewHolder.user_name.setText("" + message.sender_name);
        viewHolder.msg.setText("" + message.msg);
        // Computed at bind time, so the age text is only as fresh as the row's last bind.
        viewHolder.time_ago.setText("" + Methods.get_time_ago_org(message.created));

        // sender_img must not be null, and an empty value selects the grey placeholder. Otherwise
        // it is a path relative to the server: "uploads/a.jpg" becomes BASE_URL + "uploads/a.jpg".
        if (message.sender_img.equals("")) {
            viewHolder.user_img.setImageURI(Uri.parse(Variables.error_url));
        } else {
            viewHolder.user_img.setImageURI(Uri.parse(API_LINKS.BASE_URL + message.sender_img));
        }

        viewHolder.RL_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound.
                click.itemclick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout RL_main;
        SimpleDraweeView user_img;
        TextView user_name, msg, time_ago;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            RL_main = (RelativeLayout) itemView.findViewById(R.id.RL_main);
            user_img = (SimpleDraweeView) itemView.findViewById(R.id.user_img);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            msg = (TextView) itemView.findViewById(R.id.msg_id);
            time_ago = (TextView) itemView.findViewById(R.id.time_ago);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface onclick {
        void itemclick(int pos);
    }
}
