/*
 * Binds a list of user posts to image cells in a grid. Each cell loads the post's attachment from
 * API_LINKS.BASE_URL joined with the attachment path, and a tap hands the post id and the stored
 * user id to MainActivity.open_post_detail. The adapter keeps the TwoWayView it is given, so
 * ViewHolder.METHOD_view can read its orientation and set per-position row and column spans on a
 * SpannableGridLayoutManager. The context must be a MainActivity, since it is cast when a cell is
 * tapped.
 */
package dorvovex.com.instagram.Inner_VP_Package.Search_Pacakge;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import java.util.List;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

public class Layout_Adapter extends RecyclerView.Adapter<Layout_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Stores the caller's list reference, so the item count and bindings follow later changes to
     * that list.
     */
    List<Grid_Data_Model_user_posts> user_posts;
    private TwoWayView mRecyclerView;
    private List<Integer> list;

    public Layout_Adapter(Context context, TwoWayView recyclerView, List<Grid_Data_Model_user_posts> user_posts) {
        this.mContext = context;
        mRecyclerView = recyclerView;
        this.user_posts=user_posts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the parent does not apply the layout attributes of the
        // item layout's root.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item,null);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Final so the click listener below can capture this position's post.
        final Grid_Data_Model_user_posts post=user_posts.get(i);
        // The path is appended as-is: a path of x/y.jpg becomes BASE_URL immediately followed by
        // x/y.jpg, with no separator added.
        Uri u = Uri.parse(API_LINKS.BASE_URL+post.getAttachment());
        viewHolder.title.setImageURI(u);
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)mContext).open_post_detail(post.getId(),""+ SharedPrefrence.get_user_id_from_json(mContext));
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list is read directly, so a null list fails here.
        return user_posts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView title;
        public ViewHolder(View itemView) {
            super(itemView);
            title = (SimpleDraweeView) itemView.findViewById(R.id.title);

        }

        public void METHOD_view(int position) {
            // Orientation decides whether the item spans are used as they are or swapped.
            boolean isVertical = (mRecyclerView.getOrientation() == TwoWayLayoutManager.Orientation.VERTICAL);

            SpannableGridLayoutManager.LayoutParams lp =
                    (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();

            // here is how we define span sizes per item per position
            int itemRowSpan = (position == 0 || position == 3) ? 2 : 1;
            // Position 0 spans 2 rows by 2 columns, position 3 spans 2 rows by 3 columns, and
            // every other position spans 1 by 1.
            int itemColSpan = (position == 0) ? 2 : (position == 3) ? 3 : 1;

            // this part determines spans according to scroll orientation
            int colSpan = isVertical ? itemColSpan : itemRowSpan;
            // In a horizontal list the two spans are swapped, so position 3 becomes 3 rows by 2
            // columns.
            int rowSpan = isVertical ? itemRowSpan : itemColSpan;

            // finally we set new span sizes to our item
            if (lp.rowSpan != rowSpan || lp.colSpan != colSpan) {
                // Params are rewritten only when a span changes, which avoids requesting a new
                // layout for cells that already match.
                lp.rowSpan = rowSpan;
                lp.colSpan = colSpan;
                itemView.setLayoutParams(lp);
            }
        }
    }


}
