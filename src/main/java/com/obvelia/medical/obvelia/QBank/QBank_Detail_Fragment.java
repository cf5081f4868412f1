/*
 * Runs the QBank list screen for one subject and function, both read from the launching intent. It
 * shows cached topic groups from the local database and starts a network refresh through
 * QBankHelper. Many fields are static, so the helper, the adapters and later instances read the
 * same filter, function, user and views. The isBackground flag makes checkData fetch at most once
 * per load. A filter other than "All" reads filtered rows from the database and never fetches.
 */
package com.obvelia.medical.obvelia.QBank;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerQBank;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class QBank_Detail_Fragment extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    DatabaseHandlerQBank databaseHandlerPrepare;
    public static LinearLayout footer;
    /**
     * Static value read by onResume: 0 skips the reload on the next resume, while 1 forces it.
     */
    public static int update;
    RecyclerView recyclerViewMain;
    /**
     * True while a network refresh is still due; onCreate and onResume set it, and it is cleared
     * before each fetch.
     */
    public boolean isBackground = false;
    public static DatabaseHandler db;
    int courseId;
    String aes;
    SharedPreferences sharedPreferences;
    public static int fragmentNumber;
    public static String subjectId;
    public static String functionname;
    NetworkConnection nw;
    public static User user;
    public static ProgressBar progressBar;
    public LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    public static int currentNumber;
    public static String html;
    SharedPreferences preferences;
    public static int tndUpdate, outerPosition, innerPosition;
    RecyclerView recyclerView;
    ArrayList<String> filters;
    /**
     * Static and shared with FilterQbankAdapter, which writes the tapped label here. "All" means
     * unfiltered rows plus a network refresh.
     */
    public static String testFilter = "All";
    int defaultColor;
    QBankHelper qBankHelper;
    int colorPrimary;
    Unbinder unbinder = null;

    @BindView(R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.toolbar_back)
    ImageView back;
    public static String current = "prepare";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbank_activity_layout);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Build.VERSION.SDK_INT >= 11)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        unbinder = ButterKnife.bind(this);
        try {
            Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
            // Reset on every creation because the static value survives from an earlier instance.
            testFilter = "All";
            filters = new ArrayList<>();
            filters.add("All");
            filters.add("Completed");
            filters.add("Paused");
            filters.add("Unattempted");
        } catch (Exception e) {

        }
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        // This key is passed to every database read here and to the helper.
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        databaseHandlerPrepare = new DatabaseHandlerQBank();
        qBankHelper = new QBankHelper();
        db = new DatabaseHandler(QBank_Detail_Fragment.this.getApplicationContext());
        user = dataHandlerUser.getUser(db, aes);

        nw = new NetworkConnection(getApplicationContext());
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        footer = (LinearLayout) findViewById(R.id.activity_test_series_footer);

        db = new DatabaseHandler(QBank_Detail_Fragment.this.getApplicationContext());
        user = new DataHandlerUser().getUser(db, aes);
        headerText.setText("QBank");

        // The intent must carry "functionname", which is used unguarded below, and a numeric
        // "subjectId", which checkData parses as an int.
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getStringExtra("subjectId");
            functionname = intent.getStringExtra("functionname");
        }

        // Only the header title depends on the function: "mcq", "ibq" and "pq2" get their own
        // titles, and anything else keeps "QBank".
        if (functionname.equals("mcq"))
            headerText.setText("Review Questions");
        else if (functionname.equals("ibq"))
            headerText.setText("Image Based Questions");
        else if (functionname.equals("pq2"))
            headerText.setText("Practice Questions");
        else
            headerText.setText("QBank");

        // Marks a refresh as due, so the first checkData both shows cached rows and starts the
        // fetch.
        isBackground = true;
        checkData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * With "All", cached rows are shown at once. A fetch starts when a refresh is pending, also
     * when the cache is empty. QBankHelper.setData calls back into this method after storing.
     */
    public void checkData() {
        if (testFilter.equals("All")) {
            hashMaps = databaseHandlerPrepare.getOnlyMcq(db, aes, Integer.parseInt(subjectId), functionname);
            if (hashMaps != null && hashMaps.size() > 0) {

                progressBar.setVisibility(View.GONE);

                QbankRecycler quikNotesTopperAdapter = new QbankRecycler(QBank_Detail_Fragment.this, hashMaps, getSupportFragmentManager(), user);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(layoutManager1);
                recyclerViewMain.setAdapter(quikNotesTopperAdapter);
                recyclerViewMain.setVisibility(View.VISIBLE);
                // Scrolls only for a nonzero position and then clears it, so later reloads, which
                // make a new layout manager, start at the top.
                if (outerPosition != 0) {
                    recyclerViewMain.scrollToPosition(outerPosition);
                    outerPosition = 0;
                }
                // With cached rows on screen the fetch still runs to refresh them. The flag is
                // cleared first so that the reload after storing does not fetch again.
                if (isBackground) {
                    isBackground = false;
                    qBankHelper.volleyInitialTopics(getApplicationContext(), db, databaseHandlerPrepare, getSupportFragmentManager(), aes, Integer.parseInt(subjectId), QBank_Detail_Fragment.this, progressBar, functionname);

                }
            } else if (isBackground) {
                // An empty cache with a refresh due starts the fetch without showing anything. The
                // progress bar stays visible until stored rows arrive or the request fails.
                isBackground = false;
                qBankHelper.volleyInitialTopics(getApplicationContext(), db, databaseHandlerPrepare, getSupportFragmentManager(), aes, Integer.parseInt(subjectId), QBank_Detail_Fragment.this, progressBar, functionname);

            } else {
                // An empty result after the fetch: nothing to show, and no further fetch.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            filterData(testFilter);
        }
    }

    /**
     * Builds a new list adapter from the rows that match filter for this subject and function, or
     * hides the list when none match. The progress bar and the network are left alone.
     */
    public void filterData(String filter) {
        hashMaps = databaseHandlerPrepare.getFilteredMcq(db, aes, Integer.parseInt(subjectId), functionname, filter);
        if (hashMaps != null && hashMaps.size() > 0) {
            QbankRecycler quikNotesTopperAdapter = new QbankRecycler(QBank_Detail_Fragment.this, hashMaps, getSupportFragmentManager(), user);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(layoutManager1);
            recyclerViewMain.setAdapter(quikNotesTopperAdapter);
            recyclerViewMain.setVisibility(View.VISIBLE);
        } else
            recyclerViewMain.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume that finds update at 0 only sets it to 1. Each later resume resets the
        // filter to "All" and reloads with a fresh fetch. Because update is static, a new instance
        // also reloads on its first resume once any earlier instance has set it.
        if (update == 1) {
            testFilter = "All";
            isBackground = true;
            checkData();
        }
        update = 1;
    }

    @Override
    protected void onDestroy() {
        // Clears the static views only when a newer instance has not already replaced them.
        if (progressBar == findViewById(R.id.progressBar2))
            progressBar = null;
        if (footer == findViewById(R.id.activity_test_series_footer))
            footer = null;
        // A topics reply that comes later no longer reloads this screen, whose views are cleared.
        qBankHelper.qBank_detail_fragment = null;
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

    }

    @Override
    public void onBackPressed() {
        // While VideoBank.filteredOn is 1, back does not leave the screen and flips the stored
        // "backPrepareFilter" instead. Example: 1 becomes 2, 2 becomes 1, any other nonzero value
        // becomes 2, and 0 stays as it is.
        if (VideoBank.filteredOn == 1) {
            final int prepare = sharedPreferences.getInt("backPrepareFilter", 0);

            if (prepare != 0) {
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("backPrepareFilter", (prepare != 2 ? 2 : 1));
                // commit writes synchronously, so the new value is stored before this handler
                // returns.
                editor.commit();
            }
        } else
            super.onBackPressed();
    }
}
