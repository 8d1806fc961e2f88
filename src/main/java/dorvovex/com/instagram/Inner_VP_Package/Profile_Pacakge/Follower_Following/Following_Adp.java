/*
 * Shows a scrolling list of followed accounts, inflating each row from following_item and filling
 * it from the same Follwer_List model. RecyclerView sizes the list with getItemCount and builds
 * rows through onCreateViewHolder and ViewHolder. It then fills each row with onBindViewHolder.
 * The list belongs to the caller, and updateList replaces it and refreshes every row.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following;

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
import java.util.List;

public class Following_Adp extends RecyclerView.Adapter<Following_Adp.ViewHolder>
{
    Integer list[] = {R.drawable.ic_add,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray};

    List<Follwer_List> follwer_list = new ArrayList<>();

    Context context;

    /**
     * The list is stored without copying, so the adapter and the caller always see the same
     * entries.
     */
    public Following_Adp(Context context, List<Follwer_List> follwer_list) {
        this.context = context;
        this.follwer_list=follwer_list;
    }
    public void updateList(ArrayList<Follwer_List> follwer_lists)
    {
        // notifyDataSetChanged makes RecyclerView read the new size and rebind every visible row,
        // because a plain field swap would not be noticed.
        follwer_list = follwer_lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Following_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.following_item,null);
        return new Following_Adp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Following_Adp.ViewHolder viewHolder, final int i)
    {
        // RecyclerView only binds positions below getItemCount, so this lookup stays in range as
        // long as the list does not shrink without a notify.
        final Follwer_List datum = follwer_list.get(i);

        // If the stored path fails to load, the error drawable keeps the same grey profile icon
        // that was used as the placeholder.
        Picasso.get().load(API_LINKS.BASE_URL + datum.getUser_image_follwer())
                .placeholder(R.drawable.ic_profile_gray)
                .error(R.drawable.ic_profile_gray)
                .into(viewHolder.imageView);


        // With the empty-string prefix, a null username or full name is shown as the text "null"
        // rather than being passed to setText as null.
        viewHolder.user_name.setText(""+datum.getUser_name_follwer());
        viewHolder.full_name.setText(""+datum.getUser_full_name());



    }

    @Override
    public int getItemCount()
    {
        return follwer_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView  user_name,full_name;
        Button btn_follow_unfollow;
        /**
         * These view ids are looked up inside the inflated following_item row, and the references
         * are cached for every later bind of this holder.
         */
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            imageView =  itemView.findViewById(R.id.iv_id);
            user_name = itemView.findViewById(R.id.tv_id);
            full_name = itemView.findViewById(R.id.tv1_id);
            btn_follow_unfollow = itemView.findViewById(R.id.btn_id);

        }
    }
}
