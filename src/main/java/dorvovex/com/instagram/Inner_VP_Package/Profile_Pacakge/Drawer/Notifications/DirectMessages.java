/*
 * Lets the user pick direct-message notification options from groups of radio-like rows. Each row
 * is a RelativeLayout paired by prefix and number with a marker ImageView and a TextView. The
 * fragment itself is the one click listener for every row and the back image, and onClick branches
 * on the clicked view id. Picking a row shows its marker and hides the others in its group, colors
 * its text R.color.facebook and turns the rest black. The choice lives only in those view states.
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

public class DirectMessages extends Fragment implements View.OnClickListener {

    /**
     * The root view is kept so onCreateView can look up its children and return it.
     */
    View view;
    /**
     * Fields group by prefix: msg_req and msg each have two options, vc has three; the number
     * suffix ties one option's row, marker and text together.
     */
    ImageView iv, msg_req_iv1, msg_req_iv2, msg_iv1, msg_iv2, vc_iv1, vc_iv2, vc_iv3;
    TextView msg_req_tv1, msg_req_tv2, msg_tv1, msg_tv2, vc_tv1, vc_tv2, vc_tv3;
    RelativeLayout msg_req_rl1, msg_req_rl2, msg_rl1, msg_rl2, vc_rl1, vc_rl2, vc_rl3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; passing container still lets the XML layout params apply.
        view = inflater.inflate(R.layout.directmessages, container, false);

        iv = (ImageView) view.findViewById(R.id.iv_id);
        msg_req_rl1 = (RelativeLayout) view.findViewById(R.id.msg_req_rl1_id);
        msg_req_rl2 = (RelativeLayout) view.findViewById(R.id.msg_req_rl2_id);
        msg_req_iv1 = (ImageView) view.findViewById(R.id.msg_req_iv1_id);
        msg_req_iv2 = (ImageView) view.findViewById(R.id.msg_req_iv2_id);
        msg_req_tv1 = (TextView) view.findViewById(R.id.msg_req_tv1_id);
        msg_req_tv2 = (TextView) view.findViewById(R.id.msg_req_tv2_id);
        msg_rl1 = (RelativeLayout) view.findViewById(R.id.msg_rl1_id);
        msg_rl2 = (RelativeLayout) view.findViewById(R.id.msg_rl2_id);
        msg_iv1 = (ImageView) view.findViewById(R.id.msg_iv1_id);
        msg_iv2 = (ImageView) view.findViewById(R.id.msg_iv2_id);
        msg_tv1 = (TextView) view.findViewById(R.id.msg_tv1_id);
        msg_tv2 = (TextView) view.findViewById(R.id.msg_tv2_id);
        vc_rl1 = (RelativeLayout) view.findViewById(R.id.vc_rl1_id);
        vc_rl2 = (RelativeLayout) view.findViewById(R.id.vc_rl2_id);
        vc_rl3 = (RelativeLayout) view.findViewById(R.id.vc_rl3_id);
        vc_iv1 = (ImageView) view.findViewById(R.id.vc_iv1_id);
        vc_iv2 = (ImageView) view.findViewById(R.id.vc_iv2_id);
        vc_iv3 = (ImageView) view.findViewById(R.id.vc_iv3_id);
        vc_tv1 = (TextView) view.findViewById(R.id.vc_tv1_id);
        vc_tv2 = (TextView) view.findViewById(R.id.vc_tv2_id);
        vc_tv3 = (TextView) view.findViewById(R.id.vc_tv3_id);

        // Every element registered here routes to onClick, so each needs a matching case there; a
        // registered view without a case does nothing when clicked.
        iv.setOnClickListener(this);
        msg_req_rl1.setOnClickListener(this);
        msg_req_rl2.setOnClickListener(this);
        msg_rl1.setOnClickListener(this);
        msg_rl2.setOnClickListener(this);
        vc_rl1.setOnClickListener(this);
        vc_rl2.setOnClickListener(this);
        vc_rl3.setOnClickListener(this);

        return view;
    }

    /**
     * The suppression covers the lint check on color resource ids; the ids here go through
     * getResources().getColor, which returns the resolved color int.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {

        // A switch on R.id values needs them to be compile-time constants, which holds in an
        // application module but not in a library module, where this would not compile.
        switch (v.getId()) {

            case R.id.iv_id:
                // popBackStackImmediate pops synchronously, before onClick returns; if this
                // fragment was not added to the back stack, the call returns false and the screen
                // stays.
                getFragmentManager().popBackStackImmediate();
                break;

            // Two-option group: each case sets both markers and both texts, so exactly one option
            // stays marked whatever the prior state.
            case R.id.msg_req_rl1_id:
                msg_req_iv1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden marker's space, so the row layout
                // does not shift as the selection moves.
                msg_req_iv2.setVisibility(View.INVISIBLE);
                msg_req_tv1.setTextColor(getResources().getColor(R.color.facebook));
                msg_req_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.msg_req_rl2_id:
                msg_req_iv1.setVisibility(View.INVISIBLE);
                msg_req_iv2.setVisibility(View.VISIBLE);
                msg_req_tv1.setTextColor(getResources().getColor(R.color.black));
                msg_req_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // Same two-option pattern as the msg_req group, applied to the msg rows.
            case R.id.msg_rl1_id:
                msg_iv1.setVisibility(View.VISIBLE);
                msg_iv2.setVisibility(View.INVISIBLE);
                msg_tv1.setTextColor(getResources().getColor(R.color.facebook));
                msg_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.msg_rl2_id:
                msg_iv1.setVisibility(View.INVISIBLE);
                msg_iv2.setVisibility(View.VISIBLE);
                msg_tv1.setTextColor(getResources().getColor(R.color.black));
                msg_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // Three-option group: each case writes all three markers and texts, so clicking row 2
            // after row 3, for example, hides marker 3 and blackens text 3 without reading the
            // previous choice.
            case R.id.vc_rl1_id:
                vc_iv1.setVisibility(View.VISIBLE);
                vc_iv2.setVisibility(View.INVISIBLE);
                vc_iv3.setVisibility(View.INVISIBLE);
                vc_tv1.setTextColor(getResources().getColor(R.color.facebook));
                vc_tv2.setTextColor(getResources().getColor(R.color.black));
                vc_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.vc_rl2_id:
                vc_iv1.setVisibility(View.INVISIBLE);
                vc_iv2.setVisibility(View.VISIBLE);
                vc_iv3.setVisibility(View.INVISIBLE);
                vc_tv1.setTextColor(getResources().getColor(R.color.black));
                vc_tv2.setTextColor(getResources().getColor(R.color.facebook));
                vc_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.vc_rl3_id:
                vc_iv1.setVisibility(View.INVISIBLE);
                vc_iv2.setVisibility(View.INVISIBLE);
                vc_iv3.setVisibility(View.VISIBLE);
                vc_tv1.setTextColor(getResources().getColor(R.color.black));
                vc_tv2.setTextColor(getResources().getColor(R.color.black));
                vc_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;
        }
    }
}
