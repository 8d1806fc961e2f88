/*
 * RecyclerView adapter with one row per drawable in list; each ViewHolder holds the row's image
 * and a check icon. The check state lives only in the holder: it is set from starts_checked when
 * the holder is created and flipped by the click listener that each bind attaches. A subclass
 * changes the rows through the list field and the starting state through starts_checked, as
 * Close_list_Adp does.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Close_Friends;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

/**
 * Suggested people for the close friends list; tapping a row toggles its check mark (checked = added).
 */
public class Close_Sug_Adp extends RecyclerView.Adapter<Close_Sug_Adp.ViewHolder> {

    /**
     * Twelve identical placeholder entries. getItemCount returns this array's length, so there is
     * one row per entry.
     */
    Integer[] list = {R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray,R.drawable.ic_profile_gray};

    @NonNull
    @Override
    public Close_Sug_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.closefriends_item, viewGroup, false);
        return new Close_Sug_Adp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Close_Sug_Adp.ViewHolder viewHolder, int i) {
        // i runs from 0 to list.length - 1, as bounded by getItemCount.
        viewHolder.iv.setImageResource(list[i]);
        viewHolder.onbind();
    }

    // Close_list_Adp's rows start checked.
    boolean starts_checked() {
        return false;
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, iv1;
        /**
         * True means unchecked.
         */
        Boolean check = !starts_checked();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_id);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1_id);
            // The field initializer has already run here and called the overridable
            // starts_checked. Here it returns false, so check is true and the gray ring shows; in
            // Close_list_Adp it is false and the check mark shows.
            iv1.setImageResource(check ? R.drawable.circle_gray_border : R.drawable.ic_check_circle);
        }

        public void onbind() {
            // A new listener replaces the previous one on every bind, so a recycled holder never
            // collects more than one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the icon always change together. A checked row (false) turns to
                    // the gray ring and true; an unchecked row turns to the check mark and false.
                    if (!check) {
                        iv1.setImageResource(R.drawable.circle_gray_border);
                        check = true;
                    } else {
                        iv1.setImageResource(R.drawable.ic_check_circle);
                        check = false;
                    }
                }
            });
        }
    }
}
