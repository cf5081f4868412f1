/*
 * Loads prepare-section data for a subject and category and shows it as tabbed pages.
 * volleyInitialTopics posts an encrypted request, and on success insertResponseTopics hands the
 * JSON to a BackgroundPrepare bound to this helper; readVolleyInitialPrepareTopics reads tab names
 * and up to two value maps from the local database into fields that setCommon passes to
 * commonFunction, which builds the MCQ tabs. commonFunction starts volleyInitialTopics when the
 * activity's isBackground flag is set, and that call clears the flag. db, dhp and aes are static
 * and shared by all instances; a separate path builds sliding test-series tabs from paper headers.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.BackgroundPrepare;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SlidingTabLayout;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.prepare.adapter.MCQTabAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesTabAdapter;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_TestSeries_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank1;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepareHelper {
    public static String returnString;
    public FragmentManager fragmentManager;
    /**
     * tabs (SlidingTabLayout) is used by the test-series path and tabs1 (TabLayout) by setCommon;
     * neither is assigned in this class, so the caller must set the one it needs first.
     */
    public SlidingTabLayout tabs;
    public ViewPager viewPager;
    public TabLayout tabs1;
    Context context;
    /**
     * Static: writes through this.aes, this.db or this.dhp change the value for every
     * PrepareHelper.
     */
    public  static String aes;
    ArrayList<TabName> tabNames;
    String functionName;
    Prepare_Second_TestSeries_Fragment prepare_second_testSeries_fragment;
    ProgressBar progressBar;
    public static DatabaseHandler db;
    public static DatabaseHandlerPrepare dhp;
    Prepare_Subect_Detail_Activtiy prepare_second_page_fragmentActivity;
    ArrayList<LinkedHashMap<String,ArrayList<McqTabValues>>> hashMaps;
    public int packageId;

    /**
     * Saves its arguments in fields for the later callbacks, shows the progress bar and posts the
     * request; a successful response goes to insertResponseTopics with the subject, category and
     * function name, while an error only hides the progress bar.
     */
    public void volleyInitialTopics(final Context context,
                                    DatabaseHandler db1, DatabaseHandlerPrepare dhp1, FragmentManager fragmentManager,
                                    String aes, final int subject, final int categoryid,
                                    ViewPager viewPager, Prepare_Subect_Detail_Activtiy prepare_second_page_fragmentActivity, final ProgressBar progressBar,
                                    final String functionName) {
        this.context = context;
        this.db = db1;
        this.dhp = dhp1;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.functionName=functionName;
        this.prepare_second_page_fragmentActivity = prepare_second_page_fragmentActivity;
        // Clearing isBackground keeps commonFunction from starting another request until the
        // activity sets the flag again.
        this.prepare_second_page_fragmentActivity.isBackground=false;
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }

        this.progressBar = progressBar;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                insertResponseTopics(response, subject, categoryid, progressBar, functionName);

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if(progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        final HelperVolley helperVolley = new HelperVolley(mResultCallback,
                context);

        try {
            // The shared user is loaded from the database on first need, because its email and
            // course id go into the request.
            if(Prepare_Subect_Detail_Activtiy.user==null){
                Prepare_Subect_Detail_Activtiy.user = new DataHandlerUser().getUser(db1,aes);
            }
            Log.e("params--", "parms--version=39&email=" + Prepare_Subect_Detail_Activtiy.user.getEmail() + "&appName=" + Constant.appName + "&platform=android"
                    + Constant.appName + "&courseID=" + Prepare_Subect_Detail_Activtiy.user.getCourseId() + "&subjectID=" + subject + "&function=" + functionName+"&isSubject="+Prepare_Subect_Detail_Activtiy.issubject+"&categoryid="+Prepare_Subect_Detail_Activtiy.headid);
            // The body is a form-style key=value string with the user, course, subject and
            // function; the categoryid sent is the static headid of
            // Prepare_Subect_Detail_Activtiy, not the categoryid argument, which only travels on
            // to the success handler.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39&email=" + Prepare_Subect_Detail_Activtiy.user.getEmail() + "&appName=" + Constant.appName + "&platform=android"
                    + Constant.appName + "&courseID=" + Prepare_Subect_Detail_Activtiy.user.getCourseId() + "&subjectID=" + subject + "&function=" + functionName+"&isSubject="+Prepare_Subect_Detail_Activtiy.issubject+"&categoryid="+Prepare_Subect_Detail_Activtiy.headid, null, context, "https://api.example/apis/v1/prepare/" + "prepare.php?");
        } catch (Exception e) {

        }
    }
    /**
     * Expects both mcqTabs and mcqTabValues arrays; a missing key throws and the catch ends the
     * method with nothing stored. After dhp saves the parsed tabs and values, the database is read
     * back so the fields used by setCommon reflect the new rows.
     */
    public void insertResponse(final JSONObject response, final int subject, final int categoryid) {
        try {
            JSONArray mcqTabs = response.getJSONArray("mcqTabs");
            JSONArray mcqTabValues = response.getJSONArray("mcqTabValues");
            VolleyOperations volleyOperations = new VolleyOperations();
            ArrayList<TabName> tabs = volleyOperations.getTabNames(mcqTabs);
            ArrayList<McqTabValues> mcqTabValues1 = volleyOperations.getMcqTabValues(mcqTabValues);
            dhp.insertMcqTabs(mcqTabValues1, db, subject, tabs, categoryid);
            readVolleyInitialPrepareTopics(context, db, dhp, fragmentManager, aes, subject, categoryid, viewPager, progressBar);
        } catch (Exception e) {

        }

    }
    /**
     * Returns right after starting the BackgroundPrepare, handing it the response and ids through
     * its fields; what is done with them happens in that object, not here.
     */
    public void insertResponseTopics(JSONObject response, int subject, int categoryid, ProgressBar progressBar,
                                     String functionName) {
        try {
            this.progressBar = progressBar;
            BackgroundPrepare bp = new BackgroundPrepare(
                    PrepareHelper.this);
            bp.response = response;
            bp.subject = subject;
            bp.categoryid = categoryid;
            bp.functionName = functionName;
            bp.execute("");

        } catch (NullPointerException e) {

        }
    }

    /**
     * Reads tab names for categoryid and builds a list of at most two value maps, stores the list
     * and tab names in fields for setCommon, and returns the list. Needs the functionName field,
     * which volleyInitialTopics sets; with it unset the equals call throws.
     */
    public ArrayList<LinkedHashMap<String,ArrayList<McqTabValues>>> readVolleyInitialPrepareTopics(Context context, DatabaseHandler db1,
                                                                                                   DatabaseHandlerPrepare dhp1, FragmentManager fragmentManager,
                                                                                                   String aes, int subject, int categoryid,
                                                                                                   ViewPager viewPager, final ProgressBar progressBar) {
        this.context = context;
        this.db = db1;
        this.dhp = dhp1;
        this.fragmentManager = fragmentManager;
        this.aes = aes;
        this.viewPager = viewPager;
        ArrayList<LinkedHashMap<String,ArrayList<McqTabValues>>> hashMaps = new ArrayList<>();
        ArrayList<TabName> tabNames = dhp.getAllTabName(db1, aes, "" + categoryid);
        // For any function other than videos or video, the english and hindi maps are read with
        // subject and category 0; for those two, the freevideo and video maps are read filtered by
        // subject and category.
        if(!functionName.equals("videos") && !functionName.equals("video")){
            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap = dhp.getAllMcqTabValues(db1, aes, 0,
                    0, "english");
            // Null maps are skipped, so positions shift: if english is null and hindi is not,
            // hindi ends up at index 0.
            if(hashMap!=null){
                hashMaps.add(hashMap);
            }

            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap1 = dhp.getAllMcqTabValues(db1, aes, 0,
                    0, "hindi");
            if(hashMap1!=null){
                hashMaps.add(hashMap1);
            }
        }else{
            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap = dhp.getAllMcqTabValues(db1, aes, subject,
                    categoryid, "freevideo");
            if(hashMap!=null){
                hashMaps.add(hashMap);
            }

            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap1 = dhp.getAllMcqTabValues(db1, aes, subject,
                    categoryid, "video");
            if(hashMap1!=null){
                hashMaps.add(hashMap1);
            }
        }

        this.hashMaps = hashMaps;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.tabNames = tabNames;
        return hashMaps;
    }

    /**
     * Runs commonFunction with the fields saved by readVolleyInitialPrepareTopics, so that read
     * must come first, and tabs1 must already be assigned.
     */
    public void setCommon(String functionName, int subjectid, int categoryId){
        commonFunction(hashMaps,context,fragmentManager,tabNames,tabs1,prepare_second_page_fragmentActivity,db,dhp, subjectid,categoryId, progressBar, aes,functionName);
    }

    /**
     * Hides the progress bar, hands the value maps to the video fragments, builds an MCQTabAdapter
     * over tabNames, attaches it to the pager and tab bar, restores a saved tab, and requests
     * fresh data if the activity is flagged for a background refresh. Exceptions anywhere are
     * caught, which stops setup at that point.
     */
    public void commonFunction(ArrayList<LinkedHashMap<String,ArrayList<McqTabValues>>> mcqvalues, Context context,
                               FragmentManager fragmentManager, ArrayList<TabName> tabNames, final TabLayout tabs,
                               final Prepare_Subect_Detail_Activtiy prepare_second_page_fragmentActivity,
                               DatabaseHandler db, DatabaseHandlerPrepare dhp, final int subjectid,
                               int categoryid, ProgressBar progressBar, String aes,String functionName) {
        try{
            // Reset before the tabs are attached, so the automatic selection of tab 0 during setup
            // does not overwrite a saved Prepare_Second_Page_Fragment.tabSelected.
            prepare_second_page_fragmentActivity.setTabFlag = 0;
            this.aes = aes;
            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
            this.prepare_second_page_fragmentActivity = prepare_second_page_fragmentActivity;
            // Index 0 goes to VideoBank1 and index 1 to VideoBank; a list with one map leaves
            // VideoBank's previous static map untouched.
            if(mcqvalues.size()>0){
                VideoBank1.hashMaps = mcqvalues.get(0);
            }
            if(mcqvalues.size()>1){
                VideoBank.hashMaps = mcqvalues.get(1);
            }

            // These fallbacks replace only the local parameters; the static fields stay as they
            // were.
            if(db==null){
                db = new DatabaseHandler(context);
            }
            if(dhp==null){
                dhp = new DatabaseHandlerPrepare();
            }


            final MCQTabAdapter adapter = new MCQTabAdapter(context, fragmentManager,
                    tabNames, 0,prepare_second_page_fragmentActivity);
            // With the limit equal to the tab count every page is kept alive; setupWithViewPager
            // then rebuilds tabs from the adapter, which is why the custom views are set after it.
            viewPager.setOffscreenPageLimit(tabNames.size());
            viewPager.setAdapter(adapter);
            tabs.setupWithViewPager(viewPager);

            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).setCustomView(adapter.getTabView(i));
            }
            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    adapter.SetOnSelectView(tabs, position);


                    // tabSelected is recorded unless the flag is 0 and the position is 0. Example:
                    // with tabSelected 2 saved, setup's selection of tab 0 keeps 2; choosing tab 3
                    // records 3 and sets the flag to 1, after which choosing tab 0 records 0.
                    if (!(prepare_second_page_fragmentActivity.setTabFlag == 0 && (position == 0))) {
                        Prepare_Second_Page_Fragment.tabSelected = position;
                    }

                    if (position != 0) {
                        prepare_second_page_fragmentActivity.setTabFlag = 1;
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    adapter.SetUnSelectView(tabs, position);
                }

                // Reselecting tab 0 records 0 even while setTabFlag is still 0, the one way to
                // store tab 0 before another tab was picked.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    if (position == 0) {
                        Prepare_Second_Page_Fragment.tabSelected = position;

                    }
                }
            });

            // Restore order: a nonzero outside wins and sets showData to 1; otherwise a
            // tabSelected below the tab count is used once and reset to 0; otherwise tab 0.
            // Example: with 4 tabs and tabSelected 5, the pager goes to tab 0.
            if (Prepare_Second_Page_Fragment.outside != 0) {
                int position = Prepare_Second_Page_Fragment.outside;
                viewPager.setCurrentItem(position);
                adapter.SetOnSelectView(tabs, position);
                Prepare_Second_Page_Fragment.showData = 1;
            } else if (Prepare_Second_Page_Fragment.tabSelected < tabNames.size()) {
                viewPager.setCurrentItem(Prepare_Second_Page_Fragment.tabSelected);
                adapter.SetOnSelectView(tabs, Prepare_Second_Page_Fragment.tabSelected);
                Prepare_Second_Page_Fragment.tabSelected = 0;

            } else {

                viewPager.setCurrentItem(0);
                adapter.SetOnSelectView(tabs, 0);

            }

            // The cached data is shown first; only when the activity is flagged does a network
            // refresh follow, and that call clears the flag.
            if(prepare_second_page_fragmentActivity.isBackground){
                volleyInitialTopics(context,db,dhp, fragmentManager, aes, subjectid,
                        categoryid,viewPager, prepare_second_page_fragmentActivity,progressBar,functionName);
            }

        }catch (Exception e){

        }

    }

    /**
     * Reads paper headers for topicId, builds the test-series tabs from them and returns the
     * headers. The tab bar comes from the tabs field, not a parameter, so it must be assigned
     * beforehand.
     */
    public ArrayList<PaperHeaders> readVolleyInitialPrepareTestSeries(Context context, DatabaseHandler db1,
                                                                      DatabaseHandlerPrepare dhp1, FragmentManager fragmentManager, String aes,
                                                                      int topicId, ViewPager viewPager, Prepare_Second_TestSeries_Fragment prepare_second_testSeries_fragment,
                                                                      int categoryid, String functionName, ProgressBar progressBar) {

        this.prepare_second_testSeries_fragment = prepare_second_testSeries_fragment;
        this.context = context;
        this.db = db1;
        this.dhp = dhp1;
        this.fragmentManager = fragmentManager;
        this.aes = aes;
        this.viewPager = viewPager;
        ArrayList<PaperHeaders> paperHeaders = dhp.getPaperHeaders(topicId, db1, aes);

        commonFunctionTestSeries(paperHeaders, context, fragmentManager, tabs,
                prepare_second_testSeries_fragment, categoryid, functionName, progressBar);
        return paperHeaders;
    }

    /**
     * Uses the viewPager field, which readVolleyInitialPrepareTestSeries sets just before calling
     * here, rather than a pager argument.
     */
    public void commonFunctionTestSeries(ArrayList<PaperHeaders> paperHeaders, final Context context,
                                         FragmentManager fragmentManager, SlidingTabLayout tabs,
                                         Prepare_Second_TestSeries_Fragment prepare_second_testSeries_fragment,
                                         int categoryid,  String functionName,
                                         ProgressBar progressBar) {
        TestSeriesTabAdapter testSeriesTabAdapter = new TestSeriesTabAdapter(context,
                fragmentManager, paperHeaders, functionName, categoryid);
        viewPager.setAdapter(testSeriesTabAdapter);

        // Assigning the Sliding Tab Layout View
        tabs.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Tabs share the bar's width equally instead of sizing to their titles.
        tabs.setDistributeEvenly(true);

        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every position gets the same colorred indicator.
                return context.getResources().getColor(R.color.colorred);
            }
        });

        // outside holds a 1-based page number, so 3 selects page index 2; 0 means no page was
        // requested.
        if (Prepare_Second_TestSeries_Fragment.outside != 0) {
            int pageNumber = Prepare_Second_TestSeries_Fragment.outside;
            viewPager.setCurrentItem(pageNumber-1);
        }

        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(viewPager);
        if(this.prepare_second_testSeries_fragment.isBackground){

        }
    }
}
