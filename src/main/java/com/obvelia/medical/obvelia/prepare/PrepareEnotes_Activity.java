/*
 * Shows a screen with three swipeable tabs (E-Notes, image based and video based questions) whose
 * pages come from PrepareEnotesTabAdapter. onCreate loads the stored AES key and the current user
 * from the local database, reads subjectid and functionname from the launching intent, then calls
 * commonFunction, which wires the ViewPager, the TabLayout and their custom tab views. Most fields
 * are public static, so they hold the values of the latest created instance and are read through
 * the class, not an instance.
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
import com.obvelia.medical.obvelia.prepare.adapter.PrepareEnotesTabAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PrepareEnotes_Activity extends CommonActivity {
    Bundle bundle;
    /**
     * These static fields belong to the class, not the instance: opening another copy of this
     * screen overwrites user, db, subjectid and functionname for every reader.
     */
    public static int outerPosition;
    public static int innerPosition;
    public static String testFilter = "All";
    public static String current = "prepare";
    public static LinearLayout footer;
    NetworkChangeReceiver networkChangeReceiver;
    public static int currentNumber;
    public static String subjectid;
    SharedPreferences sharedPreferences;
    public static String functionname;
    public static User user;
    public static int fragmentNumber,timerSet,update,tndUpdate;
    public static String html;
    public static DatabaseHandler db;
    NetworkConnection nw;
    DatabaseHandlerTests databaseHandlerPrepare;
    String aes;
    public boolean isBackground=false;
    SharedPreferences preferences;
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;
    int courseId,colorPrimary,defaultColor;
    ImageView back;
    ViewPager pager;
    TabLayout tabLayout;
    ArrayList<String> tabArrayList = new ArrayList<String>();
    TextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filtereddata_activity_layout);
        overridePendingTransition(0, 0);
        // Fills headerText, tabLayout, pager, back and the two colour fields through the binding
        // class; every use of those views below must come after this call.
        ButterKnife.bind(this);
        try{
            Typeface.createFromAsset(getApplicationContext().getAssets(),
                    "fontawesome-webfont.ttf");

        }catch (Exception e){

        }

        // The value stored under AESKey is what DataHandlerUser needs to read the stored user.
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        databaseHandlerPrepare = new DatabaseHandlerTests();
        db = new DatabaseHandler(PrepareEnotes_Activity.this);
        user = dataHandlerUser.getUser(db, aes);
        nw = new NetworkConnection(PrepareEnotes_Activity.this);
        footer = (LinearLayout)findViewById(R.id.activity_test_series_footer);
        // The toolbar back icon routes to onBackPressed, so it gets the same exception handling as
        // the hardware back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        db = new DatabaseHandler(PrepareEnotes_Activity.this);
        user = new DataHandlerUser().getUser(db, aes);
        headerText.setText("E-Notes & IBQs");

        Intent intent= getIntent();
        bundle=intent.getExtras();
        if(intent!=null){
            // functionname is handed to PrepareEnotesTabAdapter in commonFunction; both values
            // stay null when the extras lack them.
            subjectid=intent.getStringExtra("subjectid");
            functionname=intent.getStringExtra("functionname");
        }

        // Insertion order fixes tab positions 0, 1 and 2, and the list size drives the adapter and
        // the off-screen page limit.
        tabArrayList.add("E-Notes");
        tabArrayList.add("Image Based Qs");
        tabArrayList.add("Video Based Questions");



        isBackground = true;
        // Must run after tabArrayList is filled; with an empty list commonFunction sets up
        // nothing.
        commonFunction();


    }

    /**
     * Builds the adapter from tabArrayList and functionname, attaches it to the pager, links the
     * TabLayout and installs per-tab custom views plus a listener that restyles tabs as the
     * selection changes. Any exception during setup is caught and dropped.
     */
    public void commonFunction() {
        try{
            if (tabArrayList != null && tabArrayList.size() > 0) {
                final PrepareEnotesTabAdapter adapter = new PrepareEnotesTabAdapter( getApplicationContext(),getSupportFragmentManager(), tabArrayList,functionname);
                pager.setAdapter(adapter);
                // A limit equal to the tab count (3 here) keeps every page alive once created,
                // instead of destroying pages two steps away.
                pager.setOffscreenPageLimit(tabArrayList.size());
                // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must
                // be set afterwards or they would be replaced.
                tabLayout.setupWithViewPager(pager);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
                }
                // The adapter styles the tab views itself: the newly selected position gets its
                // selected look and the one left gets its normal look.
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        adapter.SetOnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        adapter.SetUnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }

        }catch(Exception e){

        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // IllegalStateException and NullPointerException from the framework back handling are
        // swallowed, so the press then does nothing instead of ending the app.
        try{
            super.onBackPressed();
        }catch (IllegalStateException e){

        }catch (NullPointerException e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
