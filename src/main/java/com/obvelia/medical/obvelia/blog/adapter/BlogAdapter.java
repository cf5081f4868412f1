/*
 * Shows blog articles in a RecyclerView, one card per article with image, title, intro and a
 * bookmark icon. Binding copies each article into a GenericViewHolder, which owns two click
 * handlers. Tapping a card opens a BlogDetailFragment for that article. Tapping the icon flips the
 * bookmark status and posts it to the bookmark endpoint. The article's full-text field holds that
 * status, and a successful post writes the new value back so later binds show it.
 */
package com.obvelia.medical.obvelia.blog.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.model.Blog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static id read by BlogHelper.updateFragment to find the open article in a refreshed list;
     * this class never assigns it.
     */
    public static int blogId = 0;
    int search = 0;
    FragmentManager fragmentManager;


    /**
     * The adapter works on the caller's list itself, so changes such as addAll change what is
     * shown.
     */
    public ArrayList<Blog> blogArrayList= null;

    public BlogAdapter(Context context, ArrayList<Blog> blogArrayList, FragmentManager fragmentManager, int search) {
        this.context=context;
        this.blogArrayList=blogArrayList;
        pref = context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
        this.fragmentManager=fragmentManager;
        this.search = search;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.blog_recycler_view_adapter, viewGroup, false);

      RecyclerView.ViewHolder vh = new GenericViewHolder(view);
        return vh;
    }

    private Blog getItem(int position){
        return blogArrayList.get(position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {
        Blog blog=getItem(position);
        GenericViewHolder genericViewHolder = (GenericViewHolder) viewHolder;
        {

            // An article without an image cancels any pending Picasso load and clears the
            // drawable, so a recycled row does not keep the previous picture.
            if (!blog.getImage().isEmpty()) {
                Picasso.with(context)
                        .load(blog.getImage())
                        .into(genericViewHolder.imageView);
            } else {
                Picasso.with(context).cancelRequest(genericViewHolder.imageView);
                genericViewHolder.imageView.setImageDrawable(null);
            }
            genericViewHolder.textViewHead.setText(blog.getName());
            genericViewHolder.textViewIntro.setText(blog.getIntro());
            // the full-text field carries the bookmark status ("0" = not bookmarked)
            genericViewHolder.bookmarkstatus = blog.getFullText();
            // The holder keeps its own status and id, which the bookmark handler changes before
            // the server answers.
            genericViewHolder.blogid = blog.getId();

            if (blog.getFullText().equals("0")) {

                genericViewHolder.bookmark_icon.setImageResource(R.drawable.bookmark_icon);
            }else {
                genericViewHolder.bookmark_icon.setImageResource(R.drawable.bookmark);
            }
            genericViewHolder.blog = blog;

        }

    }

    @Override
    public int getItemCount() {
        return blogArrayList.size();
    }

/**
 * Appends in order without notifying the adapter, so rows appear only after the caller calls a
 * notify method.
 */
public void addAll(ArrayList<Blog> newBlog)
{

    for (Blog Blog :newBlog) {
        blogArrayList.add(Blog);
    }
}
    /**
     * An inner class, not static, so it reads the adapter's context, fragmentManager and search.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.blog_recycler_view_adapter_imageView)
        ImageView imageView;

        @BindView(R.id.blog_recycler_view_adapter_textView)
        TextView textViewHead;

        @BindView(R.id.blog_recycler_view_adapter_introText)
        TextView textViewIntro;

        @BindView(R.id.blog_recycler_view_adapter_read_more)
        TextView readMore;

        @BindView(R.id.blog_recycler_view_adapter_share_linear)
        LinearLayout share;
        @BindView(R.id.bookmark_icon)
        ImageView bookmark_icon;

        Typeface font1;
        public  Blog blog;
        String bookmarkstatus;
        int blogid;

        public GenericViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

                // If GOTHIC.TTF cannot be loaded, the three texts keep their default typeface.
                try {
                    font1 = Typeface.createFromAsset(context.getAssets(),"GOTHIC.TTF");
                    readMore.setTypeface(font1);
                    textViewIntro.setTypeface(font1);
                    textViewHead.setTypeface(font1);

                }
                catch (Exception e)
                {

                }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   BlogDetailFragment b = new BlogDetailFragment();
                    b.blogId = blog.getId();
                    FragmentTransaction fragmentTransaction;
                    try {

                        Fragment fragment1=fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());

                        // A detail fragment is committed only when none with its class-name tag is
                        // added; both branches add a back-stack entry, so Back returns to the
                        // list.
                        if (fragment1 == null || !fragment1.isAdded()) {

                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.mainFragmentContainer, b, b.getClass().getName());
                            if(search==1){
                                fragmentTransaction.addToBackStack(null);
                            }
                            else {
                                fragmentTransaction.addToBackStack(null);
                            }
                            fragmentTransaction.commit();
                        }
                    } catch (NullPointerException e) {
                        Log.d("null exception :", e.getMessage());
                    } catch (IllegalStateException e) {
                        Log.d("IllegalStateExc", e.getMessage());
                    } catch (IllegalArgumentException e) {

                    } catch (Exception e) {
                        Log.d("Exception :", e.getMessage());
                    }
                }
            });


            bookmark_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // Status, id and article are captured before the toggle because the holder may be
                // rebound to another row before the reply arrives.
                final String previousStatus = bookmarkstatus;
                final int requestBlogId = blogid;
                final Blog requestBlog = blog;
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {

                        // The article stores the flipped previous status, so previous "0" stores
                        // "1" and the next bind draws R.drawable.bookmark; the icon here follows
                        // the holder's current status.
                        requestBlog.setFullText(previousStatus.equals("0") ? "1" : "0");
                        if(bookmarkstatus.equals("0")){

                            bookmark_icon.setImageResource(R.drawable.bookmark_icon);
                        }
                        else{
                            bookmark_icon.setImageResource(R.drawable.bookmark);
                        }

                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        Log.d("bookmark error", String.valueOf(error));
                        // The status is rolled back only if the holder still shows the tapped
                        // article.
                        if (blogid == requestBlogId) {
                            bookmarkstatus = previousStatus;
                        }
                    }
                };

                HelperVolley helperVolley = new HelperVolley(mResultCallback, context);


                try {
                    // toggle the bookmark status before sending it
                    if(bookmarkstatus.equals("0") ){
                        bookmarkstatus = "1";
                    }else {
                        bookmarkstatus = "0";
                    }

                String userID = MainActivity.user.getEmail();
                String courseId = "" + MainActivity.user.getCourseId();
                String appName = Constant.appName;
                String platform = "android";
                final String strlogin = "version=39"+"&email="+ userID +"&appName=" + appName + "&platform=" + platform + "&courseID=" + courseId + "&paperID=0&videoID="+blogid+"&bookmarkStatus="+bookmarkstatus+"&bookmarkType=blog";
                helperVolley.postDataVolleyParamsEncrypted("POSTCALL",strlogin,null, context,"https://api.studyhub.example/apis/v1/bookmarks/bookmarkVideos.php?");
                } catch (Exception e) {

                }
                }
            });


        }


    }


}
