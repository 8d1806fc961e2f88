/*
 * Adapter for a row of checkable profile icons whose checks survive view recycling. Each row's
 * state lives in the adapter's checked array, indexed by position. onBindViewHolder copies it into
 * the holder's check flag and icon, and the holder's click listener flips the flag and writes it
 * back. In the holder the flag is inverted: check true means unchecked.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Story_Controls;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

public class HideStory_Adp extends RecyclerView.Adapter<HideStory_Adp.ViewHolder> {


    /**
     * Every entry is the same drawable. The array's length of 12 sets both getItemCount and the
     * size of checked.
     */
    Integer[] list = {R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,
            R.drawable.ic_profile_gray};

    // the check state of each row, kept by position
    boolean[] checked = new boolean[list.length];


    @NonNull
    @Override
    public HideStory_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hidestoryfrom_item,null);
        return new HideStory_Adp.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HideStory_Adp.ViewHolder viewHolder, int i) {
        viewHolder.iv.setImageResource(list[i]);
        // The click listener is set again on every bind, and the holder takes the row's check
        // state.
        viewHolder.check = !checked[i];
        // Worked example: if row 4 is unchecked, checked[4] is false, so check becomes true and
        // the gray circle shows.
        viewHolder.iv1.setImageResource(checked[i] ? R.drawable.ic_check_circle : R.drawable.circle_gray_border);
        viewHolder.onbind();
    }


    @Override
    public int getItemCount() {
        return list.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv,iv1;
        Boolean check = true;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv=(ImageView)itemView.findViewById(R.id.iv_id);
            iv1=(ImageView)itemView.findViewById(R.id.iv1_id);

        }

        /**
         * The listener reads check and getAdapterPosition when tapped, not when set, so it follows
         * whichever row the holder is bound to at that moment.
         */
        public void onbind(){

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The holder's flag is written back to its row, so a recycled holder does not
                    // carry it to another row.
                    if (!check){
                        iv1.setImageResource(R.drawable.circle_gray_border);
                        check = true;
                    }

                    else {
                        iv1.setImageResource(R.drawable.ic_check_circle);
                        check = false;
                    }
                    // Continuing the example, a tap on row 4 takes the else branch, shows the
                    // check, sets check false and stores checked[4] = true. A second tap reverses
                    // all three.
                    checked[getAdapterPosition()] = !check;


                }
            });
        }




    }
}
