/*
 * An activity that hosts the sprint package screens. onCreate binds the toolbar, reads the stored
 * key and the subject ID and function name from the Intent, and loads the user. It then prepares a
 * bottom index dialog and calls subjects(). subjects reads cached dashboard rows for functionname.
 * With none cached it fetches packages through SprintHelper, or shows a connection dialog when
 * offline. With rows cached it renders them at once and refreshes from the network when online.
 * Many fields are public static so other screens, such as Sprint_List_Fragment, can read and write
 * them.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSprint;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.SprintHelper;

import java.util.ArrayList;

public class Sprint_Fragment extends CommonActivity {

    /**
     * subjects() resets current, currentNumber and fragmentNumber; Sprint_List_Fragment sets
     * fragmentNumber to 1 when its view is created.
     */
    public static String current;
    public static int fragmentNumber,currentNumber;
    public static int flag;
    public static int outside;
    /**
     * Static views hold those of the most recently created instance, so helper code can reach them
     * without a reference to the activity.
     */
    public static ProgressBar progressBar;
    public static LinearLayout footer;
    public static String subjectId;
    /**
     * Loaded in onCreate; subjects() reads its course ID for the background refresh.
     */
    public static User user;
    public static String functionname;
    public boolean isBackground=false;
    SharedPreferences sharedPreferences;
    ImageView back;
    String aes;
    DatabaseHandler databaseHandler;
    DatabaseHandlerSprint databaseHandlerQBank;
    Bundle bundle;
    Dialog scrollDialog;
    SprintHelper allqbankHelper;
    TextView headerText;
    int defaultColor, colorPrimary;
    Unbinder unbinder = null;
    NetworkConnection nw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qbank);
        unbinder = ButterKnife.bind(this);
        // Any exception during setup, including one from a missing functionname extra, is caught,
        // and the remaining steps, subjects() among them, are skipped.
        try {
            Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            footer = (LinearLayout) findViewById(R.id.activity_test_series_footer);
            progressBar = (ProgressBar) findViewById(R.id.progressBar2);
            databaseHandler = new DatabaseHandler(getApplicationContext());

            sharedPreferences = getSharedPreferences("nursing",
                    MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");
            Intent intent = getIntent();
            if (intent != null) {
                subjectId = intent.getStringExtra("subjectid");
                functionname = intent.getStringExtra("functionname");
            }
            // The value "sprint" selects one header title; any other value selects the other.
            if (functionname.equals("sprint")) {
                headerText.setText("Sprint to success");
            } else {
                headerText.setText("Dr. Alex Sample");
            }

            nw = new NetworkConnection(getApplicationContext());
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            user = dataHandlerUser.getUser(databaseHandler, aes);

            // Built once and kept in scrollDialog: a full-width, bottom-anchored dialog titled
            // "Index" with the DialogAnimation style. The default window attributes are copied
            // first, so only width, height, gravity and animation change.
            scrollDialog = new Dialog(this);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView all = (TextView) scrollDialog.findViewById(R.id.index);
            all.setText("Index");
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(layoutParams);
            subjects();
        }catch (Exception e){

        }
    }


    @Override
    public void onBackPressed() {

        // While VideoBank.filteredOn is 1, back does not leave the screen. Instead it swaps the
        // stored backPrepareFilter value between 1 and 2 (2 becomes 1, 1 becomes 2) and leaves 0
        // unchanged. commit writes the value synchronously.
        if (VideoBank.filteredOn == 1) {
            int rateAppFilter = sharedPreferences.getInt("backPrepareFilter", 0);
            if(rateAppFilter!=0) {


                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("backPrepareFilter", rateAppFilter == 2 ? 1 : 2);
                editor.commit();
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cannot be cancelled by back or an outside touch. OK closes and reloads the list only once a
     * connection exists; the dismiss button always closes.
     */
    private void Connection_Dialog(){
        final Dialog dialog = new Dialog(Sprint_Fragment.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView connection_error_ok_button = (TextView)dialog.findViewById(R.id.ok);
        TextView connection_error_dismiss_button = (TextView)dialog.findViewById(R.id.connection_error_dismiss);
        connection_error_ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(nw.isConnectingToInternet()){
                    dialog.dismiss();
                    subjects();
                }
            }
        });
        connection_error_dismiss_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resets the static navigation state and shows either freshly fetched or cached packages for
     * functionname. It is also the retry path called from the connection dialog's OK button.
     */
    public void subjects(){

        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;
        databaseHandlerQBank = new DatabaseHandlerSprint();

        ArrayList<StudyyourselfDashboardBody> StudyyourselfDashboardBodies = databaseHandlerQBank.getDashBoardBodyList(databaseHandler,aes,0,functionname);
        allqbankHelper = new SprintHelper();
        // With nothing cached, both online branches make the same fetch, so connection speed only
        // decides whether the progress bar is shown. When offline, the connection dialog is shown
        // instead.
        if (StudyyourselfDashboardBodies.size() == 0) {
            if(nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                    allqbankHelper.volleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank, getSupportFragmentManager().beginTransaction(), aes, functionname,subjectId);
                } else {
                    allqbankHelper.volleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank, getSupportFragmentManager().beginTransaction(), aes, functionname,subjectId);
                }
            }else{
                Connection_Dialog();
            }
        } else {
            // Cached rows are rendered while Constant.isBackgoundPackages is false. The flag is
            // then set true before the refresh, so code reading it sees true for that later
            // request.
            progressBar.setVisibility(View.GONE);
            Constant.isBackgoundPackages = false;
            allqbankHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank, getSupportFragmentManager().beginTransaction(), aes, functionname);

            Constant.isBackgoundPackages=true;
            // The refresh runs only when online; otherwise the cached rows stay as shown. Both
            // speed branches make the same call.
            if(nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    allqbankHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager(), functionname,subjectId);
                } else {
                    allqbankHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager(), functionname,subjectId);
                }
            }
        }
    }
}
