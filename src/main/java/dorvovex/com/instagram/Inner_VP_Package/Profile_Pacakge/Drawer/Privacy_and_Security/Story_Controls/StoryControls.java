/*
 * Story-controls page that fills a horizontal list with HideStory_Adp and handles every tap in one
 * onClick switch on the view id. The back image pops the fragment back stack. The three rl rows
 * act as a single-choice group: tapping one shows its iv marker and colors its tv with
 * R.color.facebook, while the other two markers go invisible and their texts turn black. Which row
 * is marked before the first tap comes from the layout.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security.Story_Controls;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class StoryControls extends Fragment implements View.OnClickListener {

    /**
     * The rl, iv and tv fields pair by suffix: row 1 owns iv1 and tv1, row 2 owns iv2 and tv2, and
     * so on.
     */
    ImageView iv,u_flwer_iv1,u_flwer_iv2,u_flwer_iv3;
    RelativeLayout u_flwer_rl1,u_flwer_rl2,u_flwer_rl3;
    TextView u_flwer_tv1,u_flwer_tv2,u_flwer_tv3;
    View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.storycontrols,container,false);
        iv=(ImageView)view.findViewById(R.id.iv_id);
        u_flwer_rl1=(RelativeLayout)view.findViewById(R.id.u_flwer_rl1_id);
        u_flwer_rl2=(RelativeLayout)view.findViewById(R.id.u_flwer_rl2_id);
        u_flwer_rl3=(RelativeLayout)view.findViewById(R.id.u_flwer_rl3_id);

        u_flwer_iv1=(ImageView)view.findViewById(R.id.u_flwer_iv1_id);
        u_flwer_iv2=(ImageView)view.findViewById(R.id.u_flwer_iv2_id);
        u_flwer_iv3=(ImageView)view.findViewById(R.id.u_flwer_iv3_id);

        u_flwer_tv1=(TextView)view.findViewById(R.id.u_flwer_tv1_id);
        u_flwer_tv2=(TextView)view.findViewById(R.id.u_flwer_tv2_id);
        u_flwer_tv3=(TextView)view.findViewById(R.id.u_flwer_tv3_id);

        RecyclerView rv=(RecyclerView)view.findViewById(R.id.hide_story_rv_id);
        // HORIZONTAL with reverseLayout false lays the icons out in one scrolling row, with the
        // first item at the start edge.
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // onCreateView builds a new adapter each time, so checks made in the list last only as
        // long as this view and adapter do.
        rv.setAdapter(new HideStory_Adp());

        iv.setOnClickListener(this);
        u_flwer_rl1.setOnClickListener(this);
        u_flwer_rl2.setOnClickListener(this);
        u_flwer_rl3.setOnClickListener(this);
        return view;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // popBackStackImmediate returns to the previous fragment page at once rather than
            // scheduling the pop.
            case R.id.iv_id:getFragmentManager().popBackStackImmediate();
                            break;

            case R.id.u_flwer_rl1_id:
                // INVISIBLE rather than GONE keeps each marker's space, so the rows do not shift
                // as the choice moves.
                u_flwer_iv1.setVisibility(View.VISIBLE);
                u_flwer_iv2.setVisibility(View.INVISIBLE);
                u_flwer_iv3.setVisibility(View.INVISIBLE);

                // All three colors are set on every tap, so exactly one row stays highlighted
                // whatever the previous choice was.
                u_flwer_tv1.setTextColor(getResources().getColor(R.color.facebook));
                u_flwer_tv2.setTextColor(getResources().getColor(R.color.black));
                u_flwer_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.u_flwer_rl2_id:
                u_flwer_iv1.setVisibility(View.INVISIBLE);
                u_flwer_iv2.setVisibility(View.VISIBLE);
                u_flwer_iv3.setVisibility(View.INVISIBLE);

                u_flwer_tv2.setTextColor(getResources().getColor(R.color.facebook));
                u_flwer_tv1.setTextColor(getResources().getColor(R.color.black));
                u_flwer_tv3.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.u_flwer_rl3_id:
                u_flwer_iv1.setVisibility(View.INVISIBLE);
                u_flwer_iv2.setVisibility(View.INVISIBLE);
                u_flwer_iv3.setVisibility(View.VISIBLE);

                u_flwer_tv3.setTextColor(getResources().getColor(R.color.facebook));
                u_flwer_tv2.setTextColor(getResources().getColor(R.color.black));
                u_flwer_tv1.setTextColor(getResources().getColor(R.color.black));
                break;
        }

    }
}
