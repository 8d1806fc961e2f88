/*
 * Binds a list of comment models into RecyclerView rows, each showing an avatar loaded from the
 * base link plus the user image path, a bold user name followed by the comment text, and a time
 * label. The adapter keeps the list it receives at construction rather than a copy, so changes to
 * that list appear after a notify call. Callers mark rows by passing comment ids to
 * setSelectedIds, which redraws every row and tints those whose id is in the list.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.RecyclerItemClickListener;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Comment_Data_Model;
import dorvovex.com.instagram.R;

import java.util.ArrayList;
import java.util.List;

public class Comment_Adp extends RecyclerView.Adapter<Comment_Adp.ViewHolder> {
    Context context;

    String comment;

    Integer[] list = {R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray};

    private RecyclerItemClickListener.OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    /**
     * Starts empty, so no row is tinted until setSelectedIds is called.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    List<Comment_Data_Model> Posts_new_comment;
    List<Comment_Data_Model> Posts_comment;

    public Comment_Adp(Context ctx,  List<Comment_Data_Model> Posts_comment){
        this.context = ctx;
        this.Posts_comment = Posts_comment;
    }

    @NonNull
    @Override
    public Comment_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_chat_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Comment_Adp.ViewHolder viewHolder, int i) {

        // The position comes from the RecyclerView and stays below getItemCount, the size of this
        // same list.
        Comment_Data_Model comment_data_model = Posts_comment.get(i);

        // The comment body is merged into the user name line below.
        viewHolder.time_ago.setText(comment_data_model.getTime_ago()+"" );

        // Any exception while building or setting the image URI is caught, so the text fields
        // below are still bound.
        try {
            Uri imageUri = Uri.parse(API_LINKS.BASE_URL+comment_data_model.getUser_img());

            // Set it into your draweeView
            viewHolder.iv.setImageURI(imageUri);

        } catch (Exception e){

        }

        // The name and comment are joined into one HTML string, so a comment "hi" by user1 renders
        // as bold "user1" followed by " hi", all in black.
        viewHolder.user_name.setText(Html.fromHtml("<font color='#000000'> <b>"+comment_data_model.getUser_name() + "</b> " + comment_data_model.getPA_comment()));

        // contains compares boxed Integers by value, so the id matches any equal entry in
        // selectedIds.
        int id = Posts_comment.get(i).getId();

        // Highlight selected comments with a foreground tint
        if(selectedIds.contains(id)){
            viewHolder.Main_RL.setForeground(new ColorDrawable(ContextCompat.getColor(context, R.color.colorControlActivated)));
        }else{
            // Rows are recycled, so a row that is not selected must be reset to transparent, or it
            // would keep the tint from an earlier binding.
            viewHolder.Main_RL.setForeground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        }

    }

    @Override
    public int getItemCount() {
        return Posts_comment.size();
    }

    public Comment_Data_Model getItem(int position) {
        return Posts_comment.get(position);
    }

    /**
     * Keeps the caller's list itself and rebinds all rows, because any row may have gained or lost
     * selection.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Holds the avatar, text and container views found once in the comment_chat_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iv;
        TextView user_name,time_ago;
        FrameLayout Main_RL;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_id);
            user_name = itemView.findViewById(R.id.tv_id);
            time_ago = itemView.findViewById(R.id.tv1_id);
            Main_RL = itemView.findViewById(R.id.main_RL_1);

        }
    }
}
