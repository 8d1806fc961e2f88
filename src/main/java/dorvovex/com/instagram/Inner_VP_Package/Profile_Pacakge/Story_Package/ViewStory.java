package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.Volley_Package.IResult;
import dorvovex.com.instagram.Volley_Package.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stories of the user given in the "user_id" extra one after another, oldest first; a
 * tap goes on to the next one and a tap on the last one closes the screen.
 */
public class ViewStory extends AppCompatActivity {

    SimpleDraweeView story_img;
    TextView user_name;
    String user_id;

    List<Show_Story_DM> Stories_Arr = new ArrayList<>();
    /**
     * -1 means no story is shown yet. show_story sets it only when a story exists at the requested
     * index.
     */
    int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_story);

        story_img = (SimpleDraweeView) findViewById(R.id.story_img);
        user_name = (TextView) findViewById(R.id.user_name);

        // Trimmed so it compares equal to the trimmed story owner ids in notifySuccess.
        user_id = ("" + getIntent().getStringExtra("user_id")).trim();

        findViewById(R.id.story_RL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the stories have loaded are ignored.
                if (current >= 0) {
                    show_story(current + 1);
                }
            }
        });

        get_Stories();
    }

    /**
     * Shows the story at index pos, or closes the screen when there is none.
     */
    void show_story(int pos) {
        // An index past the end closes the screen, including 0 on an empty list. current then
        // keeps the last shown index.
        if (pos >= Stories_Arr.size()) {
            finish();
            return;
        }
        current = pos;
        Show_Story_DM story = Stories_Arr.get(pos);
        user_name.setText("" + story.getUser_name());
        story_img.setImageURI(Uri.parse(API_LINKS.BASE_URL + story.getAttachment()));
    }

    public void get_Stories() {

        initVolleyCallback();
        Variables.mVolleyService = new VolleyService(Variables.mResultCallback, this);

        try {

            JSONObject sendObj = new JSONObject();
            sendObj.put("user_id", "" + user_id);
            Variables.mVolleyService.postDataVolley("POSTCALL", API_LINKS.API_SHOW_USER_himself_STORY, sendObj);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    void initVolleyCallback() {
        Variables.mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // The answer also holds the stories of the users this user follows; only
                    // this user's own are kept.
                    JSONArray Msg_arr = response.getJSONArray("msg");

                    for (int i = 0; i < Msg_arr.length(); i++) {

                        JSONObject obj = Msg_arr.getJSONObject(i);
                        JSONObject Story_obj = obj.getJSONObject("Story");
                        JSONObject user_obj = obj.getJSONObject("User");

                        // Both ids are trimmed, so surrounding spaces in the answer do not drop
                        // one of this user's stories.
                        if (!Story_obj.getString("user_id").trim().equals(user_id)) {
                            continue;
                        }

                        // Stories are kept in the order the answer lists them. show_story steps
                        // through them by index in that order.
                        Stories_Arr.add(new Show_Story_DM("" + Story_obj.getString("attachment"),
                                "" + Story_obj.getString("user_id"),
                                "" + Story_obj.getString("type"),
                                "" + user_obj.getString("image"),
                                "" + user_obj.getString("username")));
                    }

                } catch (Exception e) {
                    // A bad entry ends the loop, but the stories read before it are still shown
                    // below.
                    e.printStackTrace();
                }

                // With no story to show the screen closes at once.
                show_story(0);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A failed request closes the screen, the same outcome as an answer with no story
                // of this user.
                finish();
            }
        };
    }
}
