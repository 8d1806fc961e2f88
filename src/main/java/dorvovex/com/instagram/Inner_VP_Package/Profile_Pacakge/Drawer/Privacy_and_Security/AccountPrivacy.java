/*
 * Shows the account privacy screen as a fragment. onCreateView inflates the layout, renders the
 * explanatory text through Html and makes the back arrow pop the back stack of the fragment
 * manager that holds this fragment.
 */
package dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Drawer.Privacy_and_Security;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorvovex.com.instagram.R;

public class AccountPrivacy extends Fragment{
    View view;
    ImageView iv;
    TextView tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.accountprivacy,container,false);
        iv = (ImageView) view.findViewById(R.id.iv_id);
        tv = (TextView) view.findViewById(R.id.tv_id);

        // Html.fromHtml turns the <b> tags into a bold span, so only the trailing phrase shows in
        // bold.
        String make_text_bold = "When your account is private, only people you approve can see your photos and videos. Your existing followers won't be affected. <b> Learn more.</b>" ;
        tv.setText(Html.fromHtml(make_text_bold));

        iv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When PrivacyandSecurity opens this screen, this manager is its child manager,
                // and popping undoes that replace transaction's back-stack entry.
                getFragmentManager().popBackStackImmediate();

            }
        });
        return view;
    }
}
