/*
 * Fills a grid with a fixed set of placeholder pictures, one cell per array entry; Post_Adp reuses
 * it unchanged.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorvovex.com.instagram.R;

/**
 * Archived stories grid of Story_Archived: a fixed list of placeholder pictures, one cell each.
 */
public class Story_Adp extends RecyclerView.Adapter<Story_Adp.ViewHolder> {

    /**
     * Nine entries, so the grid always shows nine cells; the count comes from the array length,
     * not from any loaded data.
     */
    Integer[] list = {R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder,
            R.drawable.image_placeholder, R.drawable.image_placeholder, R.drawable.image_placeholder};


    @NonNull
    @Override
    public Story_Adp.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item layout's root size parameters are dropped and
        // RecyclerView gives the cell its default ones.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.story_archived_item, null);
        return new Story_Adp.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Story_Adp.ViewHolder viewHolder, int i) {
        // i stays within 0 to 8 because getItemCount returns the array length.
        viewHolder.iv.setImageResource(list[i]);
    }


    @Override
    public int getItemCount() {
        return list.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_id);
        }
    }
}
