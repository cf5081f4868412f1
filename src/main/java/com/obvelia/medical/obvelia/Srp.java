/*
 * Runs the live classes screen. onCreate binds the views, reads the "nursing" preferences and
 * loads the user from the local database, then runs srp() or srpDirect() depending on the
 * "dashBoardType" extra. Both paths check DatabaseHandlerSrp for cached rows: with none they fetch
 * through SrpHelper, or show a retry dialog when offline; with a cache they render it first and
 * then start a background refresh. Class-level fields such as current, currentNumber, progressBar
 * and db let onResume and the retry dialog repeat the same load. A share button asks the server
 * for a link and opens a chooser, and a preference listener keeps the notification badge in step.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSrp;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.testSeries.SrpHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Srp extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
/**
 * Replaced on each onCreate with the user read from db using aes.
 */
public static User user;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    @BindView(R.id.notification_number)
    TextView notificationNumber;

    @BindView(R.id.share_txt)
    TextView share_txt;

    @BindView(R.id.footer_layout_home)
    TextView homeTab;

    @BindView(R.id.footer_layout_prepare)
    TextView prepareTab;

    @BindView(R.id.footer_layout_profile)
    TextView footerTab;

    int courseId;
    /**
     * Holds "srp" or "srpDirect", set by whichever load method ran last; onResume and the retry
     * dialog switch on it to repeat that load.
     */
    public static String current;
    /**
     * Both load methods reset this to 0, and onResume reloads only while it is 0.
     */
    public static int currentNumber;
    public static int fragmentNumber;
    /**
     * Made visible when a fetch starts on a fast connection, and hidden on every resume after the
     * first.
     */
    public static ProgressBar progressBar;
    /**
     * Created in onCreate before any load, and passed to every DatabaseHandlerSrp and SrpHelper
     * call.
     */
    public static DatabaseHandler db;
    NetworkConnection nw;
    Bundle bundle;
    int colorPrimary;
    int defaultColor;
    SrpHelper srpHelper;
    DatabaseHandlerSrp databaseHandlerSrp;
    /**
     * Read once in onCreate and handed to every database read and SrpHelper call.
     */
    String aes;
    /**
     * Stays 0 until the first onResume has run, so that first resume, which directly follows the
     * load in onCreate, neither reloads nor hides the progress bar.
     */
    public int onResumeFlag = 0;
    SharedPreferences sharedPreferences;
    /**
     * Looked up lazily in onBackPressed, apart from sharedPreferences.
     */
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srp);
        overridePendingTransition(0,0);
        ButterKnife.bind(this);

        // A missing font asset is swallowed here, so the footer tabs fall back to the default
        // typeface instead of stopping the screen.
        try {
            Typeface font = Typeface.createFromAsset(
                    getApplicationContext().getAssets(), "fontawesome-webfont.ttf");

            Typeface gothic = Typeface.createFromAsset(
                    getApplicationContext().getAssets(), "GOTHIC.TTF");
            homeTab.setTypeface(gothic);
            prepareTab.setTypeface(gothic);
            footerTab.setTypeface(gothic);
        }catch(Exception e){

        }

        share_txt.setVisibility(View.VISIBLE);

        bundle = getIntent().getExtras();
        // Picks the load path at the switch below; any value other than "srp" or "srpDirect" loads
        // nothing.
        String key=bundle.getString("dashBoardType");

        sharedPreferences=getSharedPreferences("nursing",MODE_PRIVATE);
        // Lets onSharedPreferenceChanged update the badge while this screen is open.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        aes=sharedPreferences.getString("AESKey","");
        // The badge is shown only for a stored non-zero count; otherwise it keeps its layout
        // visibility.
        if(sharedPreferences.contains("notificationNumber")){
            int number=sharedPreferences.getInt("notificationNumber",0);
            if(number!=0) {
                notificationNumber.setText("" + number);
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        Typeface font=Typeface.createFromAsset(getAssets(),"fontawesome-webfont.ttf");
        share_txt.setTypeface(font);
        nw = new NetworkConnection(this);
        progressBar=(ProgressBar)findViewById(R.id.progressBar2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // db and user must be set before srp() or srpDirect() run, since both read through db with
        // aes.
        db=new DatabaseHandler(this);
        user = new DataHandlerUser().getUser(db,aes);
        switch(key){
            case "srp":
                srp();
                break;
            case "srpDirect":
                srpDirect();
                break;
        }
        share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is stored on srpSecondFragment. The reply, an error or a failure to
                // send dismisses it.
                srpSecondFragment.progressDialog = ProgressDialog.show(Srp.this, "",
                        "Loading...");
                try {
                    NetworkConnection nw = new NetworkConnection(getApplicationContext());
                    // When offline, the dialog is dismissed at once and a toast explains why.
                    if (nw.isConnectingToInternet()) {

                        IResult mResultCallback = new IResult() {
                            @Override
                            public void notifySuccess(String requestType, JSONObject response) {
                                srpSecondFragment.progressDialog.dismiss();
                                try {
                                    Intent intent = new   Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    // A reply without "url" throws JSONException, which is
                                    // swallowed, so nothing is shared although the dialog is
                                    // already gone.
                                    String shareBody = response.getString("url");
                                    String shareSub = "Subject Here";
                                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    startActivity(Intent.createChooser(intent, "Share via"));
                                }catch(JSONException e){

                                }
                            }

                            @Override
                            public void notifyError(String requestType, VolleyError error) {
                                srpSecondFragment.progressDialog.dismiss();
                            }
                        };

                        // The request body is fixed, with courseID=1 and the app name from
                        // Constant, so every press asks for the same share link.
                        new HelperVolley(mResultCallback, getApplicationContext()).postDataVolleyParamsEncrypted("POSTCALL",
                                "value=1&helper=srp&platform=android&courseID=1&appName="+Constant.appName,null,getApplicationContext(), Constant.shareUrl);

                    } else {
                        srpSecondFragment.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),"No Internet Connection Found",Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e) {
                    srpSecondFragment.progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, behaves as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads a single faculty entry. The id comes from the "srpId" extra; without it the last
     * stored SrpHelper.srpLastId is used, and with it the parsed value is stored for later calls.
     * Example: extra "12" sets srpLastId to 12, and a later call without the extra looks up "12".
     * A non-numeric extra makes parseInt throw NumberFormatException.
     */
    public void srpDirect() {
        headerText.setText("Live Classes");
        current = "srpDirect";
        currentNumber = 0;
        String srpId = bundle.getString("srpId");
        srpHelper = new SrpHelper();
        // The helper uses this static fragment manager, so it is set before any helper call.
        SrpHelper.fragmentManager = getSupportFragmentManager();
        databaseHandlerSrp = new DatabaseHandlerSrp();
        if (srpId == null) {
            srpId = SrpHelper.srpLastId + "";
        } else
            SrpHelper.srpLastId = Integer.parseInt(srpId);
        srpFaculty faculty = databaseHandlerSrp.getFaculty(srpId, db,aes);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Nothing cached: fetch from the network, showing the bar only on a fast connection, or
        // offer the retry dialog when offline.
        if (faculty == null) {
            Log.d("srp111", "srp");
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                srpHelper.volleyInitialSRP(getApplicationContext(), db, databaseHandlerSrp, transaction,aes);
            } else {
                Connection_Dialog();
            }

        } else {
            Log.d("srp222", "srp");
            // isBackgroundSrp is false during the cached read and is switched to true before the
            // background refresh that follows.
            Constant.isBackgroundSrp = false;
            srpHelper.readVolleyInitialSRP(getApplicationContext(), db, databaseHandlerSrp, transaction,aes);
            Constant.isBackgroundSrp = true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // The refresh gets the fragment manager rather than a transaction, unlike the
                // cached read above.
                srpHelper.volleyInitialSRPBackground(getApplicationContext(), db, databaseHandlerSrp, getSupportFragmentManager(),aes);
            }

        }
    }

    /**
     * Same flow as srpDirect, but the choice between fetching and reading the cache rests on the
     * whole faculty list being empty.
     */
    public void srp() {
        headerText.setText("Live Classes");
        current = "srp";
        currentNumber = 0;
        databaseHandlerSrp = new DatabaseHandlerSrp();
        // Only the size of this raw list is used here.
        ArrayList arrayList = databaseHandlerSrp.getFacultyArray(db,aes);
        srpHelper = new SrpHelper();
        Log.d("size ", arrayList.size() + "");
        if (arrayList.size() == 0) {
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                srpHelper.volleyInitialSRP(getApplicationContext(), db, databaseHandlerSrp, getSupportFragmentManager().beginTransaction(),aes);
            } else {
                Connection_Dialog();
            }
        } else {

            Constant.isBackgroundSrp = false;
            // Each beginTransaction call starts a new transaction, so the cached read and the
            // refresh do not share one.
            srpHelper.readVolleyInitialSRP(getApplicationContext(), db, databaseHandlerSrp, getSupportFragmentManager().beginTransaction(),aes);
            Constant.isBackgroundSrp = true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                srpHelper.volleyInitialSRPBackground(getApplicationContext(), db, databaseHandlerSrp, getSupportFragmentManager(),aes);
            }

        }

    }
    /**
     * If this activity is alone in its task and is not MainActivity, a logged-in user (non-zero
     * "userId") is sent to MainActivity and this screen finishes, so back does not leave the app;
     * every other case uses the default. The first entry of getRunningTasks is taken to be the
     * current task.
     */
    @Override
    public void onBackPressed() {

        try {
            ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
            if (taskList.get(0).numActivities == 1) {
                if (!taskList.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                    if(preferences == null){
                        preferences=getSharedPreferences("nursing",MODE_PRIVATE);
                    }
                    int userID=preferences.getInt("userId",0);
                    if(userID!=0){
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        Srp.this .finish();
                    }else{
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            }else{
                super.onBackPressed();
            }
        }catch(IllegalStateException e1){

            Log.d("illegal state excep", e1.getMessage());
        }catch(NullPointerException e2){
            Log.d("null pointer excep", e2.getMessage());
        }
    }
    @Override
    public void onResume() {
        Log.d("on Resume1111", "resume");
        Log.d("resumeFlag11", "resume flag is " + onResumeFlag + " currentNumber is " + currentNumber);
        super.onResume();
        // Example: the first resume after onCreate has onResumeFlag 0 and skips the reload;
        // returning from another screen with onResumeFlag 1 and currentNumber 0 repeats the last
        // load.
        if (currentNumber == 0 && onResumeFlag == 1 && current != null) {
            switch (current) {
                case "srp":
                    srp();
                    break;
                case "srpDirect":
                    srpDirect();
                    break;
            }
        }
        // Later resumes hide the bar; the first leaves it as the load in onCreate set it.
        if (onResumeFlag == 1) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        onResumeFlag = 1;
    }
    /**
     * Builds a non-cancelable dialog. OK retries the last load only if a connection now exists,
     * otherwise the dialog stays open; the dismiss button just closes it.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);

        TextView close_button = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss_Button = (TextView) dialog.findViewById(R.id.connection_error_dismiss);

        close_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    // current is set by srp() or srpDirect() before they can open this dialog, so
                    // it is not null here.
                    switch (current) {
                        case "srp":
                            srp();
                            break;
                        case "srpDirect":
                            srpDirect();
                            break;
                    }
                }
            }
        });

        dismiss_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only the "notificationNumber" key is handled: 0 hides the badge with GONE, any other count
     * shows it with that number.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("in shaerd",key);
        if("notificationNumber".equals(key)){
            int number=sharedPreferences.getInt(key,0);
            notificationNumber.setText(""+number);
            if(number==0) {

                notificationNumber.setVisibility(View.GONE);
            }else {
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
    }
}
