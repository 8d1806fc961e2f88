/*
 * Lets the user pick notification options across six independent groups of radio-like rows: fr,
 * afq, foi, rforo and rfrom have two options each, mib has three. Each option is a RelativeLayout
 * paired by prefix and number with a marker ImageView and a TextView. The fragment is the single
 * click listener for all thirteen rows and the back image. onClick branches on the view id and
 * shows the chosen marker while hiding the rest of its group. It colors the chosen text
 * R.color.facebook and the group's others black. State lives only in those views.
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

public class FollowingandFollowers extends Fragment implements View.OnClickListener {

    /**
     * The root view is held so lookups and the return of onCreateView share it.
     */
    View view;
    /**
     * Fields group by prefix, and the number suffix links one option's rl, iv and tv. Adding an
     * option means touching these declarations, the lookups, the listener registration and onClick
     * together.
     */
    RelativeLayout fr_rl1, fr_rl2, afq_rl1, afq_rl2, foi_rl1, foi_rl2, mib_rl1, mib_rl2, mib_rl3, rforo_rl1, rforo_rl2, rfrom_rl1, rfrom_rl2;
    ImageView iv, fr_iv1, fr_iv2, afq_iv1, afq_iv2, foi_iv1, foi_iv2, mib_iv1, mib_iv2, mib_iv3, rforo_iv1, rforo_iv2, rfrom_iv1, rfrom_iv2;
    TextView fr_tv1, fr_tv2, afq_tv1, afq_tv2, foi_tv1, foi_tv2, mib_tv1, mib_tv2, mib_tv3, rforo_tv1, rforo_tv2, rfrom_tv1, rfrom_tv2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container; passing container still lets the XML layout params apply.
        view = inflater.inflate(R.layout.followingandfollowers, container, false);

        // findViewById returns null for an id missing from the inflated layout, and the
        // setOnClickListener calls below would then throw. So every id looked up here must exist
        // in the followingandfollowers layout.
        iv = (ImageView) view.findViewById(R.id.iv_id);
        fr_rl1 = (RelativeLayout) view.findViewById(R.id.fr_rl1_id);
        fr_rl2 = (RelativeLayout) view.findViewById(R.id.fr_rl2_id);
        fr_iv1 = (ImageView) view.findViewById(R.id.fr_iv1_id);
        fr_iv2 = (ImageView) view.findViewById(R.id.fr_iv2_id);
        fr_tv1 = (TextView) view.findViewById(R.id.fr_tv1_id);
        fr_tv2 = (TextView) view.findViewById(R.id.fr_tv2_id);
        afq_rl1 = (RelativeLayout) view.findViewById(R.id.afq_rl1_id);
        afq_rl2 = (RelativeLayout) view.findViewById(R.id.afq_rl2_id);
        afq_iv1 = (ImageView) view.findViewById(R.id.afq_iv1_id);
        afq_iv2 = (ImageView) view.findViewById(R.id.afq_iv2_id);
        afq_tv1 = (TextView) view.findViewById(R.id.afq_tv1_id);
        afq_tv2 = (TextView) view.findViewById(R.id.afq_tv2_id);
        foi_rl1 = (RelativeLayout) view.findViewById(R.id.foi_rl1_id);
        foi_rl2 = (RelativeLayout) view.findViewById(R.id.foi_rl2_id);
        foi_iv1 = (ImageView) view.findViewById(R.id.foi_iv1_id);
        foi_iv2 = (ImageView) view.findViewById(R.id.foi_iv2_id);
        foi_tv1 = (TextView) view.findViewById(R.id.foi_tv1_id);
        foi_tv2 = (TextView) view.findViewById(R.id.foi_tv2_id);
        mib_rl1 = (RelativeLayout) view.findViewById(R.id.mib_rl1_id);
        mib_rl2 = (RelativeLayout) view.findViewById(R.id.mib_rl2_id);
        mib_rl3 = (RelativeLayout) view.findViewById(R.id.mib_rl3_id);
        mib_iv1 = (ImageView) view.findViewById(R.id.mib_iv1_id);
        mib_iv2 = (ImageView) view.findViewById(R.id.mib_iv2_id);
        mib_iv3 = (ImageView) view.findViewById(R.id.mib_iv3_id);
        mib_tv1 = (TextView) view.findViewById(R.id.mib_tv1_id);
        mib_tv2 = (TextView) view.findViewById(R.id.mib_tv2_id);
        mib_tv3 = (TextView) view.findViewById(R.id.mib_tv3_id);
        rforo_rl1 = (RelativeLayout) view.findViewById(R.id.rforo_rl1_id);
        rforo_rl2 = (RelativeLayout) view.findViewById(R.id.rforo_rl2_id);
        rforo_iv1 = (ImageView) view.findViewById(R.id.rforo_iv1_id);
        rforo_iv2 = (ImageView) view.findViewById(R.id.rforo_iv2_id);
        rforo_tv1 = (TextView) view.findViewById(R.id.rforo_tv1_id);
        rforo_tv2 = (TextView) view.findViewById(R.id.rforo_tv2_id);
        rfrom_rl1 = (RelativeLayout) view.findViewById(R.id.rfrom_rl1_id);
        rfrom_rl2 = (RelativeLayout) view.findViewById(R.id.rfrom_rl2_id);
        rfrom_iv1 = (ImageView) view.findViewById(R.id.rfrom_iv1_id);
        rfrom_iv2 = (ImageView) view.findViewById(R.id.rfrom_iv2_id);
        rfrom_tv1 = (TextView) view.findViewById(R.id.rfrom_tv1_id);
        rfrom_tv2 = (TextView) view.findViewById(R.id.rfrom_tv2_id);

        // Fourteen views register this fragment as listener: the back image plus thirteen rows.
        // Each one has a matching case in onClick, otherwise its clicks would do nothing.
        iv.setOnClickListener(this);
        fr_rl1.setOnClickListener(this);
        fr_rl2.setOnClickListener(this);
        afq_rl1.setOnClickListener(this);
        afq_rl2.setOnClickListener(this);
        foi_rl1.setOnClickListener(this);
        foi_rl2.setOnClickListener(this);
        mib_rl1.setOnClickListener(this);
        mib_rl2.setOnClickListener(this);
        mib_rl3.setOnClickListener(this);
        rforo_rl1.setOnClickListener(this);
        rforo_rl2.setOnClickListener(this);
        rfrom_rl1.setOnClickListener(this);
        rfrom_rl2.setOnClickListener(this);

        return view;
    }

    /**
     * The suppression covers the lint check on color resource ids; every id here goes through
     * getResources().getColor, which returns the resolved color int.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {

        // Case order differs from declaration order, but each id matches one case and every case
        // ends with break, so the order has no effect on behavior.
        switch (v.getId()) {

            // Two-option group: each case sets both markers and both texts, so exactly one afq
            // option stays marked whatever was shown before.
            case R.id.afq_rl1_id:
                afq_iv1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden marker's space, so the row text does
                // not move when the selection changes.
                afq_iv2.setVisibility(View.INVISIBLE);
                afq_tv1.setTextColor(getResources().getColor(R.color.facebook));
                afq_tv2.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.afq_rl2_id:
                afq_iv1.setVisibility(View.INVISIBLE);
                afq_iv2.setVisibility(View.VISIBLE);
                afq_tv1.setTextColor(getResources().getColor(R.color.black));
                afq_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;
            // Same two-option pattern for the foi rows, independent of every other group.
            case R.id.foi_rl1_id:
                foi_iv1.setVisibility(View.VISIBLE);
                foi_iv2.setVisibility(View.INVISIBLE);
                foi_tv1.setTextColor(getResources().getColor(R.color.facebook));
                foi_tv2.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.foi_rl2_id:
                foi_iv1.setVisibility(View.INVISIBLE);
                foi_iv2.setVisibility(View.VISIBLE);
                foi_tv1.setTextColor(getResources().getColor(R.color.black));
                foi_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // Same two-option pattern for the fr rows.
            case R.id.fr_rl1_id:
                fr_iv1.setVisibility(View.VISIBLE);
                fr_iv2.setVisibility(View.INVISIBLE);
                fr_tv1.setTextColor(getResources().getColor(R.color.facebook));
                fr_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.fr_rl2_id:
                fr_iv1.setVisibility(View.INVISIBLE);
                fr_iv2.setVisibility(View.VISIBLE);
                fr_tv1.setTextColor(getResources().getColor(R.color.black));
                fr_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // popBackStackImmediate pops synchronously, before onClick returns; if this fragment
            // was not added with addToBackStack, the call returns false and nothing changes.
            case R.id.iv_id:
                getFragmentManager().popBackStackImmediate();
                break;

            // Three-option group: each case writes all three markers and texts. For example,
            // clicking row 1 after row 3 shows marker 1, hides marker 3 and blackens text 3
            // without checking which option was chosen before.
            case R.id.mib_rl1_id:
                mib_iv1.setVisibility(View.VISIBLE);
                mib_iv2.setVisibility(View.INVISIBLE);
                mib_iv3.setVisibility(View.INVISIBLE);
                mib_tv1.setTextColor(getResources().getColor(R.color.facebook));
                mib_tv2.setTextColor(getResources().getColor(R.color.black));
                mib_tv3.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.mib_rl2_id:
                mib_iv1.setVisibility(View.INVISIBLE);
                mib_iv2.setVisibility(View.VISIBLE);
                mib_iv3.setVisibility(View.INVISIBLE);
                mib_tv1.setTextColor(getResources().getColor(R.color.black));
                mib_tv2.setTextColor(getResources().getColor(R.color.facebook));
                mib_tv3.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.mib_rl3_id:
                mib_iv1.setVisibility(View.INVISIBLE);
                mib_iv2.setVisibility(View.INVISIBLE);
                mib_iv3.setVisibility(View.VISIBLE);
                mib_tv1.setTextColor(getResources().getColor(R.color.black));
                mib_tv2.setTextColor(getResources().getColor(R.color.black));
                mib_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // Same two-option pattern for the rforo rows.
            case R.id.rforo_rl1_id:
                rforo_iv1.setVisibility(View.VISIBLE);
                rforo_iv2.setVisibility(View.INVISIBLE);
                rforo_tv1.setTextColor(getResources().getColor(R.color.facebook));
                rforo_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.rforo_rl2_id:
                rforo_iv1.setVisibility(View.INVISIBLE);
                rforo_iv2.setVisibility(View.VISIBLE);
                rforo_tv1.setTextColor(getResources().getColor(R.color.black));
                rforo_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // Same two-option pattern for the rfrom rows; a click that matches no case, such as on
            // a row without a case, falls through the switch and does nothing.
            case R.id.rfrom_rl1_id:
                rfrom_iv1.setVisibility(View.VISIBLE);
                rfrom_iv2.setVisibility(View.INVISIBLE);
                rfrom_tv1.setTextColor(getResources().getColor(R.color.facebook));
                rfrom_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.rfrom_rl2_id:
                rfrom_iv1.setVisibility(View.INVISIBLE);
                rfrom_iv2.setVisibility(View.VISIBLE);
                rfrom_tv1.setTextColor(getResources().getColor(R.color.black));
                rfrom_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

        }
    }
}
