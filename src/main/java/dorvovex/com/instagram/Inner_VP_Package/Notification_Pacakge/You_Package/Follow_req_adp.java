/*
 * Shows pending follow requests as rows with an avatar, a name and a Confirm button. Tapping a row
 * opens View_user_Profile for the requester. Tapping the button switches it to a Following look at
 * once and sends the confirmation through API_Calling_methods with the request's sender and
 * receiver ids. The pressed look is held only by the view, so a rebound or recycled row starts
 * again at Confirm.
 */
package dorvovex.com.instagram.Inner_VP_Package.Notification_Pacakge.You_Package;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Follower_Following.DataModel.Follow_req_list;
import dorvovex.com.instagram.Inner_VP_Package.View_User_profile.View_user_Profile;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

import java.util.ArrayList;
import java.util.List;

public class Follow_req_adp extends RecyclerView.Adapter<Follow_req_adp.ViewHolder> {

    Context context;
    Integer[] list = {R.drawable.ic_add, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray, R.drawable.ic_profile_gray};
    List<Follow_req_list> follwer_list = new ArrayList<>();

    /**
     * Keeps the caller's list object as it is; the empty ArrayList from the field initializer is
     * replaced, and the row count follows the caller's list.
     */
    public Follow_req_adp(Context ctx, List<Follow_req_list> follwer_list) {

        context = ctx;
        this.follwer_list = follwer_list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.following_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        // Declared final so the click listeners below use this bind's record.
        final Follow_req_list follwer = follwer_list.get(i);

        // A parse or image failure is swallowed, and the row then keeps the recycled view's image;
        // a null path does not fail here but is joined to the base URL as "null".
        try {

            Uri uri = Uri.parse(API_LINKS.BASE_URL + follwer.getUser_image_follwer());
            viewHolder.imageView.setImageURI(uri);

        } catch (Exception e) {

        }

        // Both text views get the same user name value, and the "" + turns a null into "null".
        viewHolder.user_name.setText(follwer.getUser_name_follwer() + "");
        viewHolder.full_name.setText(follwer.getUser_name_follwer() + "");


        // Every bind restores the Confirm look, so a recycled row that was pressed shows Confirm
        // for its new record.
        viewHolder.btn_follow_unfollow.setText("Confirm");

        viewHolder.btn_follow_unfollow.setBackgroundColor(context.getResources().getColor(R.color.follow_color));
        viewHolder.btn_follow_unfollow.setTextColor(context.getResources().getColor(R.color.white));


        viewHolder.RL_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context given to the constructor starts the activity; a context that is not
                // an Activity would need the new-task flag.
                Intent myIntent = new Intent(context, View_user_Profile.class);
                myIntent.putExtra("user_id", follwer.getUser_id_follower());

                context.startActivity(myIntent);

            }
        });

        viewHolder.btn_follow_unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button changes before the request is sent, and nothing here reverts it,
                // whatever the server answers.
                viewHolder.btn_follow_unfollow.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.btn_follow_unfollow.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.btn_follow_unfollow.setText("Following");
                viewHolder.btn_follow_unfollow.setBackground(context.getResources().getDrawable(R.drawable.border_line_transparent));
                // Ids are turned into strings with "" +, so a null id is sent as "null".
                API_Calling_methods.Confirm_Follow_Request("" + follwer.getSender_id(), "" + follwer.getRecever_id(), context);
            }
        });


    }

    @Override
    public int getItemCount() {
        return follwer_list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        TextView user_name, full_name;
        Button btn_follow_unfollow;
        RelativeLayout RL_main;

        /**
         * Binds the row's avatar, two name views, button and clickable root layout by id from
         * following_item.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_id);
            user_name = (TextView) itemView.findViewById(R.id.tv_id);
            full_name = (TextView) itemView.findViewById(R.id.tv1_id);
            btn_follow_unfollow = (Button) itemView.findViewById(R.id.btn_id);
            RL_main = (RelativeLayout) itemView.findViewById(R.id.RL_main);

        }

    }

}
