/*
 * Binds each post of a list to a row showing the poster's picture and name, the post image,
 * caption and like count, and forwards row taps to the listener. The list is kept by reference,
 * not copied, so whatever the caller later puts in it is what getItemCount and onBindViewHolder
 * read.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Linear_Layout;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.R;

import java.util.List;

/**
 * One row per post of a user: the poster's picture and name, the post's picture, its caption and
 * its like count. A tap on a row is reported through onclick with the row's position.
 */
public class Linear_Adapter extends RecyclerView.Adapter<Linear_Adapter.ViewHolder> {

    List<Grid_Data_Model_user_posts> list;
    Context context;
    /**
     * Called with the row's adapter position on each tap; it must not be null, since every bound
     * row calls it.
     */
    onclick listener;

    public interface onclick {
        void itemclick(int pos);
    }

    public Linear_Adapter(List<Grid_Data_Model_user_posts> list, Context context, onclick listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Linear_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the item layout's own size parameters
        // apply and RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.linear_adapter_item, viewGroup, false);
        return new Linear_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Linear_Adapter.ViewHolder viewHolder, int i) {

        Grid_Data_Model_user_posts post = list.get(i);

        // An empty image path shows the shared error image instead of a bare BASE_URL.
        if (("" + post.getUser_img()).equals("")) {
            viewHolder.user_img.setImageURI(Uri.parse(Variables.error_url));
        } else {
            viewHolder.user_img.setImageURI(Uri.parse(API_LINKS.BASE_URL + post.getUser_img()));
        }
        // The post picture has no such fallback; its path is always appended to BASE_URL.
        viewHolder.attachment.setImageURI(Uri.parse(API_LINKS.BASE_URL + post.getAttachment()));

        viewHolder.user_name.setText("" + post.getUser_name());
        viewHolder.caption.setText("" + post.getCaption());
        // The counts "0" and "1" take the singular, giving "0 Like" and "1 Like"; any other text,
        // such as "2", gets "Likes".
        if (post.getTotal_likes().equals("1") || post.getTotal_likes().equals("0")) {
            viewHolder.likes.setText(post.getTotal_likes() + " Like");
        } else {
            viewHolder.likes.setText(post.getTotal_likes() + " Likes");
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from i, because rows can move
                // after binding; it is RecyclerView.NO_POSITION (-1) if the row was removed in
                // between.
                listener.itemclick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView user_img, attachment;
        TextView user_name, caption, likes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_img = (SimpleDraweeView) itemView.findViewById(R.id.user_img_id);
            attachment = (SimpleDraweeView) itemView.findViewById(R.id.post_img_id);
            user_name = (TextView) itemView.findViewById(R.id.user_name_id);
            caption = (TextView) itemView.findViewById(R.id.caption_id);
            likes = (TextView) itemView.findViewById(R.id.likes_id);
        }
    }
}
