/*
 * Shows a tabbed pager of test lists whose tabs are chosen from intent extras. onCreate binds the
 * views and reads the AES key from the "nursing" preferences. It uses that key to load the user
 * from the local database, then reads "id", "filtervalue" and "functionname" from the intent and
 * builds the tab title list. onResume calls commonFunction, which builds a
 * FilteredActivityTabAdapter over those titles, attaches it to the ViewPager and TabLayout and
 * passes tab selection changes to the adapter. Most state is public static, so other classes can
 * read it and it outlives this instance until overwritten.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTestsFiltered;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.network.NetworkChangeReceiver;
import com.obvelia.medical.obvelia.tests.adapter.FilteredActivityTabAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FilteredData_Activity extends CommonActivity {
    /**
     * Static, so it can hold a view of an older instance; it is set in onCreate and cleared in
     * onDestroy only when it still points at this instance's footer.
     */
    public static LinearLayout footer;
    @BindView(R.id.headertextid2)
    TextView headerText;
    public static String id;
    /**
     * The "All" default lasts only until onCreate, which overwrites it with the "filtervalue"
     * extra, or with null when that extra is absent.
     */
    public static String testFilter = "All";
    public static String functionname;
    public static User user;
    public static int fragmentNumber, currentNumber;
    public static String current = "prepare";
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    public static int timerSet = 0;
    public static String html;
    Bundle bundle;
    SharedPreferences preferences;
    public static int outerPosition = 0;
    public static int innerPosition = 0;
    public static int tndUpdate = 0;
    public static int update = 0;
    @BindView(R.id.toolbar_back)
    ImageView back;
    /*Getting user key from shared preferences*/
    SharedPreferences sharedPreferences;
    String aes;
    DatabaseHandlerTestsFiltered databaseHandlerPrepare;

    public boolean isBackground = false;

    @BindColor(R.color.darkBlue)
    int colorPrimary;
    @BindColor(R.color.colorred)
    int defaultColor;


    /**
     * Static and replaced by a new handler each time onCreate runs, here and again a few lines
     * later.
     */
    public static DatabaseHandler db;
    /*Hash map object*/
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;
    /*Tab array list*/
    ArrayList<String> tabArrayList = new ArrayList<>();
    int courseId;
    /*Network Object*/
    NetworkConnection nw;
    NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filtereddata_activity_layout);
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);
        /*Setting up Typeface*/
        try {
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");

        } catch (Exception e) {

        }
        /*Getting user information from the common shared pref of the project*/
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        /*Getting AES key*/
        aes = sharedPreferences.getString("AESKey", "");
        /*Helper for reading the user*/
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        /*Initializing database helper class*/
        databaseHandlerPrepare = new DatabaseHandlerTestsFiltered();
        db = new DatabaseHandler(FilteredData_Activity.this);
        /*Getting user object*/
        user = dataHandlerUser.getUser(db, aes);
        /*Network Object*/
        nw = new NetworkConnection(FilteredData_Activity.this);
        /*Footer layout*/
        footer = findViewById(R.id.activity_test_series_footer);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        /*Getting database pointer*/
        db = new DatabaseHandler(FilteredData_Activity.this);
        // Reads the user a second time through the second handler, replacing the value set just
        // above; both reads use the same AES key.
        DataHandlerUser dhu = new DataHandlerUser();
        user = dhu.getUser(db, aes);
        headerText.setText("Tests");
        /*Getting filter values from the intent*/
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // A missing extra yields null, and functionname is dereferenced just below, so callers
        // must pass "functionname"; the "testCrashCourse" branch also needs "id".
        if (intent != null) {
            id = intent.getStringExtra("id");
            testFilter = intent.getStringExtra("filtervalue");
            functionname = intent.getStringExtra("functionname");
        }
        // Tab choice, for example: "testRecent" gives Free and Paid; "testCrashCourse" with id
        // "332" gives a single Subject Wise Tests tab, a "Videos" header and a hidden tab strip;
        // id "331" adds Grand Tests; any other id adds Model Tests; every other function gives
        // Attempt and View Paper.
        if (functionname.equals("testRecent")) {
            tabArrayList.add("Free");
            tabArrayList.add("Paid");
        } else if (functionname.equals("testCrashCourse")) {
            if (id.equalsIgnoreCase("332")) {
                headerText.setText("Videos");
                tabArrayList.add("Subject Wise Tests");
                tabLayout.setVisibility(View.GONE);

            } else {
                tabArrayList.add("Subject Wise Tests");
                if (id.equalsIgnoreCase("331")) {
                    tabArrayList.add("Grand Tests");
                } else {
                    tabArrayList.add("Model Tests");
                }
            }
        } else {
            tabArrayList.add("Attempt");
            tabArrayList.add("View Paper");
        }
        back.setVisibility(View.VISIBLE);
        isBackground = true;
    }

    /**
     * Runs on every onResume, so a new adapter replaces the old one each time the activity
     * returns; an empty list leaves the pager unset, and any exception is swallowed.
     */
    public void commonFunction() {
        try {
            if (tabArrayList != null && tabArrayList.size() > 0) {
                FilteredActivityTabAdapter adapter = new FilteredActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList, functionname);
                pager.setAdapter(adapter);
                // The limit equals the tab count, so with two tabs both pages stay alive instead
                // of being recreated on swipes.
                pager.setOffscreenPageLimit(tabArrayList.size());
                tabLayout.setupWithViewPager(pager);
                // Custom views are set after setupWithViewPager because that call rebuilds the
                // tabs from the adapter titles and would discard views set earlier.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
                }

                // The adapter restyles the newly selected and unselected tab views; reselecting a
                // tab does nothing.
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab1) {
                        int position = tab1.getPosition();

                        adapter.SetOnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab1) {
                        int position = tab1.getPosition();
                        adapter.SetUnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar home button, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A back press after the state is saved can throw IllegalStateException from the fragment
        // manager; it and NullPointerException are ignored, so the press then does nothing.
        try {
                super.onBackPressed();
        } catch (IllegalStateException|NullPointerException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        commonFunction();
    }

    @Override
    protected void onDestroy() {
        // An identity check, so a footer already stored by a newer instance is not cleared.
        if (footer == findViewById(R.id.activity_test_series_footer)) {
            footer = null;
        }
        super.onDestroy();
    }
}
