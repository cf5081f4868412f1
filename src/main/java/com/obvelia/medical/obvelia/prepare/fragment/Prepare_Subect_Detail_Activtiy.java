/*
 * Shows either the video lists or the language-split lists for one section as tabs over a pager.
 * onCreate resets shared static state, reads the section, head and function name from the intent,
 * and wires a PrepareHelper to the pager and tabs. It then loads the user, prepares a bottom
 * dialog and picks a loader by functionName. Both loaders read tab names and per-tab values from
 * the local database. When cached values exist, PrepareHelper.commonFunction gets them; otherwise
 * volleyInitialTopics runs when online, or the connection dialog is shown.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Prepare_Subect_Detail_Activtiy extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {


    ViewPager pager;
    ImageView back;
    TabLayout tabs;
    TextView headerText;
    public boolean isBackground = false;
    public static User user;
    /**
     * These fields are static, so their values outlive the instance and are shared by every
     * instance; onCreate and the loaders reset only some of them.
     */
    public static AllSubjects subjects;
    public static int flag, premiumTab;
    public static String subjectId, issubject, headid, functionName;
    NetworkConnection nw;
    int defaultColor, colorPrimary;
    public String first = "", second = "", third = "", fourth = "";
    public static int outside, refresh = 1, showData, tabSelected, quesBank = 0, refresh_from_video;
    public MCQBank mcqBank;
    public SavedVideos savedVideos;
    public VideoBank videoBank;
    public VideoBank1 videoBank1;
    public int setTabFlag = 0;
    PrepareHelper prepareHelper;
    DatabaseHandler databaseHandler;
    DatabaseHandlerPrepare databaseHandlerPrepare;
    SharedPreferences sharedPreferences;

    /**
     * Holds the binder returned by ButterKnife.bind, whose unbind clears the bound view fields.
     */
    Unbinder unbinder = null;
    String aes;
    Dialog scrollDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_subject_detail_adapter);
        unbinder = ButterKnife.bind(this);
        // Only NumberFormatException is caught, which the loaders raise when subjectId or headid
        // is not a decimal number; it ends onCreate quietly and no pages are built.
        try {
            // These static values are reset on every creation so values from an earlier screen do
            // not carry over.
            quesBank = 0;
            premiumTab = 0;
            headerText.setText("Videos");
            // VideoBank and VideoBank1 keep their maps in static fields; clearing them keeps
            // entries from a previously shown section out of this screen, and the null checks
            // cover a map that was never created.
            if (VideoBank.hashMaps != null) {
                VideoBank.hashMaps.clear();
            }
            if (VideoBank1.hashMaps != null) {
                VideoBank1.hashMaps.clear();
            }


            databaseHandler = new DatabaseHandler(Prepare_Subect_Detail_Activtiy.this);
            databaseHandlerPrepare = new DatabaseHandlerPrepare();
            sharedPreferences = getSharedPreferences("nursing",Context.MODE_PRIVATE);
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            aes = sharedPreferences.getString("AESKey","");



            // sectionid and headid arrive as strings and are parsed to ints by firstFunction, so
            // they must hold decimal numbers.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (intent != null) {

                subjectId = intent.getStringExtra("sectionid");
                issubject = intent.getStringExtra("issubject");
                headid = intent.getStringExtra("headid");
                functionName = intent.getStringExtra("functionName");

            }

            // The helper needs the pager and tabs assigned before either loader calls it.
            prepareHelper = new PrepareHelper();
            prepareHelper.viewPager = pager;
            prepareHelper.tabs1 = tabs;
            nw = new NetworkConnection(Prepare_Subect_Detail_Activtiy.this);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            user = new DataHandlerUser().getUser(databaseHandler, aes);
            // The dialog is only configured here: full width, content height, anchored to the
            // bottom, using DialogAnimation. The window attributes are copied first, so values not
            // set here keep their existing ones. This class never shows it.
            scrollDialog = new Dialog(Prepare_Subect_Detail_Activtiy.this);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView index = (TextView) scrollDialog.findViewById(R.id.index);
            index.setText("Index");
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(wmlp);




            // When the shared Constant.picturePicture differs from 2, the creation resets the
            // video state and loads. When it equals 2, loading is skipped once and the value is
            // reset to 0, so the next creation loads again.
            if (Constant.picturePicture != 2) {
                refresh_from_video = 0;
                VideoBank.filteredStatus = 0;
                tabSelected = 0;
                // The name "video" selects firstFunction; any other name selects
                // firstFunctiongolden.
                if (functionName.equals("video"))
                    firstFunction();
                else {
                    firstFunctiongolden();
                }
            } else {
                Constant.picturePicture = 0;
            }

        } catch (NumberFormatException ex) {

        }



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void firstFunction() {
        // showData is set to 0 at the start of each load.
        showData = 0;
        // Tab names are read for headid; a null or empty result goes straight to the network path
        // below.
        ArrayList<TabName> list = databaseHandlerPrepare.getAllTabName(databaseHandler, aes, headid);
        if (list != null && list.size() != 0) {
            ArrayList<LinkedHashMap<String, ArrayList<McqTabValues>>> list1 = new ArrayList<>();

            // Each type key yields a map or null, and only non-null maps are kept, so list1 holds
            // 0 to 2 entries. Example: a stored freevideo map and no video map give size 1, which
            // takes the cached path.
            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap1 = databaseHandlerPrepare.getAllMcqTabValues(databaseHandler, aes, Integer.parseInt(subjectId), Integer.parseInt(headid), "freevideo");
            if (hashMap1 != null) {

                list1.add(hashMap1);
            }
            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap2 = databaseHandlerPrepare.getAllMcqTabValues(databaseHandler, aes, Integer.parseInt(subjectId), Integer.parseInt(headid), "video");
            if (hashMap2 != null)
                list1.add(hashMap2);

            // Tab names that come with no stored map are handled like a cache with nothing in it.
            if (list1.size() == 0) {
                if (nw.isConnectingToInternet()) {
                    // The progress bar comes from the static field of
                    // Prepare_Second_Page_Fragment, not from this layout.
                    prepareHelper.volleyInitialTopics(Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes, Integer.parseInt(subjectId), Integer.parseInt(headid), pager, Prepare_Subect_Detail_Activtiy.this, Prepare_Second_Page_Fragment.progressBar, functionName);
                } else {
                    Connection_Dialog();
                }
            } else {
                // Marks that cached data exists before commonFunction receives the maps, the tab
                // names and the tabs.
                isBackground = true;
                prepareHelper.commonFunction(list1, Prepare_Subect_Detail_Activtiy.this, getSupportFragmentManager(), list, tabs, Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, Integer.parseInt(subjectId), Integer.parseInt(headid), Prepare_Second_Page_Fragment.progressBar, aes, functionName);
            }
        } else {
            if (nw.isConnectingToInternet()) {

                prepareHelper.volleyInitialTopics(Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes, Integer.parseInt(subjectId), Integer.parseInt(headid), pager, Prepare_Subect_Detail_Activtiy.this, Prepare_Second_Page_Fragment.progressBar, functionName);
            } else {
                Connection_Dialog();
            }
        }

    }

    /**
     * Follows the same flow as firstFunction, but with fixed ids: tab names for head "0" and maps
     * for ids 0 and 0 under the english and hindi keys, so the intent ids are not parsed here.
     */
    public void firstFunctiongolden() {
        showData = 0;
        ArrayList<TabName> list = databaseHandlerPrepare.getAllTabName(databaseHandler, aes, "0");
        if (list != null && list.size() != 0) {
            ArrayList<LinkedHashMap<String, ArrayList<McqTabValues>>> list1 = new ArrayList<>();

            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap1 = databaseHandlerPrepare.getAllMcqTabValues(databaseHandler, aes, 0, 0, "english");
            if (hashMap1 != null) {
                list1.add(hashMap1);
            }
            LinkedHashMap<String, ArrayList<McqTabValues>> hashMap2 = databaseHandlerPrepare.getAllMcqTabValues(databaseHandler, aes, 0, 0, "hindi");
            if (hashMap2 != null) {
                list1.add(hashMap2);
            }



            if (list1.size() == 0) {
                if (nw.isConnectingToInternet()) {
                    prepareHelper.volleyInitialTopics(Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes, 0, 0, pager, Prepare_Subect_Detail_Activtiy.this, Prepare_Second_Page_Fragment.progressBar, functionName);
                } else {
                    Connection_Dialog();
                }
            } else {
                isBackground = true;
                prepareHelper.commonFunction(list1, Prepare_Subect_Detail_Activtiy.this, getSupportFragmentManager(), list, tabs, Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, 0, 0, Prepare_Second_Page_Fragment.progressBar, aes, functionName);

            }
        } else {
            if (nw.isConnectingToInternet()) {

                prepareHelper.volleyInitialTopics(Prepare_Subect_Detail_Activtiy.this, databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes, 0, 0, pager, Prepare_Subect_Detail_Activtiy.this, Prepare_Second_Page_Fragment.progressBar, functionName);
            } else {
                Connection_Dialog();
            }
        }

    }
    /**
     * The dialog cannot be cancelled. OK reruns the loader for functionName only once a connection exists and
     * otherwise stays open. Dismiss closes it with no retry.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Prepare_Subect_Detail_Activtiy.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    if (functionName.equals("video"))
                        firstFunction();
                    else {
                        firstFunctiongolden();
                    }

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



    /**
     * Registered in onCreate, but it reacts to no key.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
