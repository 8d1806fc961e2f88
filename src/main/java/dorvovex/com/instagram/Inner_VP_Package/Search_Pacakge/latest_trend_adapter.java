/*
 * Fills a list of cells from drawable resource ids, labelling each one "trending" followed by its
 * position. Binding reads the id at the position and sets it on the cell's image view.
 */
package dorvovex.com.instagram.Inner_VP_Package.Search_Pacakge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.R;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

public class latest_trend_adapter extends RecyclerView.Adapter<latest_trend_adapter.ViewHolder> {

    private Context mContext;
    List<Grid_Data_Model_user_posts> user_posts;
    private TwoWayView mRecyclerView;
    private List<Integer> list;

    /**
     * The list holds drawable resource ids, and only it is stored.
     */
    public latest_trend_adapter(Context context, List<Integer> images) {
        this.mContext = context;
        list=images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent means the parent does not apply the layout attributes of the item layout's
        // root.
        View view= LayoutInflater.from(mContext).inflate(R.layout.latest_trend_search_item,null);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each value must be a drawable resource id, and the list's size sets how many cells
        // exist.
        viewHolder.title_img.setImageResource(list.get(i));
        // Positions start at zero, so the first cell reads "trending 0".
        viewHolder.title_text.setText("trending "+i);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
       public final ImageView title_img;
       /**
        * Both views are looked up once per holder, so binding avoids repeated findViewById calls.
        */
       TextView title_text;
        public ViewHolder(View itemView) {
            super(itemView);
            title_img = (ImageView) itemView.findViewById(R.id.category_item_imageview_id);
            title_text=(TextView)itemView.findViewById(R.id.search_item_text_id);

        }

    }


}
