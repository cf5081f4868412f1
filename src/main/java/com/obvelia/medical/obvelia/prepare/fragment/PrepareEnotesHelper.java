/*
 * Fetches the enotes heads and their dashboard bodies from the server, stores them in the local
 * database, and hands the stored list to PrepareEnotesListFragment for display.
 * volleyInitialPrepare records the handlers, key and fragment in fields, then posts the request.
 * The success callback goes to insertResponse and the error callback to showStoredHeads. Both
 * reach readVolleyInitialPrepare, which reads the heads back and calls the fragment's
 * commonFunction, so the shown list comes from the database rather than the raw response. The
 * handlers and key are static, so the latest call's values are shared by every instance.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepareEnotes;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.SlidingTabLayout;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepareEnotesHelper {
    Context context;
    public SlidingTabLayout tabs;

    public TabLayout tabs1;
    public ViewPager viewPager;
    ProgressBar progressBar;
    public int packageId;
    FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public static String packageLastId;
    public static String returnString;
    /**
     * Key read from shared preferences by the fragment and passed to each database read and to the
     * user lookup.
     */
    public static String aes;
    public static DatabaseHandler db;
    public static DatabaseHandlerPrepareEnotes dhp;
    PrepareEnotesListFragment fragment1;

    public void volleyInitialPrepare(
            Context context, DatabaseHandler databaseHandler,
            DatabaseHandlerPrepareEnotes databaseHandlerPrepare,
            FragmentManager fragmentManager, String aes,
            PrepareEnotesListFragment fragmentList) {
        this.context = context;
        db = databaseHandler;
        dhp = databaseHandlerPrepare;
        this.aes = aes;
        this.fragment1 = fragmentList;
        this.fragmentManager = fragmentManager;
        // Clearing the fragment's flag before the request means that the commonFunction call after
        // the fetch does not start another fetch, which would otherwise repeat without end.
        fragmentList.isBackground = false;
        // A parsed response is stored and then shown; a network error falls back to the heads
        // already stored.
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showStoredHeads();
            }
        };

        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);

        try {
            // The user is loaded from the database only when MainActivity.user is still null, and
            // is cached there because the request needs the email.
            if (MainActivity.user == null) {
                MainActivity.user = new DataHandlerUser().getUser(db, aes);
            }

            JSONObject sendObj = null;
            // Form-encoded parameters, with function fixed to enotes and subjectID to 0.
            String params = "version=" + 39 + "&email=" + MainActivity.user.getEmail() + "&platform=android" + "&appName=" + Constant.appName + "&function=" + "enotes" + "&subjectID=" + "0";
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, sendObj, context, "https://backend.example/apis/v1/prepare/prepareNew.php?");
        } catch (Exception e) {
            showStoredHeads();
        }
    }

    /**
     * Reads the enotes heads back from the database and passes them to the fragment's
     * commonFunction; every fetch outcome ends here, and it can also be called alone to redisplay
     * the stored list.
     */
    public void readVolleyInitialPrepare(Context context, DatabaseHandler databaseHandler,
                                         DatabaseHandlerPrepareEnotes db,
                                          String aes, PrepareEnotesListFragment fragmentList) {
        this.context = context;
        // The parameter named db shadows the static field, so here the static DatabaseHandler is
        // assigned and getAllHeads below runs on the enotes handler.
        this.db = databaseHandler;
        this.dhp = db;
        this.fragmentManager = fragmentManager;
        this.aes = aes;
        this.fragment1 = fragmentList;
        ArrayList<StudyyourselfHeads> packages = db.getAllHeads(databaseHandler, aes, "enotes");
        fragment1.commonFunction(packages);
    }

    public void insertResponse(JSONObject responseBody) {
        // The spinner is hidden before parsing, so it disappears even when parsing fails.
        if (fragment1 != null && fragment1.progressBar != null)
            fragment1.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONArray responseObj = responseBody.getJSONArray("head");
            JSONArray responseObj2 = responseBody.getJSONArray("body");
            VolleyOperations operations = new VolleyOperations();
            ArrayList<StudyyourselfHeads> studyyourselfList = operations.getPrepareEnotesHeads(responseObj);
            // Bodies come keyed by integer head id, and each head gets the matching list: head id
            // "12" gets the list under key 12, and a head with no entry gets null.
            HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> resultDashboardUrls = operations.getPrepareenotesDashBoardValues(responseObj2);
            for (int i = 0; i < studyyourselfList.size(); i++) {
                StudyyourselfHeads headsValue = studyyourselfList.get(i);
                // A head whose id does not parse as an integer is kept without bodies instead of
                // stopping the whole insert.
                try {
                    ArrayList<StudyyourselfDashboardBody> values = resultDashboardUrls.get(Integer.parseInt(headsValue.getId()));
                    headsValue.setStudyyourselfDashboardBodies(values);
                } catch (Exception e) {
                }
            }
            // Heads are stored under the enotes category before being read back, so fresh data
            // takes the same display path as cached data.
            dhp.insertStudyHeads(studyyourselfList, db, "enotes");
            readVolleyInitialPrepare(context, db, dhp, aes, fragment1);
            System.out.println("Packages list is  " + responseObj.toString());
        } catch (Exception e) {
            System.out.println(e.toString());
            showStoredHeads();
        }

    }

    /**
     * Hides the spinner and shows the heads already stored; used whenever the server data cannot
     * be used.
     */
    private void showStoredHeads() {
        if (fragment1 != null && fragment1.progressBar != null)
            fragment1.progressBar.setVisibility(View.INVISIBLE);
        try {
            readVolleyInitialPrepare(context, db, dhp, aes, fragment1);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

}
