/*
 * Shows the chat list page. It has a back image that pops the fragment back stack and a
 * RecyclerView of friends filled by Chat_friends_list_adapter. The user id, image and name are
 * read from the fragment arguments when present, but they are not passed on to the list.
 */
package dorvovex.com.instagram.Main_VP_Package;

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

import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Grid_Layout.DataModel.Grid_Data_Model_user_posts;
import dorvovex.com.instagram.R;

import java.util.ArrayList;
import java.util.List;

public class Chat extends Fragment {
    View view;
    ImageView iv;
    RecyclerView rv;
    String user_id;
    String user_img;
    String user_name;
    Chat_friends_list_adapter adp;
    List<Grid_Data_Model_user_posts> user_posts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.chat, null);
        iv = view.findViewById(R.id.iv_id);

        // With no arguments, getArguments() returns null. The resulting exception is swallowed,
        // which leaves all three fields null.
        try {
            user_id = getArguments().getString("user_id");
            user_img = getArguments().getString("user_img");
            user_name = getArguments().getString("user_name");
        } catch (Exception ignored) {
        }

        rv = view.findViewById(R.id.chats_friends);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back stack of the manager that added this fragment, which returns to
                // the previous page.
                getFragmentManager().popBackStack();
            }
        });
        // user_posts stays empty here. The adapter takes its row count from its own image array,
        // not from this list.
        adp = new Chat_friends_list_adapter(user_posts, getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(false);
        rv.setAdapter(adp);
        return view;
    }
}
