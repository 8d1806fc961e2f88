/*
 * Pager adapter that shows one image per page from a list of media items, each loaded from
 * BASE_URL plus its path. instantiateItem creates each page and adds it to the container,
 * destroyItem removes it, and the page view itself serves as the key object.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Media_data_model;
import dorvovex.com.instagram.R;

import java.util.List;

public class VP_Adp extends PagerAdapter {

    Context context;
    List<Media_data_model> Media_list;

    public VP_Adp(Context context, List<Media_data_model> Media_list) {

        this.context = context;
        this.Media_list = Media_list;


    }

    @Override
    public int getCount() {
        return Media_list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key from instantiateItem is the page view, so identity decides; the cast requires
        // rec_vp_item to have a LinearLayout root.
        return view == ((LinearLayout) o);

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the page is added exactly once, by hand, below.
        View view = inflater.inflate(R.layout.rec_vp_item, container, false);

        Media_data_model media_obj = Media_list.get(position);

        ImageView IV = (ImageView) view.findViewById(R.id.item_id);

        // The image_placeholder drawable shows while loading and when loading fails.
        Picasso.get().load(API_LINKS.BASE_URL + media_obj.getImg_url())
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(IV);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added; the cast again relies on the
        // LinearLayout root.
        container.removeView((LinearLayout) object);
    }

}
