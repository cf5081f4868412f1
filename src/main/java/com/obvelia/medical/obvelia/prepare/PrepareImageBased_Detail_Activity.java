/*
 * Shows a two-tab screen of image-based or video-based questions. onCreate binds the views, reads
 * the stored AES key from the "nursing" preferences and loads the user from the local database
 * with that key. It then takes the subject id and function name from the launching intent and
 * picks the header text from the function name. Finally commonFunction attaches a Free/Paid tab
 * adapter to the pager and tab strip. The user, database handler, function name and subject id are
 * kept in static fields, so they outlive this instance and are shared by every instance.
 */
package com.obvelia.medical.obvelia.prepare;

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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTests;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.network.NetworkChangeReceiver;
import com.obvelia.medical.obvelia.prepare.adapter.PrepareImagebasedDetailTabAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PrepareImageBased_Detail_Activity extends CommonActivity {
    public static int innerPosition;
    public static int outerPosition;

    String aes;
    SharedPreferences sharedPreferences;
    public static int update;
    public static int tndUpdate;

    public static int timerSet;
    public static int currentNumber;
    public static int fragmentNumber;
    public static String testFilter = "All";

    int courseId;
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;

    Bundle bundle;

    // view variables
    @BindView(R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar_back)
    ImageView back;

    ArrayList<String> tabArrayList = new ArrayList<>();

    public static User user;

    public static LinearLayout footer;
    NetworkConnection nw;

    public static DatabaseHandler db;

    public static String current = "prepare";
    public static String html;

    public static String functionname,subjectid;

    DatabaseHandlerTests databaseHandlerPrepare;
    SharedPreferences preferences;

    NetworkChangeReceiver networkChangeReceiver;

    public boolean isBackground = false;

    @BindColor(R.color.colorred)
    int defaultColor;
    @BindColor(R.color.darkBlue)
    int colorPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filtereddata_activity_layout);
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);
        try {
            Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        } catch (Exception e) {
        }

        // get aes key from shared preferences
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // When no key is stored, the default "" is used and is handed unchanged to getUser below.
        aes = sharedPreferences.getString("AESKey", "");

        // get or create database
        DataHandlerUser duser = new DataHandlerUser();
        databaseHandlerPrepare = new DatabaseHandlerTests();
        db = new DatabaseHandler(this);

        // get user from database
        user = duser.getUser(db,aes);

        nw = new NetworkConnection(PrepareImageBased_Detail_Activity.this);
        footer = (LinearLayout)findViewById(R.id.activity_test_series_footer);



        // The toolbar back arrow goes through onBackPressed below, so it gets the same exception
        // guard as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        db = new DatabaseHandler(this);
        user = new DataHandlerUser().getUser(db,aes);
        headerText.setText("Image Based Questions");

        // for imageQs & videoQs
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // The launching intent must carry a "functionname" extra, because it is dereferenced with
        // equals just below and passed on to the tab adapter.
        if (intent != null) {
            subjectid = intent.getStringExtra("subjectId");
            functionname = intent.getStringExtra("functionname");
        }

        // Only the exact value "videoQs" selects the video header; any other function name, such
        // as "imageQs", keeps the image header.
        if (functionname.equals("videoQs")) {
            headerText.setText("Video Based Questions");
        } else {
            headerText.setText("Image Based Questions");
        }

        // The order fixes the tab positions: Free is position 0 and Paid is position 1. The
        // adapter receives this list together with the function name.
        tabArrayList.add("Free");
        tabArrayList.add("Paid");
        isBackground = true;
        commonFunction();
    }

    /**
     * Builds the pager adapter from tabArrayList and links it to the tab strip. With an empty list
     * nothing is set up, and any exception thrown during setup is swallowed.
     */
    public void commonFunction() {
        try {
            if (tabArrayList != null && tabArrayList.size() > 0) {

                final PrepareImagebasedDetailTabAdapter adapter = new PrepareImagebasedDetailTabAdapter
                        (getApplicationContext(), getSupportFragmentManager(), tabArrayList, functionname);

                pager.setAdapter(adapter);
                // Keeping as many offscreen pages as there are tabs (two here) means neither tab's
                // page is destroyed when the user switches between them.
                pager.setOffscreenPageLimit(tabArrayList.size());
                tabLayout.setupWithViewPager(pager);

                // set custom view for tablayout
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    View cv = adapter.getTabView(i);
                    tab.setCustomView(cv);
                }

                // Selection changes are forwarded to the adapter with the tab strip and position
                // so it can restyle the custom views; reselecting a tab does nothing.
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
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not just the home button, leads back; the super call still runs
        // afterwards.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // IllegalStateException, which the fragment manager throws when popping after state has
        // been saved, and NullPointerException are both ignored, so the press becomes a no-op
        // instead of a crash.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {

        } catch (NullPointerException e) {

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
