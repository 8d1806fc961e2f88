/*
 * Shows each path of the given list as a square thumbnail cell and reports a tapped cell by its
 * position. The list belongs to the caller and is read by reference.
 */
package dorvovex.com.instagram.Inner_VP_Package.Add_picture_Package;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.R;

import java.io.File;
import java.util.List;

/**
 * Grid cells of Gallery: one picture file each, shrunk to a thumbnail; a tap reports its position.
 */
public class Gallery_Adp extends RecyclerView.Adapter<Gallery_Adp.ViewHolder> {

    List<String> images;
    onclick click;

    public Gallery_Adp(List<String> images, onclick click) {
        this.images = images;
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the cell's layout parameters apply without
        // adding the cell twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // centerCrop fills the whole 200 by 200 cell: a 4000 by 3000 picture is scaled to about
        // 267 by 200 and its middle 200 columns are kept.
        Picasso.get().load(new File(images.get(position))).placeholder(R.drawable.image_placeholder)
                .resize(200, 200).centerCrop().into(holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the cell was bound.
                click.itemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.gallery_item_iv_id);
        }
    }

    public interface onclick {
        void itemclick(int position);
    }
}
