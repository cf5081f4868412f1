/*
 * Downloads the paper list for the test screen, stores it through DatabaseHandlerTests, then asks
 * Tests_Activity to redraw from the database. getTest keys the request with the static
 * Tests_Activity.id and functionname, so the activity must set them before the call. The success
 * callback routes the reply to insertTests.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTests;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.PaperInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestsHelper {

    /**
     * Static, so each getTest call replaces these for every instance.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerTests dhp;
    public static String apiKey;
    Context context;
    public FragmentManager fragmentManager;
    public static String returnString;

    public int packageId;

    public void getTest(Context context, DatabaseHandler db, DatabaseHandlerTests dhp, final Tests_Activity tests_activity, int testNo) {
        this.context = context;
        this.db = db;
        this.dhp = dhp;
        this.apiKey = apiKey;
        // Only success is handled; an error leaves the database and the screen untouched.
        IResult mResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertTests(tests_activity, response, testNo);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley mHelperVolley = new HelperVolley(mResult, context);
        try {
            // A missing user is loaded with an empty key and cached in Tests_Activity.user for
            // later calls.
            if (Tests_Activity.user == null)
                Tests_Activity.user = new DataHandlerUser().getUser(db, "");
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + Tests_Activity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android" +
                    "&version=39&courseID=" + Tests_Activity.user.getCourseId() + "&id=" + Tests_Activity.id + "&function="+Tests_Activity.functionname, null, context, "https://api.example/apis/v1/prepare/tests/tests.php?");

        } catch (Exception e) {

        }
    }

    public void insertTests(Tests_Activity tests_activity, JSONObject response, int testNo) {
        try {
            // Papers from the papersInfo array are stored under the activity's current function
            // name and id; when dhp is null nothing is stored, but the redraw below still runs.
            JSONArray content = response.getJSONArray("papersInfo");
            VolleyOperations volleyOperations = new VolleyOperations();
            ArrayList<PaperInfo> subjectsArrayList = volleyOperations.getPaperInfo(content);
            if (dhp != null) {
                dhp.insertPaperInfo(subjectsArrayList, db, Tests_Activity.functionname, Tests_Activity.id);
            }
        } catch (Exception e) {
            Log.e("TestsHelper", "Could not store paper info", e);
        }
        try {
            // checkData redraws the screen from the database, also when the response could not be
            // stored. tests_activity may be null when no screen is waiting for the result.
            if (tests_activity != null) {
                tests_activity.checkData();

            }
        } catch (Exception e) {

        }
    }
}
