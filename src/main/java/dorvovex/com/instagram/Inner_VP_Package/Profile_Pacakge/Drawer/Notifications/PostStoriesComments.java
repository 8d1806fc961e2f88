/*
 * Shows several independent groups of selectable rows and keeps one row per group marked as
 * chosen. onCreateView inflates the layout, stores each row's container, image and label in
 * fields, and registers the fragment as click listener. onClick then works through those fields by
 * view id: the tapped row's image is shown and its label is tinted with the facebook color, while
 * the other rows of the same group get hidden images and black labels. The fields are only filled
 * in onCreateView, so onClick depends on it having run first. The choice lives only in view state;
 * nothing here saves it or reports it elsewhere.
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

/**
 * Acting as its own View.OnClickListener lets one onClick method serve every registered view, with
 * the clicked view's id telling the rows apart.
 */
public class PostStoriesComments extends Fragment implements View.OnClickListener{
    /**
     * Root of the inflated layout, kept so onCreateView can look up child views and return it.
     */
    View view;
    /**
     * Check images, named by group prefix and position; the images of a group are shown or hidden
     * together in onClick so only one is visible after a tap. The cmnt_like group has two entries,
     * every other group has three.
     */
    ImageView likes_iv1,likes_iv2,likes_iv3,lacop_iv1,lacop_iv2,lacop_iv3,cmnt_iv1,cmnt_iv2,cmnt_iv3,cmnt_like_iv1,cmnt_like_iv2,fpas_iv1,fpas_iv2,fpas_iv3,poy_iv1,poy_iv2,poy_iv3;
    /**
     * Row containers that receive the taps; their ids are the cases handled in onClick.
     */
    RelativeLayout likes_rl1,likes_rl2,likes_rl3,lacop_rl1,lacop_rl2,lacop_rl3,cmnt_rl1,cmnt_rl2,cmnt_rl3,cmnt_like_rl1,cmnt_like_rl2,fpas_rl1,fpas_rl2,fpas_rl3,poy_rl1,poy_rl2,poy_rl3;
    /**
     * Row labels that onClick recolors, one per row, paired by index with the images and
     * containers above.
     */
    TextView likes_tv1,likes_tv2,likes_tv3,lacop_tv1,lacop_tv2,lacop_tv3,cmnt_tv1,cmnt_tv2,cmnt_tv3,cmnt_like_tv1,cmnt_like_tv2,fpas_tv1,fpas_tv2,fpas_tv3,poy_tv1,poy_tv2,poy_tv3;
    /**
     * Image whose tap pops this fragment off the back stack instead of changing a selection.
     */
    ImageView iv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here too would give the view a parent before it is added, which
        // Android rejects.
        view=inflater.inflate(R.layout.poststoriescomments,container,false);

        // findViewById returns null when the id is not in the inflated layout, so a missing id
        // fails later with a NullPointerException when its listener is set or when onClick touches
        // it.
        iv=(ImageView)view.findViewById(R.id.iv_id);

        likes_rl1=(RelativeLayout)view.findViewById(R.id.likes_rl1_id);
        likes_rl2=(RelativeLayout)view.findViewById(R.id.likes_rl2_id);
        likes_rl3=(RelativeLayout)view.findViewById(R.id.likes_rl3_id);
        likes_iv1=(ImageView)view.findViewById(R.id.likes_iv1_id);
        likes_iv2=(ImageView)view.findViewById(R.id.likes_iv2_id);
        likes_iv3=(ImageView)view.findViewById(R.id.likes_iv3_id);
        likes_tv1=(TextView)view.findViewById(R.id.likes_tv1_id);
        likes_tv2=(TextView)view.findViewById(R.id.likes_tv2_id);
        likes_tv3=(TextView)view.findViewById(R.id.likes_tv3_id);

        lacop_rl1=(RelativeLayout)view.findViewById(R.id.lacop_rl1_id);
        lacop_rl2=(RelativeLayout)view.findViewById(R.id.lacop_rl2_id);
        lacop_rl3=(RelativeLayout)view.findViewById(R.id.lacop_rl3_id);
        lacop_iv1=(ImageView)view.findViewById(R.id.lacop_iv1_id);
        lacop_iv2=(ImageView)view.findViewById(R.id.lacop_iv2_id);
        lacop_iv3=(ImageView)view.findViewById(R.id.lacop_iv3_id);
        lacop_tv1=(TextView)view.findViewById(R.id.lacop_tv1_id);
        lacop_tv2=(TextView)view.findViewById(R.id.lacop_tv2_id);
        lacop_tv3=(TextView)view.findViewById(R.id.lacop_tv3_id);

        poy_rl1=(RelativeLayout)view.findViewById(R.id.poy_rl1_id);
        poy_rl2=(RelativeLayout)view.findViewById(R.id.poy_rl2_id);
        poy_rl3=(RelativeLayout)view.findViewById(R.id.poy_rl3_id);
        poy_iv1=(ImageView)view.findViewById(R.id.poy_iv1_id);
        poy_iv2=(ImageView)view.findViewById(R.id.poy_iv2_id);
        poy_iv3=(ImageView)view.findViewById(R.id.poy_iv3_id);
        poy_tv1=(TextView)view.findViewById(R.id.poy_tv1_id);
        poy_tv2=(TextView)view.findViewById(R.id.poy_tv2_id);
        poy_tv3=(TextView)view.findViewById(R.id.poy_tv3_id);

        cmnt_rl1=(RelativeLayout)view.findViewById(R.id.cmnt_rl1_id);
        cmnt_rl2=(RelativeLayout)view.findViewById(R.id.cmnt_rl2_id);
        cmnt_rl3=(RelativeLayout)view.findViewById(R.id.cmnt_rl3_id);
        cmnt_iv1=(ImageView)view.findViewById(R.id.cmnt_iv1_id);
        cmnt_iv2=(ImageView)view.findViewById(R.id.cmnt_iv2_id);
        cmnt_iv3=(ImageView)view.findViewById(R.id.cmnt_iv3_id);
        cmnt_tv1=(TextView)view.findViewById(R.id.cmnt_tv1_id);
        cmnt_tv2=(TextView)view.findViewById(R.id.cmnt_tv2_id);
        cmnt_tv3=(TextView)view.findViewById(R.id.cmnt_tv3_id);

        cmnt_like_rl1=(RelativeLayout)view.findViewById(R.id.cmnt_like_rl1_id);
        cmnt_like_rl2=(RelativeLayout)view.findViewById(R.id.cmnt_like_rl2_id);
        cmnt_like_iv1=(ImageView)view.findViewById(R.id.cmnt_like_iv1_id);
        cmnt_like_iv2=(ImageView)view.findViewById(R.id.cmnt_like_iv2_id);
        cmnt_like_tv1=(TextView)view.findViewById(R.id.cmnt_like_tv1_id);
        cmnt_like_tv2=(TextView)view.findViewById(R.id.cmnt_like_tv2_id);

        fpas_rl1=(RelativeLayout)view.findViewById(R.id.fpas_rl1_id);
        fpas_rl2=(RelativeLayout)view.findViewById(R.id.fpas_rl2_id);
        fpas_rl3=(RelativeLayout)view.findViewById(R.id.fpas_rl3_id);
        fpas_iv1=(ImageView)view.findViewById(R.id.fpas_iv1_id);
        fpas_iv2=(ImageView)view.findViewById(R.id.fpas_iv2_id);
        fpas_iv3=(ImageView)view.findViewById(R.id.fpas_iv3_id);
        fpas_tv1=(TextView)view.findViewById(R.id.fpas_tv1_id);
        fpas_tv2=(TextView)view.findViewById(R.id.fpas_tv2_id);
        fpas_tv3=(TextView)view.findViewById(R.id.fpas_tv3_id);

        // Only the back image and the row containers get this listener; the images and labels are
        // changed by onClick but are never checked as click sources.
        iv.setOnClickListener(this);

        likes_rl1.setOnClickListener(this);
        likes_rl2.setOnClickListener(this);
        likes_rl3.setOnClickListener(this);

        lacop_rl1.setOnClickListener(this);
        lacop_rl2.setOnClickListener(this);
        lacop_rl3.setOnClickListener(this);

        poy_rl1.setOnClickListener(this);
        poy_rl2.setOnClickListener(this);
        poy_rl3.setOnClickListener(this);

        cmnt_rl1.setOnClickListener(this);
        cmnt_rl2.setOnClickListener(this);
        cmnt_rl3.setOnClickListener(this);

        // This group has only two rows, so its cases in onClick touch two images and two labels
        // rather than three.
        cmnt_like_rl1.setOnClickListener(this);
        cmnt_like_rl2.setOnClickListener(this);

        fpas_rl1.setOnClickListener(this);
        fpas_rl2.setOnClickListener(this);
        fpas_rl3.setOnClickListener(this);

        // Returning the inflated root is what makes the fragment manager place it in container.
        return view;
    }

    /**
     * The lint suppression covers passing color values to setTextColor; every value here comes
     * from getResources().getColor, so it is a resolved color, not a resource id.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Any id without a matching case falls through the switch and nothing changes.
        switch (v.getId())
        {
            // Each case sets every image and label of its own group and no other, so a tap makes
            // that group exclusive and leaves the others as they were. For example, tapping
            // likes_rl2 shows likes_iv2, hides likes_iv1 and likes_iv3, tints likes_tv2 and turns
            // likes_tv1 and likes_tv3 black; the lacop and poy rows keep their state.
            case R.id.likes_rl1_id:
                // INVISIBLE, not GONE, so hidden check images still take up space and the rows do
                // not move when the selection changes.
                likes_iv1.setVisibility(View.VISIBLE);
                likes_iv2.setVisibility(View.INVISIBLE);
                likes_iv3.setVisibility(View.INVISIBLE);

                // getResources throws IllegalStateException if the fragment is not attached to an
                // activity, so a click delivered after detaching would crash here. The color is
                // looked up again on each call.
                likes_tv1.setTextColor(getResources().getColor(R.color.facebook));
                likes_tv2.setTextColor(getResources().getColor(R.color.black));
                likes_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

                // Same pattern as the first row, with the visible image and tinted label moved to
                // position two.
                case R.id.likes_rl2_id:
                likes_iv1.setVisibility(View.INVISIBLE);
                likes_iv2.setVisibility(View.VISIBLE);
                likes_iv3.setVisibility(View.INVISIBLE);

                likes_tv1.setTextColor(getResources().getColor(R.color.black));
                likes_tv2.setTextColor(getResources().getColor(R.color.facebook));
                likes_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.likes_rl3_id:
                likes_iv1.setVisibility(View.INVISIBLE);
                likes_iv2.setVisibility(View.INVISIBLE);
                likes_iv3.setVisibility(View.VISIBLE);

                likes_tv1.setTextColor(getResources().getColor(R.color.black));
                likes_tv2.setTextColor(getResources().getColor(R.color.black));
                likes_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // The lacop group works like the likes group; it affects only lacop_ views.
            case R.id.lacop_rl1_id:
                lacop_iv1.setVisibility(View.VISIBLE);
                lacop_iv2.setVisibility(View.INVISIBLE);
                lacop_iv3.setVisibility(View.INVISIBLE);

                lacop_tv1.setTextColor(getResources().getColor(R.color.facebook));
                lacop_tv2.setTextColor(getResources().getColor(R.color.black));
                lacop_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.lacop_rl2_id:
                lacop_iv1.setVisibility(View.INVISIBLE);
                lacop_iv2.setVisibility(View.VISIBLE);
                lacop_iv3.setVisibility(View.INVISIBLE);

                lacop_tv1.setTextColor(getResources().getColor(R.color.black));
                lacop_tv2.setTextColor(getResources().getColor(R.color.facebook));
                lacop_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.lacop_rl3_id:
                lacop_iv1.setVisibility(View.INVISIBLE);
                lacop_iv2.setVisibility(View.INVISIBLE);
                lacop_iv3.setVisibility(View.VISIBLE);

                lacop_tv1.setTextColor(getResources().getColor(R.color.black));
                lacop_tv2.setTextColor(getResources().getColor(R.color.black));
                lacop_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // The poy group uses the same three-way exclusive pattern on the poy_ views.
            case R.id.poy_rl1_id:
                poy_iv1.setVisibility(View.VISIBLE);
                poy_iv2.setVisibility(View.INVISIBLE);
                poy_iv3.setVisibility(View.INVISIBLE);

                poy_tv1.setTextColor(getResources().getColor(R.color.facebook));
                poy_tv2.setTextColor(getResources().getColor(R.color.black));
                poy_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.poy_rl2_id:
                poy_iv1.setVisibility(View.INVISIBLE);
                poy_iv2.setVisibility(View.VISIBLE);
                poy_iv3.setVisibility(View.INVISIBLE);

                poy_tv1.setTextColor(getResources().getColor(R.color.black));
                poy_tv2.setTextColor(getResources().getColor(R.color.facebook));
                poy_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.poy_rl3_id:
                poy_iv1.setVisibility(View.INVISIBLE);
                poy_iv2.setVisibility(View.INVISIBLE);
                poy_iv3.setVisibility(View.VISIBLE);

                poy_tv1.setTextColor(getResources().getColor(R.color.black));
                poy_tv2.setTextColor(getResources().getColor(R.color.black));
                poy_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // The cmnt group is handled the same way as the other three-row groups, touching only
            // cmnt_ views.
            case R.id.cmnt_rl1_id:
                cmnt_iv1.setVisibility(View.VISIBLE);
                cmnt_iv2.setVisibility(View.INVISIBLE);
                cmnt_iv3.setVisibility(View.INVISIBLE);

                cmnt_tv1.setTextColor(getResources().getColor(R.color.facebook));
                cmnt_tv2.setTextColor(getResources().getColor(R.color.black));
                cmnt_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.cmnt_rl2_id:
                cmnt_iv1.setVisibility(View.INVISIBLE);
                cmnt_iv2.setVisibility(View.VISIBLE);
                cmnt_iv3.setVisibility(View.INVISIBLE);

                cmnt_tv1.setTextColor(getResources().getColor(R.color.black));
                cmnt_tv2.setTextColor(getResources().getColor(R.color.facebook));
                cmnt_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.cmnt_rl3_id:
                cmnt_iv1.setVisibility(View.INVISIBLE);
                cmnt_iv2.setVisibility(View.INVISIBLE);
                cmnt_iv3.setVisibility(View.VISIBLE);

                cmnt_tv1.setTextColor(getResources().getColor(R.color.black));
                cmnt_tv2.setTextColor(getResources().getColor(R.color.black));
                cmnt_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // This group has two rows, so selecting one only has to hide and blacken the single
            // other row.
            case R.id.cmnt_like_rl1_id:
                cmnt_like_iv1.setVisibility(View.VISIBLE);
                cmnt_like_iv2.setVisibility(View.INVISIBLE);

                cmnt_like_tv1.setTextColor(getResources().getColor(R.color.facebook));
                cmnt_like_tv2.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.cmnt_like_rl2_id:
                cmnt_like_iv1.setVisibility(View.INVISIBLE);
                cmnt_like_iv2.setVisibility(View.VISIBLE);

                cmnt_like_tv1.setTextColor(getResources().getColor(R.color.black));
                cmnt_like_tv2.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // The fpas group repeats the three-row pattern on the fpas_ views.
            case R.id.fpas_rl1_id:
                fpas_iv1.setVisibility(View.VISIBLE);
                fpas_iv2.setVisibility(View.INVISIBLE);
                fpas_iv3.setVisibility(View.INVISIBLE);

                fpas_tv1.setTextColor(getResources().getColor(R.color.facebook));
                fpas_tv2.setTextColor(getResources().getColor(R.color.black));
                fpas_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.fpas_rl2_id:
                fpas_iv1.setVisibility(View.INVISIBLE);
                fpas_iv2.setVisibility(View.VISIBLE);
                fpas_iv3.setVisibility(View.INVISIBLE);

                fpas_tv1.setTextColor(getResources().getColor(R.color.black));
                fpas_tv2.setTextColor(getResources().getColor(R.color.facebook));
                fpas_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.fpas_rl3_id:
                fpas_iv1.setVisibility(View.INVISIBLE);
                fpas_iv2.setVisibility(View.INVISIBLE);
                fpas_iv3.setVisibility(View.VISIBLE);

                fpas_tv1.setTextColor(getResources().getColor(R.color.black));
                fpas_tv2.setTextColor(getResources().getColor(R.color.black));
                fpas_tv3.setTextColor(getResources().getColor(R.color.facebook));
                break;

            // popBackStackImmediate runs the pop at once instead of queueing it. If the back stack
            // is empty it returns false and nothing is removed, so this fragment stays on screen.
            case R.id.iv_id:
                getFragmentManager().popBackStackImmediate();
                break;
        }
    }
}
