/*
 * Hosts the blog section. On creation it sets footer fonts, opens the local database, reads the
 * AES key from the nursing preferences and loads the current user. It then either lists blogs or
 * opens one directly, chosen by the static direct field. Zero leads to blog(), which shows stored
 * blogs for the user's course or fetches them through BlogHelper; any other value goes to
 * getFromApi, which shows BlogDetailFragment for that id. Several fields are public and static, so
 * their values persist across instances of this activity.
 */
package com.obvelia.medical.obvelia.blog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.network.NetworkChangeReceiver;

import java.util.ArrayList;

public class Blog extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    Bundle bundle;
    LinearLayout footerHomeLinear,footerPrepare, footerLiveClasses,footerProfile;
    NetworkConnection nw;
    public static User user;
    BlogHelper blogHelper;
    String aes;
    DatabaseHandlerBlog databaseHandlerBlog;
    /**
     * direct must be set before the activity starts, since onCreate reads it once. currentNumber
     * is reset to zero each time blog() runs.
     */
    public static int currentNumber,direct,fragmentNumber;
    public static DatabaseHandler db;
    @BindView(R.id.home_footer_home)
    TextView home_footer;
    @BindView(R.id.home_footer_prepare)
    TextView prepare_footer;
    @BindView(R.id.home_footer_notification)
    TextView notification_footer;
    @BindView(R.id.home_footer_more)
    TextView more_footer;

    public static ProgressBar progressBar;

    int colorPrimary,defaultColor;

    NetworkChangeReceiver networkChangeReceiver;

    int courseId;

    public int onResumeFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called with zero resources before super.onCreate, which turns off the enter animation
        // for this screen.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        ButterKnife.bind(this);
        try {
            final Typeface myFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(myFont);
            prepare_footer.setTypeface(myFont);
            notification_footer.setTypeface(myFont);
            more_footer.setTypeface(myFont);
        } catch (Exception e) { }

        db = new DatabaseHandler(getApplicationContext());
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        nw = new NetworkConnection(this);
        progressBar=(ProgressBar)findViewById(R.id.progressBar2);


        FooterHelper footerHelper=new FooterHelper();

        footerHelper.listenFooterControls(footerHomeLinear,footerPrepare,footerLiveClasses,footerProfile,getApplicationContext(),"bookMark",this);

        DataHandlerUser userDataHandler = new DataHandlerUser();
        // user must be loaded before blog() runs, because blog() reads the course id from it.
        user = userDataHandler.getUser(db, aes);

        int direct = Blog.direct;
        // a non-zero direct value is the id of a blog to open straight away
        if (direct == 0) {
            blog();
        }else{
            blogDirect1(direct);
        }



    }//OnCreate Ends

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is treated as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // IllegalStateException and NullPointerException from the framework's back handling are
        // caught and ignored, so in those states a back press does nothing.
        try {
            super.onBackPressed();
        }catch (IllegalStateException | NullPointerException ex){
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offers a retry when offline. ok reruns blog() only if a connection is now available and
     * otherwise leaves the dialog open; dismiss just closes it.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Blog.this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView)dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    blog();
                }

            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Lists blogs for the user's course from the local store. With an empty store it makes a first
     * network load or shows the connection dialog; otherwise it reads the stored data and then
     * refreshes it. The progress bar is shown only on a fast connection. BlogHelper receives the
     * fragment manager both as a static field and as arguments.
     */
    public void blog(){
        currentNumber = 0;
        databaseHandlerBlog = new DatabaseHandlerBlog();

        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogs;
        blogs=databaseHandlerBlog.getBlogArray(db,aes,user.getCourseId());

        blogHelper = new BlogHelper();
        BlogHelper.fragmentManager = getSupportFragmentManager();
        // With nothing stored and no network, nothing is listed until the dialog's retry succeeds.
        if (blogs.size() == 0){
            if(nw.isConnectingToInternet()) {
                if(Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                blogHelper.volleyInitialBlogs(getApplicationContext(),db,databaseHandlerBlog,getSupportFragmentManager().beginTransaction(),aes,getSupportFragmentManager());
            }else{
                Connection_Dialog();
            }

        }else{
            // show the stored blogs first, then refresh them in the background
            Constant.isBackgroundBlog = false;
            // The flag is false only around this call and is set back to true before the refresh
            // starts.
            blogHelper.readVolleyInitialBlog(getApplicationContext(),db,databaseHandlerBlog,getSupportFragmentManager().beginTransaction(),aes,getSupportFragmentManager());
            Constant.isBackgroundBlog = true;
            // Without a connection, the stored list stays as shown and no refresh is attempted.
            if(nw.isConnectingToInternet()) {
                if(Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                blogHelper.volleyInitialBlogBackground(getApplicationContext(),db,databaseHandlerBlog,getSupportFragmentManager(),aes);
            }


        }
    }//Blog


    public void blogDirect1(int directFuntion){
        databaseHandlerBlog = new DatabaseHandlerBlog();
        int index = (directFuntion);
        getFromApi(index);
    }

    /**
     * Passes the id through the static BlogDetailFragment.blogId and puts the fragment, tagged
     * with its class name, in place of whatever fills mainFragmentContainer. If a fragment with
     * that tag is already added, nothing is committed, so repeated calls do not stack copies. Any
     * exception from the lookup or commit is swallowed.
     */
    public void getFromApi(int id){
        BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
        blogDetailFragment.update = 0;
        BlogDetailFragment.blogId = id;
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(blogDetailFragment.getClass().getName());
            if (fragment == null || !fragment.isAdded()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mainFragmentContainer, blogDetailFragment, blogDetailFragment.getClass().getName());
                fragmentTransaction.commit();
            }
        }catch (Exception e){}
    }

    /**
     * Starts a background refresh using the current blogHelper and databaseHandlerBlog, so blog()
     * must have run first to create them.
     */
    public void networkBlogAvailable(){

        blogHelper.volleyInitialBlogBackground(getApplicationContext(),db,databaseHandlerBlog,getSupportFragmentManager(),aes);


    }



}//Blog Ends
