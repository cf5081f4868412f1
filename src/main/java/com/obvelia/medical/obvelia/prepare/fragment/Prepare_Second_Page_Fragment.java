/*
 * Hosts the subject page of the prepare section as an activity. It binds its toolbar, pager and
 * tabs, builds a bottom filter dialog, and loads the subject list for the id passed in the
 * launching intent. Much of its state sits in public static fields, shared by all instances and
 * readable from other classes. subjects picks the data source: a local database read when subjects
 * are cached, followed by a network refresh when online; a network load when nothing is cached; or
 * a retry dialog when offline. filterContent routes the filter dialog to the bank behind the
 * selected tab.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSubjects;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.AllSubjectsHelper;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;

import java.util.ArrayList;

public class Prepare_Second_Page_Fragment extends CommonActivity {


    public static int fragmentNumber;
    public static int refresh = 1;
    public static int quesBank;
    public static int premiumTab;
    /**
     * Index 0 to 3 of the selected tab, read by filterContent. It keeps its value across a new
     * onCreate only when Constant.picturePicture is 2.
     */
    public static int tabSelected;
    public static User user;
    public int onResumeFlag = 0;
    public boolean isBackground = false;
    ImageView back;
    TextView headerText;
    ViewPager pager;
    TabLayout tabs;
    Dialog scrollDialog;
    int colorPrimary;
    int defaultColor;
    public static int showData;
    public static int refresh_from_video;
    /**
     * Static view references point at the latest instance's views. onDestroy clears them only when
     * they still belong to the instance being destroyed.
     */
    public static LinearLayout footer;
    public static int flag;
    public MCQBank mcqBank;
    public VideoBank videoBank;
    public VideoBank1 videoBank1;
    public SavedVideos savedVideos;
    public static ProgressBar progressBar;
    NetworkConnection nw;
    public static String current;
    public static int currentNumber;
    SharedPreferences sharedPreferences;
    String aes;
    /**
     * Labels of tabs 0 to 3 that filterContent matches against "mcq", "freevideo", "video" and
     * "download". They are empty by default, so filtering does nothing until they are set.
     */
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
    public static String subjectId;
    public static String function;
    public static String mcqvalue;
    public static int outside;

    AllSubjectsHelper allSubjectsHelper;
    DatabaseHandler databaseHandler;
    DatabaseHandlerSubjects databaseHandlerSubjects;
    public int setTabFlag = 0;
    Unbinder unbinder=null;

    Bundle bundle;
    PrepareHelper prepareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepare__second__page_);
        // ButterKnife fills back, headerText, pager, tabs and the two colors and wires the filter
        // click. The code below uses these fields, so binding must come first.
        unbinder = ButterKnife.bind(this);
        // An exception anywhere in this setup skips the rest of it, yet subjects below still runs.
        try {
            quesBank=0;
            premiumTab=0;


            footer = (LinearLayout)findViewById(R.id.activity_test_series_footer);
            progressBar = (ProgressBar)findViewById(R.id.progressBar2);


            Intent intent=getIntent();
            // headid goes into subjectId, which subjects uses to look up the cached subject list.
            bundle = intent.getExtras();
            if(intent!=null)
            {
                subjectId=intent.getStringExtra("headid");
                function=intent.getStringExtra("video");
                mcqvalue=intent.getStringExtra("mcqvalue");
            }
             databaseHandler = new DatabaseHandler(getApplicationContext());
            sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");

            prepareHelper=new PrepareHelper();

            prepareHelper.viewPager=pager;
            prepareHelper.tabs1=tabs;
            headerText.setText("Subjects");
            nw = new NetworkConnection(getApplicationContext());
          
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            // The user is kept in a static field, and subjects uses its course id for the refresh
            // request.
            user = dataHandlerUser.getUser(databaseHandler, aes);

            
            scrollDialog = new Dialog(Prepare_Second_Page_Fragment.this);
            WindowManager.LayoutParams params=new WindowManager.LayoutParams();
            // The window's current attributes are copied first, so setting them back below changes
            // only width, height, gravity and animation.
            params.copyFrom(scrollDialog.getWindow().getAttributes());


            scrollDialog.setContentView(R.layout.solution_filter);
            TextView indexFilter = (TextView)scrollDialog.findViewById(R.id.index);
            indexFilter.setText("Index");
        

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(params);

            // A picturePicture value of 2 keeps the previous tab, video filter and refresh state
            // for this launch and resets the value to 0, so only one launch keeps them. Any other
            // value starts from tab 0 with those fields cleared.
            if(Constant.picturePicture!=2) {
                refresh_from_video = 0;
                VideoBank.filteredStatus = 0;
                tabSelected = 0;
            }
            else{
                Constant.picturePicture = 0;
            }
        }
        catch (Exception e){

        }
        subjects();
    }


    @Override
    public void onBackPressed(){
        // While a video filter is on, back does not leave the screen. Instead it flips the stored
        // backPrepareFilter: 2 becomes 1, any other nonzero value becomes 2, and a stored 0 is
        // left unchanged.
        if (VideoBank.filteredOn == 1) {
            int backFilter = sharedPreferences.getInt("backPrepareFilter",0);
            if (backFilter != 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("backPrepareFilter", (backFilter == 2 ? 1 : 2));
                // commit writes synchronously, so the new value is stored before the method
                // returns.
                editor.commit();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void filterContent(){
        // Example: with tabSelected 1 and second set to "video", the dialog goes to
        // videoBank.filter. A tab index outside 0 to 3 or an unmatched label does nothing.
        switch(tabSelected){
            case 0: {
                switch (first){
                    case "mcq":{
                        // A missing mcqBank is skipped here. The other branches call filter on the
                        // matching field directly, so that field must be assigned before its tab
                        // can be filtered.
                        if(mcqBank!=null){
                            mcqBank.filter(scrollDialog);
                        }
                        break;
                    }
                    case "freevideo":{
                        videoBank1.filter(scrollDialog);
                        break;
                    }
                    case "video":{
                        videoBank.filter(scrollDialog);
                        break;
                    }
                    case "download":{
                        savedVideos.filter(scrollDialog);

                        break;
                    }
                }
                break;
            }
            case 1: {
                switch (second){
                    case "mcq":{
                        mcqBank.filter(scrollDialog);
                        break;
                    }
                    case "freevideo":{
                        videoBank1.filter(scrollDialog);
                        break;
                    }
                    case "video":{
                        videoBank.filter(scrollDialog);
                        break;
                    }
                    case "download":{
                        savedVideos.filter(scrollDialog);

                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (third){
                    case "mcq":{
                        mcqBank.filter(scrollDialog);
                        break;
                    }
                    case "freevideo":{
                        videoBank1.filter(scrollDialog);
                        break;
                    }
                    case "video":{
                        videoBank.filter(scrollDialog);
                        break;
                    }
                    case "download":{
                        savedVideos.filter(scrollDialog);

                        break;
                    }
                }
                break;
            }
            case 3: {
                switch (fourth){
                    case "mcq":{
                        mcqBank.filter(scrollDialog);
                        break;
                    }
                    case "freevideo":{
                        videoBank1.filter(scrollDialog);
                        break;
                    }
                    case "video":{
                        videoBank.filter(scrollDialog);
                        break;
                    }
                    case "download":{
                        savedVideos.filter(scrollDialog);

                        break;
                    }
                }
                break;
            }
        }




    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static views are cleared only if they still belong to this instance, so a newer
        // instance that already reassigned them keeps its references.
        if (footer == findViewById(R.id.activity_test_series_footer)) {
            footer = null;
        }
        if (progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    /**
     * The dialog can't be cancelled. Try again closes it and reloads subjects only once connected,
     * while dismiss always closes it.
     */
    private void Connection_Dialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView tryAgain = (TextView)dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView)dialog.findViewById(R.id.connection_error_dismiss);

        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nw.isConnectingToInternet()==true){
                    dialog.dismiss();
                    // subjects reruns the whole load, starting again from the cache check.
                    subjects();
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
     * Resets the static page markers to the packages view, then chooses the data source from the
     * cached subjects for subjectId.
     */
    public void subjects() {

        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;
        databaseHandlerSubjects = new DatabaseHandlerSubjects();

        ArrayList<AllSubjects> allSubjectsList = databaseHandlerSubjects.getSubjectsArray(databaseHandler, aes, subjectId);
        allSubjectsHelper = new AllSubjectsHelper();
        // Example: nothing cached and online runs the network package load, and nothing cached and
        // offline opens the connection dialog. Cached data is drawn first and then refreshed when
        // online.
        if (allSubjectsList.size() == 0) {
            if (nw.isConnectingToInternet()) {
                // The progress bar is hidden only on a fast connection; on a slow one it stays as
                // it was.
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.GONE);
                }
                // A new fragment transaction is begun here and handed to the helper.
                allSubjectsHelper.volleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerSubjects, getSupportFragmentManager().beginTransaction(), aes);
            } else {
                Connection_Dialog();
            }
        } else {
            // The static flag is false only while the cached packages are read. It is set to true
            // before the optional network refresh.
            Constant.isBackgoundPackages = false;
            allSubjectsHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerSubjects, getSupportFragmentManager().beginTransaction(), aes);
            Constant.isBackgoundPackages = true;
            // nw is created here if the setup in onCreate stopped before assigning it.
            if (nw == null) {
                nw = new NetworkConnection(getApplicationContext());
            }
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.GONE);
                }
                // The refresh uses the course id of the user loaded in onCreate and the activity's
                // fragment manager.
                allSubjectsHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager());
            }
        }

    }
}
