/*
 * Activity that shows recent exams either in a single fragment container or as three tabs.
 * onCreate binds views, reads the AES key and the "functionname" and "fromwebview" intent extras,
 * and then chooses a path. For "testRecent" or "testCrashCourse" it hides the tab area and calls
 * subjects(), which loads stored AllRecentExam rows through RecentExamHelper and refreshes them
 * from the network when online. Any other value shows the tab area, and commonFunction() links a
 * ViewPager, a MostRecentActivityTabAdapter and the TabLayout. Static fields such as functionname,
 * fromwebview, user and footer are shared across instances; onDestroy clears footer only while it
 * still refers to this activity's view.
 */
package com.obvelia.medical.obvelia.tests;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMostRecentExam;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.tests.adapter.MostRecentActivityTabAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Most_RecentExam extends CommonActivity {
/**
 * An ImageView here, unlike the TextView of the same id in the fragment; it is given to the tab
 * adapter, while subjects() passes null in its place.
 */
@BindView(R.id.tv_comingsoon)
ImageView tv_comingsoon;
    @BindView(R.id.mainFragmentContainer)
    FrameLayout mainFragmentContainer;

    @BindView(R.id.headertextid2)
    TextView headerText;
@BindView(R.id.tabs)
    TabLayout tabLayout;
@BindView(R.id.pager)
    ViewPager pager;
@BindView(R.id.two)
    LinearLayout linearLayout;
@BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
@BindView(R.id.toolbar_back)
    ImageView back;

    public boolean isBackground = false;

    Bundle bundle;

    int colorPrimary;
    int defaultColor;
    public static String current;
    public static int currentNumber;
    public static int fragmentNumber;
    public static int outside;

    public static int flag;
    public static LinearLayout footer;
    public static User user;
    /**
     * Static, so when there is no intent they keep the values an earlier instance stored.
     */
    public static String functionname,fromwebview;
    Dialog scrollDialog;
    Unbinder unbinder = null;
    RecentExamHelper allqbankHelper;
    String aes;
    DatabaseHandler databaseHandler;
    SharedPreferences sharedPreferences;
    NetworkConnection nw;
    DatabaseHandlerMostRecentExam databaseHandlerQBank;

    public LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps;
    /**
     * Tab titles in page order: position 0 is "Grand Test", 1 is "Subject Test" and 2 is "Model
     * Test"; fromwebview "1" and "2" pick positions 1 and 2.
     */
    ArrayList<String> tabArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView( R.layout.fragment_qbank);

        unbinder = ButterKnife.bind(this);
        try {

            Typeface.createFromAsset(getApplicationContext()
                    .getAssets(), "fontawesome-webfont.ttf");
            footer = findViewById(R.id.activity_test_series_footer);
            databaseHandler = new DatabaseHandler(getApplicationContext());
            sharedPreferences = getSharedPreferences(
                    "nursing", MODE_PRIVATE);
            // Falls back to the empty string when no key is stored.
            aes = sharedPreferences.getString("AESKey", "");


            Intent intent = getIntent();
            if (intent != null) {
                functionname = intent.getStringExtra("functionname");
                fromwebview=intent.getStringExtra("fromwebview");
            }

            headerText.setText("Exams");

            tabArrayList.add("Grand Test");
            tabArrayList.add("Subject Test");
            tabArrayList.add("Model Test");

            nw = new NetworkConnection(getApplicationContext());
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            user = new DataHandlerUser().getUser(databaseHandler, aes);
            scrollDialog = new Dialog(this);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView index = scrollDialog.findViewById(R.id.index);
            index.setText("Index");
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            int dialogpos = R.style.DialogAnimation;
            lp.windowAnimations = dialogpos;
            scrollDialog.getWindow().setAttributes(lp);

            // A missing "functionname" extra leaves functionname null, so this call throws; the
            // catch below then ends onCreate with neither branch run.
            if (functionname.equals("testRecent")||functionname.equals("testCrashCourse")) {
                headerText.setText("Exams");
                linearLayout.setVisibility(View.GONE);
                mainFragmentContainer.setVisibility(View.VISIBLE);
                subjects();
            }
            else {
                headerText.setText("Tests");
                linearLayout.setVisibility(View.VISIBLE);
                mainFragmentContainer.setVisibility(View.GONE);
                commonFunction();
            }

        } catch (Exception exception) {

        }
    }

/**
 * While VideoBank.filteredOn is 1, back does not close the activity; it only flips the stored
 * "backPrepareFilter" value. A value of 2 becomes 1, and any other non-zero value, such as 1,
 * becomes 2. A value of 0, which is also the default when nothing is stored, is left unchanged.
 * Any other filteredOn value falls through to the normal back behaviour.
 */
@Override
    public void onBackPressed(){
        if(VideoBank.filteredOn==1){
            int backPress=sharedPreferences.getInt("backPrepareFilter",0);
            if(backPress!=0){
                SharedPreferences.Editor editor=sharedPreferences.edit();
                int badgePress;
                if(backPress==2){
                    badgePress=1;
                }
                else {
                    badgePress=2;
                }
                editor.putInt("backPrepareFilter",badgePress);
                // commit writes synchronously and returns only after the value is stored.
                editor.commit();
            }
        }
        else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
    }

    /**
     * Same retry dialog as the fragment's: it cannot be cancelled, OK closes it and calls
     * subjects() only when a connection exists, and dismiss closes it without retrying.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView connection_error_dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    subjects();
                }
            }
        });
        connection_error_dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //Common Tab funstion for testseries
    public void commonFunction() {
        // The adapter gets the titles, the pager container and the coming-soon image. The initial
        // tab comes from fromwebview, and each tab receives a custom view from the adapter. A null
        // fromwebview throws at the first equals and the catch skips the rest, so the tabs stay
        // unset.
        try{
            if (tabArrayList != null && tabArrayList.size() > 0) {
                final MostRecentActivityTabAdapter adapter = new MostRecentActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList,rl_viewpager,tv_comingsoon);

                pager.setAdapter(adapter);
                // With three titles the limit is 3, so once created, no page is destroyed as the
                // user swipes.
                pager.setOffscreenPageLimit(tabArrayList.size());
                if(fromwebview.equals("1")){
                    // The pager's item is set first because setupWithViewPager selects the tab
                    // that matches the pager's current item.
                    pager.setCurrentItem(1);
                    tabLayout.setupWithViewPager(pager);


                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    // The custom views replace the default tab views; getTabCount equals the
                    // adapter's page count after setup.
                    tab.setCustomView(adapter.getTabView(i));

                }
                adapter.SetUnSelectView(tabLayout, 0);
                adapter.SetOnSelectView(tabLayout, 1);
                }
                else if(fromwebview.equals("2")){
                    pager.setCurrentItem(2);
                    tabLayout.setupWithViewPager(pager);


                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        tab.setCustomView(adapter.getTabView(i));

                    }
                    adapter.SetUnSelectView(tabLayout, 0);
                    adapter.SetUnSelectView(tabLayout, 1);
                    adapter.SetOnSelectView(tabLayout, 2);
                }
                else {
                    pager.setCurrentItem(0);
                    tabLayout.setupWithViewPager(pager);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        tab.setCustomView(adapter.getTabView(i));

                    }
                }

                // From here on, each selection change styles the new tab as selected and the
                // previous one as unselected through the adapter.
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
        }catch (Exception e){

        }
    }

    /**
     * Differs from the fragment's version. Stored rows are first shown through
     * readVolleyInitialPackages and then refreshed through volleyInitialString when online. An
     * empty store goes to volleyInitialPackages, or to Connection_Dialog when offline. The tab id
     * is always "" and the coming-soon view is always null.
     */
    public void subjects() {
        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;
        databaseHandlerQBank = new DatabaseHandlerMostRecentExam();
        ArrayList<AllRecentExam> subjectArray = databaseHandlerQBank.getSubjectsArray(databaseHandler, aes, functionname);
        allqbankHelper = new RecentExamHelper();
        if (subjectArray.size() == 0) {
            if (nw.isConnectingToInternet()) {


                Connectivity.isConnectedFast(getApplicationContext());
                allqbankHelper.volleyInitialPackages(getApplicationContext(), databaseHandler,
                        databaseHandlerQBank,
                        getSupportFragmentManager().beginTransaction(),
                        aes,
                        functionname,
                        "",
                        mainFragmentContainer,
                        null

                );
            } else {
                Connection_Dialog();
            }
        } else {
            // The shared flag is false while stored rows are read and is left true afterwards,
            // including during the network refresh that follows.
            Constant.isBackgoundPackages = false;
            allqbankHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandler,
                    databaseHandlerQBank,
                    getSupportFragmentManager().beginTransaction(),
                    aes,
                    functionname,
                    "",
                    mainFragmentContainer,
                    null);
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getApplicationContext());
                // Uses the course id of the user loaded in onCreate.
                allqbankHelper.volleyInitialString(user.getCourseId(),
                        getApplicationContext(),
                        aes,
                        getSupportFragmentManager(),
                        functionname,
                        "",
                        mainFragmentContainer,
                        null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check means a footer stored by a newer instance's onCreate is not wiped
        // when an older instance is destroyed.
        if (footer == findViewById(R.id.activity_test_series_footer)) {
            footer = null;
        }
        super.onDestroy();
    }
}
