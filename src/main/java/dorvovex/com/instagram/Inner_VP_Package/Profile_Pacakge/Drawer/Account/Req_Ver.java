/*
 * Req_Ver is an activity that only shows the fixed verification request layout; the system back
 * button closes it.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dorvovex.com.instagram.R;

public class Req_Ver extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.req_ver);
    }
}
