/*
 * Shows a ListView of language names through List_Adp. Clicking the top image pops the fragment
 * back stack at once, returning to the screen shown before.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account.Language;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import dorvovex.com.instagram.R;

public class Language extends Fragment {

    ImageView iv;
    ListView lv;
    /**
     * Each of the six names appears twice, so the list has twelve rows; the trailing comma before
     * the brace is legal in a Java array initializer and adds no element.
     */
    String list[] = new String[]{"English", "Urdu", "Punjabi", "Sindhi", "Pashto", "Balochi", "English",
            "Urdu", "Punjabi", "Sindhi", "Pashto", "Balochi",};
    List_Adp adp;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.language, null);

        iv = (ImageView) view.findViewById(R.id.iv_id);
        lv = (ListView) view.findViewById(R.id.listview_id);

        adp = new List_Adp(getContext(), list);
        lv.setAdapter(adp);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        return view;
    }
}
