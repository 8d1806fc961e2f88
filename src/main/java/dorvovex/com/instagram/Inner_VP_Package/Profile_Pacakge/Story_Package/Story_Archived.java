/*
 * Shows an archive screen with a spinner offering two fixed labels above two three-column grids,
 * one backed by Story_Adp and one by Post_Adp, plus two image buttons. onCreate inflates the
 * layout, looks up every view, then wires the spinner adapter, grid adapters and click listeners.
 * onClick dispatches on the clicked view's id: it either closes the activity or fills in the
 * header and button texts and passes them to AlertDialog.showlistdialog.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import dorvovex.com.instagram.CodeClasses.AlertDialog;
import dorvovex.com.instagram.CodeClasses.RV_item_Decoration;
import dorvovex.com.instagram.R;

public class Story_Archived extends AppCompatActivity implements View.OnClickListener{
    ImageView iv,iv1;
    Spinner spinner;
    RecyclerView story_rv,post_rv;
    Story_Adp adp1;
    Post_Adp adp2;
    /**
     * Labels shown by the spinner, in this order.
     */
    String[] list={"Stories Archive","Posts Archive"};
    /**
     * Texts set by onClick just before the menu dialog is shown; they keep those values
     * afterwards.
     */
    String header,pos_btn,neg_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_archived);
        // Each id must exist in story_archived, or the field stays null and a later call on it
        // fails.
        iv=(ImageView)findViewById(R.id.iv_id);
        spinner=(Spinner)findViewById(R.id.spinner_id);
        iv1=(ImageView)findViewById(R.id.menu_id);
        story_rv=(RecyclerView)findViewById(R.id.story_rv_id);
        post_rv=(RecyclerView)findViewById(R.id.post_rv_id);
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adp);

        // Both buttons share this activity as listener, so onClick tells them apart by id.
        iv.setOnClickListener(this);
        iv1.setOnClickListener(this);
        story_rv.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 3));
        story_rv.setHasFixedSize(false);
        post_rv.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 3));
        post_rv.setHasFixedSize(false);
        adp1=new Story_Adp();
        adp2=new Post_Adp();
        // The dimension is converted to whole pixels and given to RV_item_Decoration for the story
        // grid.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_border_width);
        story_rv.addItemDecoration(new RV_item_Decoration(spacingInPixels));
        story_rv.setAdapter(adp1);
        post_rv.setAdapter(adp2);


    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through with no action.
        switch (view.getId()){
            case R.id.iv_id:
                finish();
                break;
            case R.id.menu_id:
                header="More Options";
                pos_btn="Create Highlight";
                neg_btn="Settings";
                AlertDialog.showlistdialog(this,header,"",pos_btn,neg_btn);
                break;

        }
    }
}
