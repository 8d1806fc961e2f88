/*
 * Adapts a String array to a ListView. The count and the items come from the array, the item id is
 * the position, and getView fills a language_item row with the name.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorvovex.com.instagram.R;

/**
 * ListView adapter showing one language name per row.
 */
public class List_Adp extends BaseAdapter {
    Context context;
    String[] list;

    public List_Adp(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the ListView passes one, so language_item is inflated only
        // for the first rows. The text is set every time because a reused row still shows its old
        // name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_id);
        tv.setText(list[position]);
        return convertView;
    }
}
