/*
 * Shows the papers for one id and function name taken from the launching intent. checkData draws a
 * row of filter chips and a vertical paper list from cached database rows. On its first run after
 * onCreate or a flagged onResume, it also asks TestsHelper to download fresh papers. That
 * download's callback calls checkData again, which redraws from the updated database; isBackground
 * is cleared before each fetch so the redraw does not start another. Many fields are static so the
 * helper and adapters can read the current function, id, user and scroll position.
 */
package com.obvelia.medical.obvelia.tests;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTests;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.network.NetworkChangeReceiver;
import com.obvelia.medical.obvelia.tests.adapter.FilterTestAdpater;
import com.obvelia.medical.obvelia.tests.adapter.TestRecycler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Tests_Activity extends CommonActivity {

    /**
     * One-shot refresh request: whichever of checkData or filterData first sees it true clears it
     * and starts a download.
     */
    public boolean isBackground = false;
    SharedPreferences sharedPreferences;
    DatabaseHandlerTests databaseHandlerPrepare;
    TestsHelper prepareHelper;
    public static int currentNumber;

    /**
     * Static, read by TestsHelper to key both the request and the stored rows.
     */
    public static String id;
    String aes;
    public static int fragmentNumber;
    RecyclerView recyclerViewMain;
    RecyclerView recyclerViewFilters;
    RecyclerView recyclerView;
    int colorPrimary, defaultColor;
    public static String current = "prepare";
    /**
     * onResume refreshes only when resume equals 1; onCreate resets it to 0.
     */
    public static int resume = 0, update = 0;
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;
    public static DatabaseHandler db;
    public static String functionname;
    /**
     * Replaced only when functionname is testSeries; as a static it otherwise keeps whatever an
     * earlier launch left, starting as empty.
     */
    public static String tabid = "";
    public static User user;
    /**
     * All shows every paper; any other value makes checkData hand that value to filterData.
     */
    public static String testFilter = "All";
    NetworkChangeReceiver networkChangeReceiver;
    /**
     * Scroll target for the paper list, used once and then reset to 0.
     */
    public static int outerPosition, innerPosition;
    NetworkConnection nw;
    public static String html;
    SharedPreferences preferences;
    Bundle bundle;
    public static int timerSet;
    @BindView(R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.toolbar_back)
    ImageView back;
    /**
     * Static so other classes can reach the current screen's views; onDestroy clears them.
     */
    public static ProgressBar progressBar;
    public static LinearLayout footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_activity_layout);
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);
        try {
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            // Each new screen starts unfiltered, with no pending resume refresh.
            testFilter = "All";
            resume = 0;
        } catch (Exception e) {

        }
        sharedPreferences = getSharedPreferences("nursing", Activity.MODE_PRIVATE);
        // The key defaults to empty when none was saved and is used to read the user.
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        databaseHandlerPrepare = new DatabaseHandlerTests();
        prepareHelper = new TestsHelper();
        db = new DatabaseHandler(this);
        user = dataHandlerUser.getUser(db, aes);
        nw = new NetworkConnection(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        footer = (LinearLayout) findViewById(R.id.activity_test_series_footer);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        db = new DatabaseHandler(this);
        user = new DataHandlerUser().getUser(db, aes);

        Intent intent = getIntent();
        bundle = intent.getExtras();
        if (intent != null) {
            id = intent.getStringExtra("id");
            functionname = intent.getStringExtra("functionname");
        }

        // functionname is a required extra: this title choice and every branch in checkData
        // compare against it.
        if (functionname.equals("pq")) {
            headerText.setText("Practice Questions");
        } else {
            headerText.setText("Tests");
        }

        if (functionname.equals("testSeries")) {
            tabid = intent.getStringExtra("tabid");
        }
        back.setVisibility(View.VISIBLE);
        // Setting the flag before the first draw makes that draw show cached papers and start one
        // download.
        isBackground = true;
        checkData();

    }

    /**
     * Redraws from the database and may start a download; TestsHelper.insertTests calls it again
     * when the download finishes.
     */
    public void checkData() {
        progressBar.setVisibility(View.GONE);
        if (testFilter.equals("All")) {
            hashMaps = databaseHandlerPrepare.getPaperInfo(db, functionname, id);
            if (hashMaps != null && hashMaps.size() > 0) {
                progressBar.setVisibility(View.GONE);
                ArrayList<String> filters = databaseHandlerPrepare.getPaperFilters(db, functionname, id);
                // The chips go into recyclerView, while recyclerViewFilters stays hidden.
                recyclerViewFilters.setVisibility(View.GONE);
                FilterTestAdpater filterTestAdpater = new FilterTestAdpater(getApplicationContext(), filters, Tests_Activity.this, 1, functionname);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(filterTestAdpater);

                // The chip row is hidden only for tab 3; both other branches show it.
                if (tabid.equals("3")) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    if (functionname.equals("targetHigh")) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                TestRecycler testRecycler = new TestRecycler(Tests_Activity.this, hashMaps, getSupportFragmentManager(), user, this, functionname,0,1);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager1);
                recyclerViewMain.setAdapter(testRecycler);
                recyclerViewMain.setVisibility(View.VISIBLE);
                // A saved scroll position is applied once and cleared, so later redraws start at
                // the top.
                if (outerPosition != 0) {
                    recyclerViewMain.scrollToPosition(outerPosition);
                    outerPosition = 0;
                }

                // With cached papers the list appears at once, and the download refreshes it
                // afterwards.
                if (isBackground) {
                    isBackground = false;
                    prepareHelper.getTest(getApplicationContext(), db, databaseHandlerPrepare, this, 1);
                }
            } else {
                // With no cached papers, a fetch starts once, and the download callback calls
                // checkData again.
                if (isBackground) {
                    isBackground = false;
                    // The spinner shows while waiting; checkData hides it first thing when the
                    // callback redraws.
                    progressBar.setVisibility(View.VISIBLE);
                    prepareHelper.getTest(getApplicationContext(), db, databaseHandlerPrepare, this, 1);
                }
            }
        } else {
            // With a filter chosen, the chips are redrawn and the list is narrowed by filterData.
            progressBar.setVisibility(View.GONE);
            ArrayList<String> filters = databaseHandlerPrepare.getPaperFilters(db, functionname, id);
            FilterTestAdpater filterTestAdpater = new FilterTestAdpater(getApplicationContext(), filters, Tests_Activity.this, 1, functionname);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(filterTestAdpater);
            if (tabid.equals("3")) {
                recyclerView.setVisibility(View.GONE);
            } else {
                if (functionname.equals("targetHigh")) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
            filterData(testFilter);
        }
    }

    /**
     * Shows only papers matching filterValue for the current function and id, or hides the list if
     * none match. It also honours the refresh flag, and the download callback's checkData returns
     * here while testFilter is unchanged.
     */
    public void filterData(String filterValue) {
        hashMaps = databaseHandlerPrepare.getPaperInfoFilterd(db, filterValue, functionname, id);
        if (hashMaps != null && hashMaps.size() > 0) {
            TestRecycler testRecycler = new TestRecycler(Tests_Activity.this, hashMaps, getSupportFragmentManager(), user, this, functionname,0,1);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager1);
            recyclerViewMain.setAdapter(testRecycler);
            recyclerViewMain.setVisibility(View.VISIBLE);
            if (outerPosition != 0) {
                recyclerViewMain.scrollToPosition(outerPosition);
                outerPosition = 0;
            }

            if (isBackground) {
                isBackground = false;
                prepareHelper.getTest(getApplicationContext(), db, databaseHandlerPrepare, this, 1);
            }
        } else {
            recyclerViewMain.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only home, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // IllegalStateException and NullPointerException from back navigation are ignored, leaving
        // the screen open.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {

        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onDestroy() {
        // The statics are cleared only if they still point at this instance's views, so closing an
        // older screen does not null the views of a newer one.
        if (progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        if (footer == findViewById(R.id.activity_test_series_footer)) {
            footer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen rereads the database and starts one download.
        if (resume == 1) {
            isBackground = true;
            checkData();
        }
    }
}
