/*
 * Hosts the home screen: it loads the signed-in user from the local database, builds the side
 * drawer and the dashboard list, and keeps both current with encrypted POST requests. Dashboard
 * data is drawn from the database first and then refreshed from the server. insertResponse stores
 * each reply and then re-renders through readVolleyInitial and readOperationVolley. The drawer
 * follows the same cache-then-refresh path through firstfunction, volley and setCommonData. Static
 * fields share the current user, course list, spinner and banner views with other classes. A
 * preference listener keeps the notification badge in step with the stored count.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.ChangeCourseAdapter;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.adapters.Drawer_Adapter;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Both fields are opened on the same "nursing" preferences file; pref also carries the change
     * listener that drives the notification badge.
     */
    SharedPreferences pref, sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * These views and values are static, so they outlive this instance and other classes can reach
     * them; each onCreate reassigns the views.
     */
    public static LinearLayout linearLayout;
    public TextView notificationNumber;

    public static ImageView imageView;
    public static TextView textView;
    /**
     * Every course from the last dashboard reply, rebuilt by insertResponse; changeCourse hands it
     * to the course-picker list.
     */
    public static ArrayList<Course> courses;
    /**
     * Id of the user's current course, taken from the reply's "courses" array and matched against
     * courses to fill the banner.
     */
    public static int currentId;
    /**
     * Number of dashboard title groups found in the database on the last render; it keeps its old
     * value when the read returns null.
     */
    public static int currentNumber;
    /**
     * Read from preferences and passed, with a database handle, to every user and dashboard read.
     */
    String aes;
    boolean disclaimerAccepted;
    public static DrawerLayout Drawer;
    public static ActionBarDrawerToggle mDrawerToggle;
    public Drawable drawable;
    public static User user;
    Drawer_Adapter adapter_drawer;
    int defaultColor, colorPrimary;
    Toolbar toolbar;
    /**
     * How many of the two disclaimer boxes are ticked; the agree button shows and works only when
     * this is exactly 2.
     */
    int checkedCount = 0;
    TextView dropdown, menu_drawer_icon, notify_me;
    DatabaseHandler db;
    public static ProgressBar progressBar;
    MainActivityHelper mainActivityHelper;
    TextView footerHome;
    NetworkConnection nw;
    ImageView img_menubar;
    ListView lv;
    /**
     * Stays 0 until the first onResume ends, so the resume that follows onCreate does not reload
     * the data onCreate just loaded.
     */
    public int onResumeFlag = 0;
    /**
     * Set when the drawer was drawn from cached profile data, so setCommonData makes exactly one
     * network refresh and then clears it.
     */
    boolean background = false;
    /**
     * True for 2000 ms after a first back press; a second press inside that window ends the
     * process.
     */
    boolean doubleBackToExitPressedOnce = false;
    RecyclerView mRecyclerView;
    HomePageMainListAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager, mLayoutManagernew;
    RecyclerView.Adapter mAdapternew;
    NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so failures during setup are
        // recorded too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        // Has to run after setContentView, because the binder looks up views in the layout that is
        // already set.
        ButterKnife.bind(this);
        // If the icon font cannot be loaded, the exception is swallowed and both views keep their
        // default typeface.
        try {
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            dropdown.setTypeface(font);
            notify_me.setTypeface(font);
        } catch (Exception e) {
        }
        // Passing 0 for both animations makes the activity appear without a transition.
        overridePendingTransition(0, 0);
        Fabric.with(this, new Answers());
        nw = new NetworkConnection(this);
        pref = getSharedPreferences("nursing", MODE_PRIVATE);
        disclaimerAccepted = pref.getBoolean("booleann", false);
        // Registration lets onSharedPreferenceChanged update the badge whenever any code writes
        // "notificationNumber" to this file.
        pref.registerOnSharedPreferenceChangeListener(this);
        aes = pref.getString("AESKey", "");
        notificationNumber = (TextView) findViewById(R.id.notification_number);
        imageView = (ImageView) findViewById(R.id.courseimage);
        textView = (TextView) findViewById(R.id.coursename);
        linearLayout = (LinearLayout) findViewById(R.id.change_icon);
        // The course banner stays hidden until insertResponse finds the current course in the
        // course list.
        linearLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        img_menubar = (ImageView) toolbar.findViewById(R.id.img_menubar);
        // databaseHandler has to exist before firstfunction runs below, because firstfunction
        // reads the cached profile through it.
        databaseHandler = new DatabaseHandler(this);
        dataHandlerUser = new DataHandlerUser();
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        // The user is loaded here and again after the drawer is set up; most network calls below
        // read its email and course id.
        user = dataHandlerUser.getUser(databaseHandler, aes);
        /** This code block is related to drawer **/
        Drawer = (DrawerLayout) findViewById(R.id.DrawerLayout);
        // Fills the drawer from the cache, or shows the spinner and requests the profile when
        // nothing is cached.
        firstfunction();
        // The toggle hides the soft keyboard each time the drawer finishes opening or closing, so
        // no text field keeps it on screen.
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar,
                R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                // The home item toggles the right-hand drawer and shows img_menubar only while
                // that drawer is open.
                if (item != null && item.getItemId() == android.R.id.home) {

                    if(Drawer.isDrawerOpen(Gravity.RIGHT)){
                        Drawer.closeDrawer(Gravity.RIGHT);
                        img_menubar.setVisibility(View.GONE);
                    }else{
                        Drawer.openDrawer(Gravity.RIGHT);
                        img_menubar.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }

        };

        // The built-in hamburger animation is turned off so the custom menu_icon drawable is shown
        // instead.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.menu_icon, getTheme());
        mDrawerToggle.setHomeAsUpIndicator(drawable);
        // A tap on the toolbar icon toggles the start-side drawer, hiding the keyboard in both
        // directions.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Drawer.isDrawerVisible(Gravity.START)) {
                    Drawer.closeDrawer(Gravity.START);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    Drawer.openDrawer(Gravity.START);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Each time the drawer opens, its content is reloaded, so profile changes
                    // appear without restarting the screen.
                    firstfunction();
                }
            }
        });
        // Syncs the toggle with the drawer's current open or closed state, then sets the custom
        // icon again.
        mDrawerToggle.syncState();
        mDrawerToggle.setHomeAsUpIndicator(drawable);
        // Hides any spinner that firstfunction showed; initialOperation below may show it again
        // for its own request.
        progressBar.setVisibility(View.INVISIBLE);
        // The disclaimer appears on every launch until the "booleann" flag has been saved as true.
        if (!disclaimerAccepted)
            Disclaimer_Dialog();
        // The badge is shown only for a stored nonzero count; when the key is missing or the count
        // is 0, the layout's default visibility stays.
        if (pref.contains("notificationNumber")) {
            int number = pref.getInt("notificationNumber", 0);
            if(number!= 0){
            notificationNumber.setText("" + number);
            notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        // A second database handle, db, serves the dashboard methods; the drawer and profile code
        // use databaseHandler.
        db = new DatabaseHandler(this);
        user = new DataHandlerUser().getUser(db,aes);
        // The dashboard is loaded before the background image service starts.
        initialOperation();
        startServiceClass();
        /** This code block is related to drawer end **/
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        menu_drawer_icon.setTypeface(font);
        // CLEAR_TOP brings an existing instance of the target screen to the front and closes
        // anything stacked above it, instead of adding a copy.
        menu_drawer_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_more.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        notify_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Notifications.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

    }


    /**
     * Sends a refresh request that gets the current recycler view and adapter, so the helper can
     * update the list already on screen.
     */
    public void networkAvailable() {
        mainActivityHelper.volleyInitialString(getApplicationContext(), aes, db, mRecyclerView, mAdapter,this);

    }

    /**
     * Scrolls the dashboard back to the top; it does nothing while scrollView is null.
     */
    public void homeClick() {
        if(scrollView !=null) {
            scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * A failure while starting the service is logged and does not stop the activity.
     */
    private void startServiceClass() {
        try {
            startService(new Intent(MainActivity.this, ImageSendingService.class));
            isMyServiceRunning(ImageSendingService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the system's list of running services for one whose class name equals
     * serviceClass's name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Picks cache-first or network-first loading from what the database holds. A fresh helper is
     * made and pointed at this activity on every call.
     */
    public void initialOperation() {
        ArrayList<dashBoardCourseTitle> dash = db.getCourseTitle(1, aes);
        mainActivityHelper = new MainActivityHelper();
        mainActivityHelper.mainActivity = this;
        // A non-empty list (or a null one) means cached titles can be drawn at once. Only an empty
        // list leads to the first-run fetch.
        if (dash == null || dash.size() != 0) {
            try {
                // The shared flag is false only while the cached data is drawn, and true again
                // before the refresh request goes out.
                Constant.isBackgroundServerUrl = false;
                readVolleyInitial(user.getCourseId());
                Constant.isBackgroundServerUrl = true;
                // The spinner is shown only on a fast connection; the refresh request is sent on
                // any connection.
                if (nw.isConnectingToInternet()) {
                    if (Connectivity.isConnectedFast(getApplicationContext()))
                        progressBar.setVisibility(View.VISIBLE);
                    mainActivityHelper.volleyInitialString(this, aes, db, mRecyclerView, mAdapter,this);
                }
            } catch (Exception e) {
            }

        } else {
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext()))
                    progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            } else {
                // On first run with no connection there is nothing to show, so a retry dialog
                // opens instead.
                Connection_Dialog();
            }
        }
    }

    /**
     * First-time dashboard fetch; the reply is handled by insertResponse, and an error reply
     * hides the spinner and offers a retry.
     */
    public void volleyInitial() {
        try {
            IResult ss = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    insertResponse(response);

                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (!isFinishing())
                        Connection_Dialog();
                }
            };
            HelperVolley helperVolley = new HelperVolley(ss, this);
            // The body is a form-encoded string; version 39 here is the same number insertResponse
            // compares appVersion against.
            String data = "platform=android&version=39&email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39" + "&courseID=" + user.getCourseId();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", data, null, getApplicationContext(), "https://api.learning.example/apis/v1/dashboard/dashboard.php?");
        } catch (Exception e) {

        }
    }

    /**
     * Stores a full dashboard reply. If any of the five required arrays is missing, the
     * JSONException is caught before anything is written, and the list is not redrawn.
     */
    public void insertResponse(JSONObject response) {
        progressBar.setVisibility(View.INVISIBLE);

        try {
            JSONArray arrayCurrentCourse = response.getJSONArray("courses");
            JSONArray arrayAllCourse = response.getJSONArray("allCourses");
            JSONArray arrayDashboardTitle = response.getJSONArray("dashboardTitle");
            JSONArray arrayDashboardValues = response.getJSONArray("dashboardValues");
            JSONArray arrayRecording = response.getJSONArray("recordingPackages");
            // The version check has its own try, so a reply without appVersion still gets stored.
            // A value above 39 opens the update dialog.
            try {
                int appVersion = response.getInt("appVersion");
                if (appVersion > 39) {
                    if (mainActivityHelper == null) {
                        mainActivityHelper = new MainActivityHelper();
                    }
                    mainActivityHelper.Connection_Dialog_update_app(response.getString("appVersionMessage"), this);
                }
            } catch (Exception e) {
            }
            // Each pass overwrites currentId, so the last entry wins; for courses [{id:3},{id:7}],
            // currentId ends as 7.
            for (int i = 0; i < arrayCurrentCourse.length(); i++) {
                JSONObject jsonObject = arrayCurrentCourse.getJSONObject(i);
                currentId = jsonObject.getInt("id");
            }
            VolleyOperations vo = new VolleyOperations();
            // The banner shows the name of the first course whose id equals currentId; with no
            // match, it stays hidden.
            courses = vo.getCourseList(arrayAllCourse);
            if (courses != null) {
                for (int i = 0; i < courses.size(); i++) {
                    if (currentId == courses.get(i).getId()) {
                        textView.setText(courses.get(i).getName());
                        linearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            // Recording packages, then title groups, then value groups are written, each map entry
            // stored under its integer key.
            ArrayList<RecordingPlayer> recordingPlayers = vo.getRecording(arrayRecording);
            db.insertCourse(recordingPlayers);

            Map<Integer, ArrayList<dashBoardCourseTitle>> c = vo.getDashBoardCourseTitle(arrayDashboardTitle);
            for (Map.Entry<Integer, ArrayList<dashBoardCourseTitle>> entry : c.entrySet()) {
                int key = entry.getKey();
                ArrayList<dashBoardCourseTitle> values = entry.getValue();
                System.out.println("Key is" + key);
                db.insertDatabaseTitle(values, key);
            }

            Map<Integer, ArrayList<DashBoardValues>> values = vo.getDashBoardValues(arrayDashboardValues);
            for (Map.Entry<Integer, ArrayList<DashBoardValues>> m : values.entrySet()) {
                int key = m.getKey();
                ArrayList<DashBoardValues> value = m.getValue();
                db.insertDatabaseValues(value, key);
            }
            // The list is redrawn from the database rather than from the reply, so the screen
            // always shows the stored form.
            readVolleyInitial(user.getCourseId());
        } catch (JSONException e) {
        }
    }

    /**
     * Reads the title groups for key 1 and collects each group's name into colorArray, in the same
     * order as dashLists.
     */
    public void readVolleyInitial(int id) {
        try {
            ArrayList<dashBoardCourseTitle> dashLists = db.getCourseTitle(1, aes);
            ArrayList<String> colorArray = new ArrayList<>();
            if (dashLists != null) {
                for (int i = 0; i < dashLists.size(); i++) {
                    colorArray.add(dashLists.get(i).getName());
                    ArrayList<DashBoardValues> dashBoardValues = dashLists.get(i).getDashBoardValues();
                    for (int j = 0; j < dashBoardValues.size(); j++) {
                    }
                }

                // This count is what onResume compares against zero.
                currentNumber = dashLists.size();
            }
        // Runs even when dashLists is null, so the list is rebuilt with whatever the read
        // returned.
        readOperationVolley(dashLists,colorArray);
        } catch (Exception e) {
        }
    }


    /**
     * A new layout manager and adapter are made on each call, so every render replaces the
     * previous list completely.
     */
    public void readOperationVolley(ArrayList<dashBoardCourseTitle> dashLists, ArrayList<String> colorArray){
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_first);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        try {
            mAdapter = new HomePageMainListAdapter(getApplicationContext(),colorArray,dashLists);
            // The static inflater is set just before the adapter is attached, so it is in place
            // before the list lays out its rows.
            HomePageMainListAdapter.layoutInflater = getLayoutInflater();
            mRecyclerView.setAdapter(mAdapter);
        }
        catch (Exception e)
        {

        }
    }


    /**
     * The device token is re-sent on every resume. Only resumes after the first one reload the
     * dashboard, and they do it through the second check in all cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendTokenID();
        // On a later resume with no cached groups, this branch runs initialOperation once and the
        // branch below runs it a second time.
        if (currentNumber == 0 && onResumeFlag == 1) {
            initialOperation();
        }
        if (onResumeFlag == 1) {
            progressBar.setVisibility(View.INVISIBLE);
            initialOperation();
        }

        // Set only after the checks, so the resume that directly follows onCreate skips both
        // reloads.
        onResumeFlag = 1;



    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; the user has to choose retry or
     * dismiss.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry closes the dialog and repeats the first-run fetch only when a connection
                // exists; otherwise the tap does nothing.
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    volleyInitial();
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


    @Override
    public void onBackPressed() {
        // Second press within the window: the activity finishes, the task moves back, and the
        // process is killed so no state survives.
        if (doubleBackToExitPressedOnce) {
            finish();
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // First press: arms the flag, shows a hint, and closes the start drawer if it is open,
        // without leaving the screen.
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press Back again to Learning App.", Toast.LENGTH_LONG).show();
        if (Drawer != null && Drawer.isDrawerOpen(Gravity.START)) {
            try {
                Drawer.closeDrawer(Gravity.LEFT);

            } catch (Exception e) {
            }
        }
        // After 2000 ms the flag resets, so two presses three seconds apart count as two first
        // presses.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Runs for every write to the "nursing" file; only the "notificationNumber" key is handled.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("notificationNumber".equals(key)) {
            int number = sharedPreferences.getInt(key, 0);
            notificationNumber.setText("" + number);
            // A count of 0 hides the badge and any other value shows it; for example, writing 0 at
            // logout hides the badge at once.
            if (number == 0)
                notificationNumber.setVisibility(View.GONE);
            else
                notificationNumber.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Not cancelable, so the only way forward is to tick both boxes and press agree.
     */
    private void Disclaimer_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.disclaimer_dialog);
        final CheckBox checkBox1 = (CheckBox) dialog.findViewById(R.id.checkBox);
        final CheckBox checkBox2 = (CheckBox) dialog.findViewById(R.id.checkBox1);
        final TextView agree = (TextView) dialog.findViewById(R.id.ok);
        // Both boxes share checkedCount: ticking adds 1 and unticking subtracts 1. After ticking
        // both (2) and unticking one (1), the agree button is hidden again.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox1.isChecked()) {
                    checkedCount++;
                    if (checkedCount == 2) {
                        agree.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkedCount--;
                    if (checkedCount < 2) {
                        agree.setVisibility(View.GONE);
                    }
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox2.isChecked()) {
                    checkedCount++;
                    if (checkedCount == 2) {
                        agree.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkedCount--;
                    if (checkedCount < 2) {
                        agree.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The count is checked again on tap, so the flag is saved only while both boxes are
        // ticked.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedCount == 2) {
                    editor = pref.edit();
                    editor.putBoolean("booleann", true);
                    // commit writes synchronously, so the flag is stored before the dialog closes.
                    editor.commit();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the course picker only once a user is loaded; the list is built from the static
     * courses list.
     */
    public void changeCourse() {
        if (user != null) {

            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.change_course_dialog);
            ListView listView = (ListView) dialog.findViewById(R.id.listView);
            // The window attributes are copied and then overridden, giving a full-width sheet
            // pinned to the bottom with a custom animation.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);
            // The dialog is shown first, and the adapter is attached to its list afterwards.
            dialog.show();
            ChangeCourseAdapter adapter = new ChangeCourseAdapter(courses, dialog, this,user.getEmail());
            listView.setAdapter(adapter);
        }

    }

    /**
     * Cache-first drawer load: with no stored profile, it shows the spinner and makes the request;
     * otherwise it draws the cache and marks one refresh as pending.
     */
    public void firstfunction() {
        MyUserProfileMore userMore = databaseHandler.getMyUserProfile();
        if (userMore == null) {
            progressBar.setVisibility(View.VISIBLE);
            volley();
        } else {
            // Setting background before setCommonData makes that call start exactly one network
            // refresh.
            background = true;
            setCommonData(userMore);
        }
    }

    /**
     * Rebuilds the drawer list from the given profile. After a network reply background is already
     * false, so drawing the reply does not start another request.
     */
    public void setCommonData(MyUserProfileMore more) {
        adapter_drawer = new Drawer_Adapter(more, getApplicationContext(),this);
        lv.setAdapter(adapter_drawer);
        if (background) {
            background = false;
            volley();
        }
    }

    /**
     * Requests the drawer profile only when a user is loaded; error replies are ignored, so a
     * cached drawer stays as it is.
     */
    public void volley() {
        try {
            if (user!=null) {
                IResult ss = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        insertResponsedrawer(response);
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {

                    }
                };
                HelperVolley helperVolley = new HelperVolley(ss, this);
                // Drawer requests send only email, app name, platform and version; no course id is
                // included.
                String data = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39";
                helperVolley.postDataVolleyParamsEncrypted("POSTCALL", data, null, getApplicationContext(), "https://api.learning.example/apis/v1/drawer/drawer.php?");

            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the reply, then reads the profile back from the database, so the drawer shows exactly
     * what was saved.
     */
    public void insertResponsedrawer(JSONObject response) {
        try {
            progressBar.setVisibility(View.GONE);
            JSONArray jsonArray = response.getJSONArray("MyUserProfileData");
            JSONArray tabJsonArray = response.getJSONArray("myTabs");
            JSONArray courseJsonArray = response.getJSONArray("myList");
            VolleyOperations vo = new VolleyOperations();
            MyUserProfileMore more = vo.getMyUserProfile(jsonArray, tabJsonArray, courseJsonArray);
            databaseHandler.insertMyUserProfile(more);
            MyUserProfileMore userMore = databaseHandler.getMyUserProfile();
            setCommonData(userMore);
        } catch (Exception e) {
        }
    }


    /**
     * Registers the push token with the server, together with device details and location; the
     * reply is ignored either way.
     */
    public void sendTokenID() {
        IResult s = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley volley = new HelperVolley(s, this);
        try {
            // Nothing is sent while the token is null; the next onResume tries again.
            if (FirebaseInstanceId.getInstance().getToken() != null) {
                // lat, lang and ipaddress are not declared in this class and are read from
                // inherited state.
                String data = "email=" + user.getEmail() + "&platform=android" + "&token=" + FirebaseInstanceId.getInstance().getToken() + "&appName=" + Constant.appName + "&version=39" + "&lat=" + lat + "&long=" + lang +"&ipAddress="+ipaddress + "&appID=1"+"&deviceName="+ Build.MODEL+"&deviceVersion="+ Build.VERSION.RELEASE+"&deviceManufacture="+Build.MANUFACTURER;
                volley.postDataVolleyParamsEncrypted("POSTCALL", data, null, getApplicationContext(), "https://api.learning.example/apis/v1/user/registerToken.php?");
            }
        } catch (Exception e) {
        }
    }


    /**
     * Asks for confirmation; only the logout button starts the server logout.
     */
    public void logoutuser() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_popup);
            TextView textView = (TextView) dialog.findViewById(R.id.text1);
            TextView textView1 = (TextView) dialog.findViewById(R.id.text2);
            TextView cancel = (TextView) dialog.findViewById(R.id.text3);
            TextView logout = (TextView) dialog.findViewById(R.id.text4);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    logout();

                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Local data is cleared only after the server confirms the logout. On an error reply nothing
     * changes, and the user stays signed in.
     */
    public void logout() {
        IResult s = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // A new handler is made here, and all cached content is deleted before the
                    // login screen opens.
                    databaseHandler = new DatabaseHandler(MainActivity.this);
                    databaseHandler.deleteAllContent();
                    sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.putInt("userId", 0);
                    editor.putInt("notificationNumber",0);
                    editor.putString("userEmail", "");
                    editor.putString("userPhone", "");
                    editor.putInt("userPrepCash",0);
                    // The editor clears the whole file before it applies the puts, whatever order
                    // they were called in. So afterwards the file holds only these five reset
                    // values.
                    editor.clear();
                    editor.commit();
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Removes every notification this app has posted, so none from the old session
                    // remain.
                    manager.cancelAll();
                    Intent intent = new Intent(MainActivity.this, Login_Activity.class);
                    // CLEAR_TASK with NEW_TASK starts login in a fresh task and removes this
                    // activity and everything under it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley volley = new HelperVolley(s, this);
        try {
            // The token sent here is read at call time and may be null.
            String data = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39" + "&token="+FirebaseInstanceId.getInstance().getToken();
            volley.postDataVolleyParamsEncrypted("POSTCALL", data, null, MainActivity.this, "https://api.learning.example/apis/v1/user/logout.php?");
        } catch (Exception e) {
        }
    }
}
