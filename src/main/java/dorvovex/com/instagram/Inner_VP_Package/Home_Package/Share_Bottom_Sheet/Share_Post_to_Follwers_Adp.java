/*
 * Binds a list of followers into rows with an avatar, username, full name and a send button, so a
 * post can be shared with each follower. Tapping send records the follower's id in sent_ids, swaps
 * the row to its sent button and passes the post id, follower id, username and full image URL to
 * Share_Post_util.SendMessage. sent_ids lives as long as the adapter, and updateList does not
 * clear it, so a follower already sent to still shows as sent after the list is replaced. Every
 * bind sets both buttons' visibility from sent_ids, because RecyclerView reuses rows for other
 * followers.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Share_Bottom_Sheet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel.Follwer_List;
import dorvovex.com.instagram.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Share_Post_to_Follwers_Adp extends RecyclerView.Adapter<Share_Post_to_Follwers_Adp.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list by reference, not a copy, so
     * changes the caller makes appear only after a notify call.
     */
    List<Follwer_List> follwer_list = new ArrayList<>();
    String post_id;
    // followers the post was sent to, so a recycled row shows the right button
    Set<String> sent_ids = new HashSet<>();
    public Share_Post_to_Follwers_Adp(Context context, List<Follwer_List> follwer_list,String post_id) {
        this.context=context;
        this.follwer_list=follwer_list;
        this.post_id=post_id;
    }
    /**
     * Swaps in the new list and rebinds every row; sent_ids is kept, so matching ids keep their
     * sent state.
     */
    public void updateList(ArrayList<Follwer_List> arrayList){
        follwer_list=arrayList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_msg_to_follwer, null);
        Share_Post_to_Follwers_Adp.ViewHolder myViewHolder = new Share_Post_to_Follwers_Adp.ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Follwer_List follwer=follwer_list.get(i);


        // The avatar URL is BASE_URL followed by the follower's image path; the gray profile
        // drawable shows while loading and again if the load fails.
        Picasso.get()
                .load(API_LINKS.BASE_URL+follwer.getUser_image_follwer())
                .placeholder(R.drawable.ic_profile_gray)
                .error(R.drawable.ic_profile_gray)
                .into(viewHolder.imageView);
        // Concatenating with an empty string turns any value into text, so a null name is shown as
        // "null" instead of throwing.
        viewHolder.user_name.setText(""+follwer.getUser_name_follwer());
        viewHolder.full_name.setText(""+follwer.getUser_full_name());
        // The id is turned into a string here the same way the click handler stores it, so the
        // lookup key matches the stored key.
        boolean sent = sent_ids.contains("" + follwer.getUser_id_follower());
        viewHolder.btn_send.setVisibility(sent ? View.GONE : View.VISIBLE);
        viewHolder.btn_after_send.setVisibility(sent ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and captures this position's follower and holder, so
        // a recycled row never sends to the previous follower.
        viewHolder.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The swap to the sent button happens before sending and is never reverted,
                    // even if the send throws; the follower is kept as sent for later binds.
                    sent_ids.add("" + follwer.getUser_id_follower());
                    viewHolder.btn_send.setVisibility(View.GONE);
                    viewHolder.btn_after_send.setVisibility(View.VISIBLE);

                try {
                    Share_Post_util Share_Util = new Share_Post_util();
                    // The image URL is built the same way as for the avatar, and a new
                    // Share_Post_util is created for each tap.
                    Share_Util.SendMessage("" + post_id, "" + follwer.getUser_id_follower(), "" + follwer.getUser_name_follwer(), API_LINKS.BASE_URL + follwer.getUser_image_follwer());

                }catch (Exception e){

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list is current, either the constructor's list or the
        // one set by updateList.
        return follwer_list.size();
    }

    /**
     * Looks up each row's views once when it is inflated, so binds only set their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView user_name,full_name;
        Button btn_send,btn_after_send;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_id);
            user_name=itemView.findViewById(R.id.tv_id);
            full_name=itemView.findViewById(R.id.tv1_id);
            btn_send=itemView.findViewById(R.id.btn_send);
            btn_after_send=itemView.findViewById(R.id.btn_after_send);
        }
    }

}
