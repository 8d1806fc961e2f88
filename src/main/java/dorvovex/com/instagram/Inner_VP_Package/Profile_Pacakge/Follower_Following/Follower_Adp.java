/*
 * Shows a scrolling list of followers, one follower_item row per Follwer_List entry. RecyclerView
 * asks getItemCount for the size, calls onCreateViewHolder to inflate a row whose views ViewHolder
 * looks up once, and then calls onBindViewHolder to fill that row for a position. The adapter
 * shares its list with the caller, and updateList swaps in a new list and redraws the rows.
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

public class Follower_Adp extends RecyclerView.Adapter<Follower_Adp.ViewHolder>
{

    Integer list[] = {R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray};

    List<Follwer_List> follwer_list = new ArrayList<>();

    Context context;

    /**
     * The caller's list is kept by reference, so changes made to it later appear only after a
     * notify call such as the one in updateList.
     */
    public Follower_Adp(Context context, List<Follwer_List> follwer_list) {
        this.context = context;
        this.follwer_list=follwer_list;
    }

    public void updateList(ArrayList<Follwer_List> follwer_lists)
    {
        // Swapping the reference without notifyDataSetChanged would leave RecyclerView working
        // from the old counts and positions.
        follwer_list = follwer_lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Follower_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.follower_item,null);
        return new Follower_Adp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Follower_Adp.ViewHolder viewHolder, final int i)
    {
       final Follwer_List datum = follwer_list.get(i);

        // The image URL is the base URL plus the stored path. The grey profile icon shows while
        // the image loads and stays if the load fails.
        Picasso.get().load(API_LINKS.BASE_URL + datum.getUser_image_follwer())
                .placeholder(R.drawable.ic_profile_gray)
                .error(R.drawable.ic_profile_gray)
                .into(viewHolder.imageView);


        // Concatenating with an empty string passes the text "null" to setText when a name is
        // null.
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
         * Views are found once when the row is created, so binding a recycled row needs no
         * findViewById calls.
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
