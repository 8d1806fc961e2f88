/*
 * Adapter for the horizontal stories row: each item shows a story owner's picture and name, and
 * tapping the picture opens ViewStory for that user. It reads straight from the list it is given,
 * so its count and items follow that list once the owner notifies it.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Show_Story_DM;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.ViewStory;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import java.util.List;

public class Hor_Adp extends RecyclerView.Adapter<Hor_Adp.ViewHolder> {

    Context context;

    Integer[] list = new Integer[]{
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray, R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray};

    /**
     * The caller's list, used as is; both the item count and binding read it.
     */
    List<Show_Story_DM> Stories_Arr;

    public Hor_Adp(List<Show_Story_DM> Stories_Arr, Context context) {

        this.context = context;
        this.Stories_Arr = Stories_Arr;
    }

    @NonNull
    @Override
    public Hor_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_hor_rv, null);
        return new Hor_Adp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Hor_Adp.ViewHolder viewHolder, int i) {

        final Show_Story_DM Stories = Stories_Arr.get(i);

        // The image path is appended to BASE_URL; the gray profile icon shows while loading and
        // when loading fails.
        Picasso.get().load(API_LINKS.BASE_URL + Stories.getUser_img())
                .placeholder(R.drawable.ic_profile_gray)
                .error(R.drawable.ic_profile_gray)
                .into(viewHolder.iv);

        viewHolder.user_name.setText("" + Stories.getUser_name());

        // A fresh listener is set on each bind, so a recycled row opens the story of the user now
        // bound to it.
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent myIntent = new Intent(context, ViewStory.class);
                // ViewStory is given only the user id, not the story item.
                myIntent.putExtra("user_id", Stories.getUser_id());
                context.startActivity(myIntent);
            }
        });

        // The add badge is hidden for other users' stories and shown again on the user's own,
        // since views are recycled.
        if (!Stories.getUser_id().equals("" + SharedPrefrence.get_user_id_from_json(context))) {

            viewHolder.add.setVisibility(View.GONE);

        } else {
            viewHolder.add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return Stories_Arr.size();
    }


    /**
     * Holds the picture, the add badge and the name view, each looked up once per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv, add;
        TextView user_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.imageview_id);
            add = (ImageView) itemView.findViewById(R.id.add_id);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
        }
    }
}
