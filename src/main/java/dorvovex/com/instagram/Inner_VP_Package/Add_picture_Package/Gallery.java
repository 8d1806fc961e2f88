/*
 * Lists the picture files of the shared Pictures folder in a four-column grid and keeps one of
 * them picked, shown large above the grid. The list is rebuilt on every resume. The picked path
 * survives a rebuild while its file is still listed; otherwise the newest picture is picked, or
 * none if the folder is empty. Next hands the picked path to New_Post, or shows a toast when
 * nothing is picked.
 */
package dorvovex.com.instagram.Inner_VP_Package.Add_picture_Package;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Add-post tab: the pictures of the device's pictures folder, newest first, in a grid; the picked
 * one shows large at the top, and Next opens New_Post with its path.
 */
public class Gallery extends Fragment {

    View view;
    ImageView picked_iv;
    TextView next_tv;
    RecyclerView rv;
    Gallery_Adp adp;

    /**
     * Absolute file paths, newest first, shared by reference with Gallery_Adp, which shows them in
     * this order.
     */
    List<String> images = new ArrayList<>();
    /**
     * Null whenever no picture is picked, which is how Next knows to refuse.
     */
    String picked_path;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.gallery, null);

        picked_iv = (ImageView) view.findViewById(R.id.gallery_picked_iv_id);
        next_tv = (TextView) view.findViewById(R.id.gallery_next_id);
        rv = (RecyclerView) view.findViewById(R.id.gallery_rv_id);

        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adp = new Gallery_Adp(images, new Gallery_Adp.onclick() {
            @Override
            public void itemclick(int pos) {
                pick(images.get(pos));
            }
        });
        rv.setAdapter(adp);

        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picked_path == null) {
                    Methods.toast_msg(getContext(), "No picture to share");
                    return;
                }
                Intent intent = new Intent(getContext(), New_Post.class);
                intent.putExtra("path", picked_path);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time, so pictures added meanwhile (e.g. by the camera) show.
        load_images();
    }

    void load_images() {
        // Cleared first so a rebuild never repeats entries. This relies on onCreateView having
        // already created adp and picked_iv, which happens before onResume.
        images.clear();

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the list then stays
        // empty.
        if (files != null) {
            List<File> pictures = new ArrayList<>();
            for (File f : files) {
                String name = f.getName().toLowerCase();
                // Keeps only plain files ending in .jpg, .jpeg or .png in any letter case; folders
                // and other types are skipped.
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    pictures.add(f);
                }
            }
            // Newest first.
            Collections.sort(pictures, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are swapped to sort in descending order: a file modified at
                    // time 200 comes before one modified at 100.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : pictures) {
                images.add(f.getAbsolutePath());
            }
        }
        adp.notifyDataSetChanged();

        // Keep the pick while it is still there, otherwise take the newest.
        if (picked_path == null || !images.contains(picked_path)) {
            if (images.isEmpty()) {
                picked_path = null;
                picked_iv.setImageResource(R.drawable.image_placeholder);
            } else {
                // Index 0 is the newest after the sort.
                pick(images.get(0));
            }
        }
    }

    void pick(String path) {
        picked_path = path;
        // Large pictures shrink to fit within 1080 by 1080 and keep their shape, so a 4000 by 3000
        // picture loads as 1080 by 810; smaller ones keep their size.
        Picasso.get().load(new File(path)).placeholder(R.drawable.image_placeholder)
                .resize(1080, 1080).centerInside().onlyScaleDown().into(picked_iv);
    }
}
