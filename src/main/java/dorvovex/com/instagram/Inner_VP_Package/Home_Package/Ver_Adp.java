/*
 * Binds each home feed post to one vertical list row and wires that row's taps to profile screens,
 * likes, bookmarks, comments, tags and sharing. onBindViewHolder fills the row's text, images and
 * like or bookmark state from the Data_Model_Home at that position, then calls ViewHolder.onbind,
 * which adds the listeners that need the position and the host's onclick callback. Like, bookmark
 * and comment taps send a request through API_Calling_methods and also change the shared model
 * object and the row's views, so the list shows the change when the row is bound again. Row 0 also
 * carries the horizontal stories strip built from Stories_Arr.
 */
package dorvovex.com.instagram.Inner_VP_Package.Home_Package;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import dorvovex.com.instagram.CodeClasses.API_LINKS;
import dorvovex.com.instagram.CodeClasses.Methods;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Comment_Data_Model;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Data_Model_Home;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Home_Data_Model.Media_data_model;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Share_Bottom_Sheet.Share_Bottom_Sheet;
import dorvovex.com.instagram.Inner_VP_Package.Home_Package.Show_Post_Likes.Post_Likes;
import dorvovex.com.instagram.Inner_VP_Package.Profile_Pacakge.Story_Package.Show_Story_DM;
import dorvovex.com.instagram.Inner_VP_Package.View_User_profile.View_user_Profile;
import dorvovex.com.instagram.Main_VP_Package.MainActivity;
import dorvovex.com.instagram.R;
import dorvovex.com.instagram.SharedPrefs.SharedPrefrence;
import dorvovex.com.instagram.View_Tag.View_Tag_Detail;
import dorvovex.com.instagram.Volley_Package.API_Calling_methods;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Adapter for the vertical home feed: one row per entry in Home_Posts, and the first row also
 * hosts the stories strip.
 */
public class Ver_Adp extends RecyclerView.Adapter<Ver_Adp.ViewHolder> {
    VP_Adp adp1;
    /**
     * Holds the Hor_Adp most recently built for row 0; a new one replaces it each time row 0 is
     * bound.
     */
    Hor_Adp adp;
    Context context;
    onclick click;
    /**
     * Replaced with a new helper on every bind, so it only refers to the caption of the row bound
     * last.
     */
    private HashTagHelper mTextHashTagHelper;

    /**
     * The two lists are stored as given, so rows are read from the caller's lists at bind time and
     * reflect any changes made to them.
     */
    public Ver_Adp(Context ctx, onclick itemclick, List<Data_Model_Home> home_posts, List<Show_Story_DM> stories_arr) {
        context = ctx;
        click = itemclick;
        Home_Posts = home_posts;
        Stories_Arr = stories_arr;
    }


    Comment_Adp Comment_Adp;


    Integer[] list = {
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,
            R.drawable.image_placeholder,};
    List<Media_data_model> Media_list = new ArrayList<>();
    List<Comment_Data_Model> Posts_comment = new ArrayList<>();
    String[] alist = {"Share this post"};
    /**
     * Source of rows: getItemCount returns its size and both bind methods look posts up in it by
     * position.
     */
    List<Data_Model_Home> Home_Posts;
    List<Show_Story_DM> Stories_Arr;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_ver_rv
                , null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Data_Model_Home Posts = Home_Posts.get(i);
        // Only the first row shows the horizontal stories strip, filled with a new Hor_Adp; other
        // rows hide it, since a recycled holder keeps whatever adapter it was last given.
        viewHolder.rv.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        if (i == 0) {
            viewHolder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rv.setHasFixedSize(false);
            adp = new Hor_Adp(Stories_Arr,context);
            viewHolder.rv.setAdapter(adp);
        }

        viewHolder.comment_on_screen.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewHolder.rv.setHasFixedSize(false);
        Media_data_model media = new Media_data_model("" + Posts.getAttachment());
        Media_list.add(media);
        viewHolder.user_name.setText("" + Posts.getUser_name());
        viewHolder.post_desc_id.setText("" + Posts.getCaption());

        // Colors hashtags in the caption with colorPrimary; tapping one opens View_Tag_Detail with
        // the tag text passed under the "search" extra.
        mTextHashTagHelper = HashTagHelper.Creator.create(context.getResources().getColor(R.color.colorPrimary), new HashTagHelper.OnHashTagClickListener() {
            @Override
            public void onHashTagClicked(String hashTag) {
                Intent myIntent = new Intent(context, View_Tag_Detail.class);
                myIntent.putExtra("search", hashTag);
                context.startActivity(myIntent);
            }
        });
        mTextHashTagHelper.handle(viewHolder.post_desc_id);

        // Only "0" and "1" get the singular label, so "2" shows as "2 Likes" and "1" as "1 Like";
        // the like tap below uses the same rule.
        if (Posts.getTotal_likes().equals("1") || Posts.getTotal_likes().equals("0")) {
            viewHolder.likes_count_id.setText(Posts.getTotal_likes() + " Like");
        } else {
            viewHolder.likes_count_id.setText(Posts.getTotal_likes() + " Likes");

        }
        // Any exception while setting the post image or the current user's small comment photo is
        // ignored, which leaves those views as they were.
        try {

            Uri uri = Uri.parse(API_LINKS.BASE_URL + Posts.getAttachment());
            viewHolder.attachment.setImageURI(uri);
            viewHolder.comment_prof_photo_id.setImageURI(SharedPrefrence.get_user_image_from_json(context));
        } catch (Exception ex) {
        }

        // The poster's avatar falls back to ic_profile_gray both while loading and when the load
        // fails.
        Picasso.get().load(API_LINKS.BASE_URL + Posts.getUser_img()).placeholder(R.drawable.ic_profile_gray).error(R.drawable.ic_profile_gray).into(viewHolder.prof_photo_id);


        // Only "1" and "0" set the state; any other value leaves the button as the recycled holder
        // last had it. The bookmark check below works the same way.
        if (Posts.getIs_like().equals("1")) {
            viewHolder.post_like.setLiked(true);
        } else if (Posts.getIs_like().equals("0")) {

            viewHolder.post_like.setLiked(false);
        }
        if (Posts.getIs_bookmark().equals("1")) {
            viewHolder.btn_add_collection.setLiked(true);
        } else if (Posts.getIs_bookmark().equals("0")) {

            viewHolder.btn_add_collection.setLiked(false);
        }


        // Tapping the avatar or the user name opens View_user_Profile for the poster's user_id.
        viewHolder.prof_photo_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent myIntent = new Intent(context, View_user_Profile.class);
                myIntent.putExtra("user_id", Posts.getUser_id());
                context.startActivity(myIntent);

            }
        });


        viewHolder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(context, View_user_Profile.class);
                myIntent.putExtra("user_id", Posts.getUser_id());
                context.startActivity(myIntent);

            }
        });
        viewHolder.send_message_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).chatFragment(Posts.getUser_id(),Posts.getUser_name(),Posts.getUser_img());
            }
        });




        // The tag holds this row's running like count as a string; the like tap parses it, changes
        // it and writes it back, so repeated taps count from the last shown value.
        viewHolder.post_like.setTag(""+Posts.getTotal_likes());
        // Tapping the like count opens Post_Likes for this post's id.
        viewHolder.likes_count_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent myIntent = new Intent(context, Post_Likes.class);
                myIntent.putExtra("post_id", Posts.getId());
                context.startActivity(myIntent);


            }
        });

        viewHolder.time_ago.setText("" + Methods.get_time_ago_org(Posts.getCreated()));
        // comments added under another post are not carried into a recycled holder
        viewHolder.latest_comment.setText("");
        // Called last, so the listeners added in onbind are set after the ones set above.
        viewHolder.onbind(i, click);

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.home_ver_rv, null);
        }
        return convertView;
    }

    @Override
    public int getItemCount() {
        return Home_Posts.size();
    }


    /**
     * Looks each child view up once when a row is inflated; the ids all come from home_ver_rv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_name,post_desc_id,post_id_comment,likes_count_id,time_ago;
        ImageView iv, menu, comment;
        ScrollingPagerIndicator spi;
        ViewPager vp;
        TextView tv,latest_comment;
        CoordinatorLayout corl;
        EditText comment_on_post;
        LikeButton btn_add_collection, post_like;
        SimpleDraweeView attachment,comment_prof_photo_id;
        RecyclerView rv, comment_on_screen;
        ImageView prof_photo_id,send_message_id;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.post_pic_id);
            menu = itemView.findViewById(R.id.menu_id);
            comment = itemView.findViewById(R.id.comment_id);
            rv = itemView.findViewById(R.id.hor_RV_id);
            corl = itemView.findViewById(R.id.corl_id);
            btn_add_collection = itemView.findViewById(R.id.saved_id);
            tv = itemView.findViewById(R.id.view_comment_id);
            vp = itemView.findViewById(R.id.viewpager_id);
            spi = itemView.findViewById(R.id.indicator);
            post_like = itemView.findViewById(R.id.like_id);
            post_id_comment = itemView.findViewById(R.id.post_id);
            comment_on_post = itemView.findViewById(R.id.edittext_id);
            user_name = itemView.findViewById(R.id.username_id);
            prof_photo_id = itemView.findViewById(R.id.prof_photo_id);
            attachment = itemView.findViewById(R.id.item_id);
            comment_prof_photo_id = itemView.findViewById(R.id.comment_prof_photo_id);
            send_message_id = itemView.findViewById(R.id.share_id);
            post_desc_id  = itemView.findViewById(R.id.post_desc_id);
            likes_count_id  = itemView.findViewById(R.id.likes_count_id);
            time_ago  = itemView.findViewById(R.id.time_ago);
            comment_on_screen  = itemView.findViewById(R.id.comment_on_screen);
            latest_comment  = itemView.findViewById(R.id.latest_comment);
        }

        /**
         * Adds the click handlers that need the row position and the host callback. Post, post_id
         * and pos are captured at bind time, so each handler acts on the post this holder was
         * bound to.
         */
        public void onbind(final int pos, final onclick listner) {
            final Data_Model_Home Posts = Home_Posts.get(pos);

            String post_id = Posts.getId();
            // The comment icon and the view-comments text both hand the position to the host
            // through itemclick; the host decides what to open.
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.itemclick(pos);
                }
            });


            // Opens Share_Bottom_Sheet with the post id in its arguments, shown through the
            // hosting FragmentActivity's fragment manager.
            send_message_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putString("post_id", ""+post_id);
                    Share_Bottom_Sheet share_sheet = new Share_Bottom_Sheet();
                    share_sheet.setArguments(args);
                    share_sheet.show(((FragmentActivity)context).getSupportFragmentManager(), share_sheet.getTag());
                }
            });
            post_id_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only a zero-length text is refused, so a comment of a single space is still
                    // sent.
                    if (comment_on_post.getText().toString().length() == 0) {
                        Methods.toast_msg(context, "Comment cant be empty");
                    } else {
                        // Sends the comment with the current user id, the post id and the action
                        // "comment"; the comment is then shown locally without using any reply
                        // from this call.
                        API_Calling_methods.Add_Post_Action("" + SharedPrefrence.get_user_id_from_json(context), "" + post_id, "comment", "" + comment_on_post.getText().toString(),context);




                        String user_name = SharedPrefrence.get_user_name_from_json(context);

                        // user text is escaped so it shows literally inside the HTML markup
                        String comment_html =       "<font color='#000000'> <b>" + TextUtils.htmlEncode("" + user_name) + " </b> </font> "+TextUtils.htmlEncode(comment_on_post.getText().toString())+"<br>";
                        // Each new comment is appended, so several comments added while the row is
                        // bound pile up in one text view; a rebind clears it.
                        latest_comment.append(Html.fromHtml(comment_html));
                        // Cleared only after the text has been read for both the request and the
                        // local display; clearing earlier would send and show an empty comment.
                        comment_on_post.setText("");
                    }
                }
            });

            post_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetched again at tap time rather than reusing the bind-time object.
                    final Data_Model_Home Posts = Home_Posts.get(pos);
                    // The count comes from the tag set at bind, not from the model; a tag that is
                    // not a whole number makes parseInt throw.
                    int num_likes = Integer.parseInt(""+post_like.getTag());
                    // The tap toggles the like state in code: a liked post becomes unliked and the
                    // reverse, and each branch updates the model flag and sends a "like" request
                    // with "0" or "1".
                    if (post_like.isLiked()) {
                        post_like.setLiked(false);
                        Posts.setIs_like("0");

                        API_Calling_methods.Add_Post_Bookmark(""+SharedPrefrence.get_user_id_from_json(context),""+post_id,"like","0",context);
                        // At zero the count is left alone, so it never goes negative, though the
                        // state change and request still happen. Example: tag "5" drops to 4 and
                        // shows "4 Likes"; tag "0" stays "0".
                        if (num_likes <= 0){}else{

                            num_likes-- ;
                            post_like.setTag(""+num_likes);
                            Posts.setTotal_likes(""+num_likes);


                            // Same label rule as at bind: 0 and 1 are singular, larger counts
                            // plural.
                            if (num_likes<= 1){

                                likes_count_id.setText(num_likes+" Like");
                            }else{

                                likes_count_id.setText(num_likes+" Likes");

                            }
                        }

                    } else {
                        post_like.setLiked(true);
                        Posts.setIs_like("1");
                        API_Calling_methods.Add_Post_Bookmark(""+SharedPrefrence.get_user_id_from_json(context),""+post_id,"like","1",context);

                        // Example: an unliked post with tag "0" becomes 1, stores "1" in the tag
                        // and model, and shows "1 Like".
                        num_likes ++;

                        post_like.setTag(""+num_likes);
                        Posts.setTotal_likes(""+num_likes);

                        if (num_likes<= 1){

                            likes_count_id.setText(num_likes+" Like");
                        }else{

                            likes_count_id.setText(num_likes+" Likes");

                        }
                    }

                }
            });
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listner.itemclick(pos);
                }
            });


            // Unlike post_like, the bookmark uses the LikeButton's own liked and unLiked
            // callbacks, so the code does not set the state itself; each callback sends a
            // "bookmark" request and updates the bind-time model.
            btn_add_collection.setOnLikeListener(new OnLikeListener() {
                @SuppressLint("ResourceType")
                @Override
                public void liked(LikeButton likeButton) {
                    // The snackbar is anchored to the row's CoordinatorLayout and is recolored,
                    // white background with black text, before it is shown.
                    Snackbar snackbar = Snackbar.make(corl, "Post Saved.", Snackbar.LENGTH_SHORT);
                    API_Calling_methods.Add_Post_Bookmark(""+SharedPrefrence.get_user_id_from_json(context),""+post_id,"bookmark","1",context);
                    Posts.setIs_bookmark("1");
                    View view = snackbar.getView();
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));// change Snackbar's background color;
                    TextView mainTextView = (TextView) view.findViewById(R.id.snackbar_text);// change Snackbar text color
                    mainTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    snackbar.show();
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                    API_Calling_methods.Add_Post_Bookmark(""+SharedPrefrence.get_user_id_from_json(context),""+post_id,"bookmark","0",context);
                    Posts.setIs_bookmark("0");

                }
            });

            // The menu icon shares the full attachment address, BASE_URL plus the post's
            // attachment path, through Methods.shareItem.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Methods.shareItem(API_LINKS.BASE_URL+Posts.getAttachment(),context);

                }
            });

        }




    }






/**
 * Callback the host supplies to the constructor; itemclick gets the row position when the comment
 * icon or view-comments text is tapped.
 */
public interface onclick {
    void itemclick(int Position);
}
}
