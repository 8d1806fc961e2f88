/*
 * Shows a back control and three groups of two selectable rows, where tapping a row marks it as
 * the chosen one of its pair. onCreateView inflates the layout, caches each row, image and label
 * in fields, and registers this fragment as their click listener. onClick reads the clicked view's
 * id and restyles only the pair that row belongs to. No field records which option is chosen, so
 * the image visibility and text colours are the only selection state.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Notifications;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class FromInstagram extends Fragment implements View.OnClickListener {
    View view;
    ImageView iv;
    /**
     * Each group shares a prefix, and the 1 or 2 suffix ties a row to its image and label, which
     * is how onClick knows what to restyle.
     */
    RelativeLayout rem_rl1, rem_rl2, prod_ance_rl1, prod_ance_rl2, sup_req_rl1, sup_req_rl2;
    ImageView rem_iv1, rem_iv2, prod_ance_iv1, prod_ance_iv2, sup_req_iv1, sup_req_iv2;
    TextView rem_tv1, rem_tv2, prod_ance_tv1, prod_ance_tv2, sup_req_tv1, sup_req_tv2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.from_instagram, container, false);
        iv = view.findViewById(R.id.iv_id);
        rem_rl1 = view.findViewById(R.id.rem_rl1_id);
        rem_rl2 = view.findViewById(R.id.rem_rl2_id);
        rem_iv1 = view.findViewById(R.id.rem_iv1_id);
        rem_iv2 = view.findViewById(R.id.rem_iv2_id);
        rem_tv1 = view.findViewById(R.id.rem_tv1_id);
        rem_tv2 = view.findViewById(R.id.rem_tv2_id);
        prod_ance_rl1 = view.findViewById(R.id.prod_ance_rl1_id);
        prod_ance_rl2 = view.findViewById(R.id.prod_ance_rl2_id);
        prod_ance_iv1 = view.findViewById(R.id.prod_ance_iv1_id);
        prod_ance_iv2 = view.findViewById(R.id.prod_ance_iv2_id);
        prod_ance_tv1 = view.findViewById(R.id.prod_ance_tv1_id);
        prod_ance_tv2 = view.findViewById(R.id.prod_ance_tv2_id);
        sup_req_rl1 = view.findViewById(R.id.sup_req_rl1_id);
        sup_req_rl2 = view.findViewById(R.id.sup_req_rl2_id);
        sup_req_iv1 = view.findViewById(R.id.sup_req_iv1_id);
        sup_req_iv2 = view.findViewById(R.id.sup_req_iv2_id);
        sup_req_tv1 = view.findViewById(R.id.sup_req_tv1_id);
        sup_req_tv2 = view.findViewById(R.id.sup_req_tv2_id);

        // Listeners are set only after every lookup, so onClick can rely on the cached fields; a
        // lookup that finds nothing returns null and would throw here. Only the back image and the
        // six rows listen for clicks.
        iv.setOnClickListener(this);
        rem_rl1.setOnClickListener(this);
        rem_rl2.setOnClickListener(this);
        prod_ance_rl1.setOnClickListener(this);
        prod_ance_rl2.setOnClickListener(this);
        sup_req_rl1.setOnClickListener(this);
        sup_req_rl2.setOnClickListener(this);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_id:
                // When Notifications shows this screen, it sits on that fragment's child back
                // stack, so this goes straight back to the notifications menu.
                getFragmentManager().popBackStackImmediate();
                break;

            // Each pair works like two radio buttons: tapping rem_rl1 shows rem_iv1, hides rem_iv2
            // with INVISIBLE so it keeps its space, and gives rem_tv1 the facebook colour and
            // rem_tv2 black. The rl2 cases mirror this, and any other id does nothing.
            case R.id.rem_rl1_id:
                rem_iv1.setVisibility(View.VISIBLE);
                rem_iv2.setVisibility(View.INVISIBLE);
                // getColor turns the colour resource id into the ARGB value setTextColor expects,
                // because passing the id itself would be read as a colour.
                rem_tv1.setTextColor(this.getResources().getColor(R.color.facebook));
                rem_tv2.setTextColor(this.getResources().getColor(R.color.black));
                break;

            case R.id.rem_rl2_id:
                rem_iv1.setVisibility(View.INVISIBLE);
                rem_iv2.setVisibility(View.VISIBLE);
                rem_tv1.setTextColor(this.getResources().getColor(R.color.black));
                rem_tv2.setTextColor(this.getResources().getColor(R.color.facebook));
                break;

            case R.id.prod_ance_rl1_id:
                prod_ance_iv1.setVisibility(View.VISIBLE);
                prod_ance_iv2.setVisibility(View.INVISIBLE);
                prod_ance_tv1.setTextColor(this.getResources().getColor(R.color.facebook));
                prod_ance_tv2.setTextColor(this.getResources().getColor(R.color.black));
                break;

            case R.id.prod_ance_rl2_id:
                prod_ance_iv1.setVisibility(View.INVISIBLE);
                prod_ance_iv2.setVisibility(View.VISIBLE);
                prod_ance_tv1.setTextColor(this.getResources().getColor(R.color.black));
                prod_ance_tv2.setTextColor(this.getResources().getColor(R.color.facebook));
                break;

            case R.id.sup_req_rl1_id:
                sup_req_iv1.setVisibility(View.VISIBLE);
                sup_req_iv2.setVisibility(View.INVISIBLE);
                sup_req_tv1.setTextColor(this.getResources().getColor(R.color.facebook));
                sup_req_tv2.setTextColor(this.getResources().getColor(R.color.black));
                break;

            case R.id.sup_req_rl2_id:
                sup_req_iv1.setVisibility(View.INVISIBLE);
                sup_req_iv2.setVisibility(View.VISIBLE);
                sup_req_tv1.setTextColor(this.getResources().getColor(R.color.black));
                sup_req_tv2.setTextColor(this.getResources().getColor(R.color.facebook));
                break;
        }
    }
}
