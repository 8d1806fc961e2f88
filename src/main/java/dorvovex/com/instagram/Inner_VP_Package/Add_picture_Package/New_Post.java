package dorvovex.com.instagram.Inner_VP_Package.Add_picture_Package;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

import java.io.File;

/**
 * The new-post screen (extra "path": the picked picture): a caption and a location; Share uploads
 * the post, and the answer's handler in Volley_Requests closes this screen and selects Home.
 */
public class New_Post extends AppCompatActivity {

    ImageView back_iv, post_iv;
    TextView share_tv;
    EditText caption_et, location_et;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_post);

        back_iv = (ImageView) findViewById(R.id.new_post_back_id);
        post_iv = (ImageView) findViewById(R.id.new_post_iv_id);
        share_tv = (TextView) findViewById(R.id.new_post_share_id);
        caption_et = (EditText) findViewById(R.id.new_post_caption_id);
        location_et = (EditText) findViewById(R.id.new_post_location_id);

        // path is null when the extra is missing. The "" + below avoids new File(null) throwing,
        // and the file "null" just fails to load.
        path = getIntent().getStringExtra("path");
        // Same sizing as Gallery's large preview.
        Picasso.get().load(new File("" + path)).placeholder(R.drawable.image_placeholder)
                .resize(1080, 1080).centerInside().onlyScaleDown().into(post_iv);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Caption and location are sent as typed, and empty ones are allowed. This screen stays
        // open until the answer's handler closes it.
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No position is known here, so lat and long are sent as "0".
                API_Calling_methods.Add_New_Post(caption_et.getText().toString(), location_et.getText().toString(),
                        "0", "0", "" + SharedPrefrence.get_user_id_from_json(New_Post.this), path, New_Post.this);
            }
        });
    }
}
