/*
 * Acts as the entry screen. On creation it checks stored preferences for saved Facebook login
 * data. If the data is found, it moves straight to MainActivity and closes itself; otherwise it
 * places the Login fragment in main_FL_id. A language label opens a dialog listing fixed strings,
 * and picking one writes that string into the label and closes the dialog.
 */
package dorvovex.com.instagram.Main_VP_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import dorvovex.com.instagram.CodeClasses.Variables;
import dorvovex.com.instagram.Login_Package.Login;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;

import java.util.ArrayList;
import java.util.List;

public class Main extends AppCompatActivity {
    TextView tv;
    FrameLayout fl;
    /**
     * Kept as a field so the item-click listener reads the same list the dialog's adapter was
     * built from.
     */
    List<String> stringList;

    String[] list = {
            "item1",
            "item2",
            "item3",
            "item4",
            "item5",
            "item6",
            "item7",
            "item8",
            "item9",
            "item10"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        fl = findViewById(R.id.main_FL_id);

        tv = findViewById(R.id.main_language_id);


        //Check user Already Login with facebook or not
        String user_info = SharedPrefrence.get_offline(Main.this, SharedPrefrence.shared_user_FB_login_data_key);


        // Any non-null stored value counts as logged in; its content is not inspected here.
        if (user_info != null) {
            Intent sendIntent = new Intent(Main.this, MainActivity.class);
            startActivity(sendIntent);
            // Finishing removes this screen from the task, so Back from MainActivity does not
            // return to the login page.
            Main.this.finish();
        } else {

            // Both branches place a new Login fragment the same way, so the value of
            // Variables.check does not change what is shown.
            if (Variables.check == false) {
                Login f = new Login();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_FL_id, f).commit();

            } else {
                Login f = new Login();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_FL_id, f).commit();
            }
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
                // The dialog view is inflated with the application context and no parent, while
                // the builder uses the activity.
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_dialog_layout, null);

                ListView list = view.findViewById(R.id.CDL_list_id);
                // Rebuilt on every tap of the label. For example, tapping three times builds three
                // fresh 21-item lists, and the field keeps the last one.
                stringList = new ArrayList<>();
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Jordan");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("New Update");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Yes User");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Username");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Username");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Username");
                stringList.add("Title");
                stringList.add("Ahahaha");
                stringList.add("Username");


                ArrayAdapter adp = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, stringList);
                list.setAdapter(adp);

                builder.setView(view);
                // Declared final so the item-click listener below can dismiss this dialog.
                final AlertDialog dialog = builder.create();
                dialog.show();


                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes stringList directly because the adapter shows items in
                        // list order. For example, picking position 2 sets the label to "Jordan".
                        String item = stringList.get(position);
                        tv.setText(item);

                        dialog.dismiss();

                    }
                });

            }
        });


    }

}
