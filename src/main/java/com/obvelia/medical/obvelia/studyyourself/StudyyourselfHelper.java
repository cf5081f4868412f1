/*
 * Fetches the study-yourself dashboard from the server, saves it in the local database, and then
 * passes the heads read back from that database to the activity. volleyInitialPrepare stores its
 * arguments in fields and sends the POST. Its success callback runs insertResponse, which attaches
 * body items to their heads, writes them through dhp and calls readVolleyInitialPrepare to render
 * them. db, dhp and aes are static, so every instance shares whichever handles were passed in
 * last. insertResponse relies on volleyInitialPrepare having set context and the activity first.
 */
package com.obvelia.medical.obvelia.studyyourself;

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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStudyyourself;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.SlidingTabLayout;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyyourselfHelper {
    Context context;
    public FragmentManager fragmentManager;
    public int packageId;
    FragmentTransaction fragmentTransaction;
    public TabLayout tabs1;
    public ViewPager viewPager;
    public SlidingTabLayout tabs;
    /**
     * Static: each call to either entry method replaces the handle that every instance of this
     * class sees.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerStudyyourself dhp;
    ProgressBar progressBar;
    public static String aes, returnString;
    public static String packageLastId;
    Study_yourself_Activity study_yourself_activity;
    public void volleyInitialPrepare(Context context1, DatabaseHandler databaseHandler, DatabaseHandlerStudyyourself databaseHandlerStudyyourself,
                              FragmentManager fragmentManager, String aes1, Study_yourself_Activity prepareActivity) {
        context = context1;
        db = databaseHandler;
        dhp = databaseHandlerStudyyourself;
        aes = aes1;
        study_yourself_activity = prepareActivity;
        this.fragmentManager = fragmentManager;
        prepareActivity.isBackground = false;
        // Both callbacks hide the activity's progress bar, success inside insertResponse and error
        // here, so the bar is cleared however the request ends.
        IResult queDetailsVolleyResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (study_yourself_activity != null && study_yourself_activity.progressBar != null) {
                    study_yourself_activity.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(queDetailsVolleyResult, context);

        try {
            // The user is cached on the activity class and read from the database only while that
            // cache is null; its email goes into the request body.
            if (Study_yourself_Activity.user == null) {
                Study_yourself_Activity.user = new DataHandlerUser().getUser(databaseHandler, aes1);
            }
            // Parameters are sent as one form-encoded string, and "POSTCALL" is what the callbacks
            // receive as requestType. If getUser returns null or anything here throws, the catch
            // drops it, no request is sent and nothing hides the progress bar.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39" +
                    "&email=" + Study_yourself_Activity.user.getEmail() +
                    "&platform=android&appName=" + Constant.appName +
                    "&function=" + Study_yourself_Activity.functionname, null, context, "https://api.example/apis/v1/prepare/videos/videoScreen.php?");
        } catch (Exception e) {

        }


    }

    public void readVolleyInitialPrepare(Context context1, DatabaseHandler databaseHandler, DatabaseHandlerStudyyourself databaseHandlerStudyyourself, String aes1, Study_yourself_Activity prepareActivity) {
        context = context1;
        db = databaseHandler;
        dhp = databaseHandlerStudyyourself;
        fragmentManager = fragmentManager;
        aes = aes1;
        study_yourself_activity = prepareActivity;
        // Renders from the database, not from the response: commonFunction receives every head
        // stored for the current functionname.
        prepareActivity.commonFunction(dhp.getAllHeads(db, aes, Study_yourself_Activity.functionname));

    }

    public void insertResponse(JSONObject response) {
        if (study_yourself_activity != null && study_yourself_activity.progressBar != null) {
            study_yourself_activity.progressBar.setVisibility(View.INVISIBLE);
        }
        try {
            // A response without "head" or "body" throws here. The outer catch prints it, and
            // nothing is stored or redrawn, although the progress bar is already hidden.
            JSONArray jsonAddOns = response.getJSONArray("head");
            JSONArray jsonAddOns1 = response.getJSONArray("body");
            VolleyOperations volleyOperations = new VolleyOperations();
            ArrayList<StudyyourselfHeads> prepare = volleyOperations.getStudyyourselfHeads(jsonAddOns);
            HashMap<Integer, ArrayList<StudyyourselfDashboardBody>> prepares = volleyOperations.getStudyyourselfDashBoardValues(jsonAddOns1);
            // attach each head's body items, keyed by the head id
            for (int i = 0; i < prepare.size(); i++) {
                StudyyourselfHeads studyyourselfHeads = prepare.get(i);
                try {
                    // The map key is the head id parsed as an int, so head id "12" takes the
                    // bodies listed under 12. A head with no entry gets null, and a non-numeric id
                    // throws NumberFormatException, which is caught below and leaves that head's
                    // bodies unset.
                    ArrayList<StudyyourselfDashboardBody> tests = prepares.get(Integer.parseInt(studyyourselfHeads.getId()));
                    studyyourselfHeads.setStudyyourselfDashboardBodies(tests);
                } catch (Exception e) {
                }
            }
            // Store first, then read back, so the activity shows exactly what was persisted.
            dhp.insertStudyHeads(prepare, db, Study_yourself_Activity.functionname);
            readVolleyInitialPrepare(context, db, dhp, aes, study_yourself_activity);
            System.out.println("Packages list is  " + jsonAddOns.toString());

        } catch (Exception e) {
            System.out.println(e.toString());
        }

    }


}
