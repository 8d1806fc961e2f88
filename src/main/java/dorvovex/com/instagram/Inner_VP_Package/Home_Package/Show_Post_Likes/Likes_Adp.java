/*
 * Lists the users who liked a post, one row per Like_DataModel, with a Fresco avatar, username,
 * full name and a follow-status button. Tapping a row opens View_user_Profile with that user's id
 * as the "user_id" extra. The status text picks what the row shows: text containing "Requested" or
 * "Following" hides follow_unfollow and shows the status on the messege button, while any other
 * status stays on follow_unfollow. updateList replaces the backing list and rebinds all rows.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package.Show_Post_Likes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Inner_VP_Package.View_User_profile.View_user_Profile;
import dorvovex.com.instagram.R;

import java.util.ArrayList;
import java.util.List;

public class Likes_Adp extends RecyclerView.Adapter<Likes_Adp.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference; updateList replaces it.
     */
    List<Like_DataModel> Likes_Arr;
    Integer[] list = { R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray};

    public Likes_Adp(List<Like_DataModel> Likes_Arr, Context context) {
        this.context = context;
        this.Likes_Arr = Likes_Arr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_user_item, null);
        Likes_Adp.ViewHolder myViewHolder = new Likes_Adp.ViewHolder(view);
        return myViewHolder;
    }
    /**
     * Rebinds every visible row after replacing the list, since the adapter does not track which
     * entries changed.
     */
    public void updateList(ArrayList<Like_DataModel> arrayList){
        Likes_Arr=arrayList;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Like_DataModel Likes_Users = Likes_Arr.get(i);
        // The listener is replaced on each bind and captures this position's model, so a recycled
        // row opens the right profile using the adapter's stored context.
        viewHolder.RL_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent=new Intent(context, View_user_Profile.class);
                myIntent.putExtra("user_id",Likes_Users.getUser_id());
                context.startActivity(myIntent);
            }
        });
        // An empty picture path shows Variables.error_url instead of requesting BASE_URL with
        // nothing appended; any other path is appended to BASE_URL.
        if(Likes_Users.getUser_pic().equals("")){
            Uri uri = Uri.parse(Variables.error_url);
            viewHolder.iv.setImageURI(uri);
        }else {
            // Any exception while parsing or setting the URI is caught here, so binding still goes
            // on to fill in the text fields.
            try {
                Uri uri = Uri.parse(API_LINKS.BASE_URL + Likes_Users.getUser_pic());
                viewHolder.iv.setImageURI(uri);
            }catch (Exception e){

            }


        }
        viewHolder.user_name.setText(""+Likes_Users.getUser_name());
        viewHolder.full_name.setText(""+Likes_Users.getFull_name());
        // The status text is set before the branch; each branch below sets the same text again.
        viewHolder.follow_unfollow.setText(""+Likes_Users.getFollow_unfolow());

        // These branches hide follow_unfollow and show messege; the else branch does not restore
        // them, so a recycled row is reset first.
        viewHolder.follow_unfollow.setVisibility(View.VISIBLE);
        viewHolder.messege.setVisibility(View.GONE);
        // The checks use contains and run in order, so a status holding both words takes the
        // Requested branch. For example, "Following" hides follow_unfollow and shows "Following"
        // on messege, while "Follow" matches neither word and stays on follow_unfollow.
        if(Likes_Users.getFollow_unfolow().contains("Requested")){
            viewHolder.follow_unfollow.setText(""+Likes_Users.getFollow_unfolow());
            viewHolder.follow_unfollow.setVisibility(View.GONE);
            viewHolder.messege.setVisibility(View.VISIBLE);
            viewHolder.messege.setText(""+Likes_Users.getFollow_unfolow());
        }else if(Likes_Users.getFollow_unfolow().contains("Following")){
            viewHolder.follow_unfollow.setText(""+Likes_Users.getFollow_unfolow());
            viewHolder.follow_unfollow.setVisibility(View.GONE);
            viewHolder.messege.setVisibility(View.VISIBLE);
            viewHolder.messege.setText(""+Likes_Users.getFollow_unfolow());
        }else
            viewHolder.follow_unfollow.setText(""+Likes_Users.getFollow_unfolow());

    }

    @Override
    public int getItemCount() {
        // Counts the current list, so the row count changes after updateList.
        return Likes_Arr.size();
    }

    /**
     * Keeps the row's views found once at inflation; RL_Main is the row's root layout and takes
     * the profile-opening click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iv;
        TextView user_name,full_name;
        Button follow_unfollow,messege;
        ImageView add;
        RelativeLayout RL_Main;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv=itemView.findViewById(R.id.profile_pic);
            user_name=itemView.findViewById(R.id.user_name);
            full_name=itemView.findViewById(R.id.full_name);
            follow_unfollow=itemView.findViewById(R.id.follow_unfollow);
            messege=itemView.findViewById(R.id.messege);
            RL_Main=itemView.findViewById(R.id.RL_Main);
        }
    }

}
