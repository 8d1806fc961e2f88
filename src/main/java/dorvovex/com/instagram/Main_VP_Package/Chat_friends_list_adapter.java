/*
 * Supplies the rows of the chat friends list. Each row shows one drawable from a fixed array and
 * opens Chat_with_friends when tapped. The posts list and context come from Chat, and the context
 * is used only to start that activity.
 */
package dorvovex.com.instagram.Main_VP_Package;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.Main_VP_Package.chat_with_friends.Chat_with_friends;
import dorvovex.com.instagram.R;

import java.util.List;

public class Chat_friends_list_adapter extends RecyclerView.Adapter<Chat_friends_list_adapter.ViewHolder> {

    /**
     * Holds eight entries: an add icon followed by seven gray profile placeholders. getItemCount
     * returns this length, so exactly eight rows are shown and position i always indexes a valid
     * entry.
     */
    Integer[] list = {
            R.drawable.ic_add,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,
    };

    List<Grid_Data_Model_user_posts> user_posts;
    Context context;

    public Chat_friends_list_adapter(List<Grid_Data_Model_user_posts> user_posts, Context context) {
        this.user_posts = user_posts;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row layout's root width and height params are not
        // applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_friends_list_adp_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.img.setImageResource(list[i]);


        // A new listener is set on each bind. Every row opens the same activity with no extras, so
        // the position is not used.
        viewHolder.RL_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context must be able to start an activity. Chat passes getContext(), which
                // is its hosting activity.
                Intent sendIntent = new Intent(context, Chat_with_friends.class);
                context.startActivity(sendIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        RelativeLayout RL_main;
        TextView tv;
        TextView user_name;
        ImageView prof_photo_id;

        /**
         * tv and prof_photo_id are never looked up, so they stay null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.user_img);
            user_name = itemView.findViewById(R.id.user_name);
            RL_main = itemView.findViewById(R.id.RL_main);
        }
    }
}
