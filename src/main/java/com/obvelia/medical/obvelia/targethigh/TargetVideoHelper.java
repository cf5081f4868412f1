/*
 * Downloads the dashboard video thumbnails for the user's course, stores them through
 * DatabaseHandlerTargetVideo and shows them in GoldenPoints_Activity's horizontal list. It also
 * hides or shows a package panel from the response's "packActiveOrNot" flag. volleyInitialPackages
 * posts through HelperVolley and handles the answer in insertResponse. volleyInitialString signs
 * its own request with a checksum and hands the raw answer to BackgroundOperation. insertResponse
 * and insertResponseBackground both end in readVolleyInitialPackages, which reads the rows back
 * and builds the adapter unless Constant.isBackgoundPackages is set. The database handlers, key
 * and panel are static, so the entry method that ran last decides which ones the store methods
 * use.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTargetVideo;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.obvelia.medical.obvelia.targethigh.adapter.goldenpoints_video_Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetVideoHelper {

    /**
     * Static, so an assignment from any instance replaces the handler for all of them.
     * insertResponseBackground uses db and dhpvideo, which within this class only
     * volleyInitialPackages and readVolleyInitialPackages assign, so one of those must have run
     * first.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerTargetVideo dhpvideo;
    /**
     * Reset to "" on each volleyInitialString call and set to the raw response body once it
     * arrives.
     */
    public static String returnString;
    public static String aes;
    public static FragmentManager fragmentManager;
    Context context;
    public int courseID;
    RecyclerView recyclerView;
    FragmentTransaction fragmentTransaction;
    // Static, so the helper of BackgroundOperation's refresh reaches the panel too.
    static LinearLayout linr_package;

    /**
     * Saves its arguments in fields before posting, because insertResponse runs later from the
     * callback and reads context, db, dhpvideo, aes, fragmentTransaction and linr_package from
     * there.
     */
    public void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerTargetVideo dhpvideo, FragmentTransaction fragmentTransaction, String aes, String functionName, RecyclerView recyclerView, LinearLayout linr_package) {
        this.context = context;
        this.db = db;
        this.dhpvideo = dhpvideo;
        this.aes = aes;
        this.recyclerView = recyclerView;
        this.fragmentTransaction = fragmentTransaction;
        this.linr_package = linr_package;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // functionName is captured by the callback and passed on, so rows are stored and
                // read back under the same name.
                insertResponse(response, functionName);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            // When no user is cached, loads one from the local database using db and aes before
            // building the parameters.
            if (MainActivity.user == null) {
                MainActivity.user = new DataHandlerUser().getUser(db, aes);
            }
            String param = "courseID=" + MainActivity.user.getCourseId() +
                    "&email=" + MainActivity.user.getEmail() +
                    "&appName=" + Constant.appName +
                    "&platform=android&version=39";
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", param, null, context, "https://api.coursehub.example/apis/v1/targetHigh/dashboardVideoThumbnails.php?");
        } catch (Exception e) {
            Log.e("TargetVideoHelper", "Loading dashboard videos failed", e);
        }
    }

    /**
     * Reads the rows stored under functionName, records their count in MainActivity.currentNumber
     * and returns them. Whether it also redraws the list depends on the flag below.
     */
    public ArrayList<TargetVideo> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerTargetVideo dhpvideo, FragmentTransaction fragmentTransaction, String aes, String functionName) {
        this.dhpvideo = dhpvideo;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        this.db = db;

        ArrayList<TargetVideo> packageListTrialArrayList = dhpvideo.getSubjectsArray(db, aes, functionName);
        MainActivity.currentNumber = packageListTrialArrayList.size();
        // One-shot flag. When it is set, the list is returned without touching the screen and the
        // flag is cleared, so the next call redraws. Example: with the flag true, one call
        // installs no adapter and leaves the flag false; a second call then installs it.
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {
            try {
                final LinearLayoutManager mlayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final goldenpoints_video_Adapter adapter = new goldenpoints_video_Adapter(context, packageListTrialArrayList, null);
                // The adapter goes to GoldenPoints_Activity's static recyclerView. If that view is
                // null or any step throws, the exception is caught and the screen keeps its old
                // list.
                GoldenPoints_Activity.recyclerView.setAdapter(adapter);
                GoldenPoints_Activity.recyclerView.setLayoutManager(mlayoutManager);
            } catch (Exception e) {

            }
        }
        return packageListTrialArrayList;
    }

    /**
     * Expects "dashboardValues" as an array and "packActiveOrNot" as a string. Either key missing
     * throws JSONException before any change, which is logged and leaves panel and database
     * untouched.
     */
    public void insertResponse(JSONObject response, String functionName) {
        JSONArray array;
        String packPurchased;
        try {
            array = response.getJSONArray("dashboardValues");
            packPurchased = response.getString("packActiveOrNot");
            // "1" hides the package panel and any other value shows it. linr_package must already
            // have been set by an entry method; otherwise setVisibility throws and the error is
            // logged.
            if (packPurchased.equals("1")) {
                linr_package.setVisibility(View.GONE);
            } else {
                linr_package.setVisibility(View.VISIBLE);
            }
            // An empty list changes only the panel: nothing is stored or redrawn, so earlier rows
            // stay on screen. Example: "packActiveOrNot" of "0" with an empty "dashboardValues"
            // shows the panel and stops here.
            if (array.length() != 0) {
                VolleyOperations mVolleyOperations = new VolleyOperations();
                if (MainActivity.user == null) {
                    MainActivity.user = new DataHandlerUser().getUser(db, aes);
                }
                // Turns the JSON items into TargetVideo objects for the user's course and stores
                // them under functionName. The screen is then filled from what the database
                // returns, not from these parsed objects.
                ArrayList<TargetVideo> packageListTrailArrayList = mVolleyOperations.getTargetVideoArrayList(array, MainActivity.user.getCourseId(), aes);
                dhpvideo.insertExams(packageListTrailArrayList, db, functionName);
                readVolleyInitialPackages(context, db, dhpvideo, fragmentTransaction, aes, functionName);

            }
        } catch (Exception e) {
            Log.e("TargetVideoHelper", "Handling dashboard videos response failed", e);
        }
    }

    /**
     * Sends the same request as volleyInitialPackages but signs it itself. Volley delivers the
     * response after queue.add returns, so the returned returnString is normally still "". The
     * body reaches other code only later, through the static field and BackgroundOperation.
     */
    public String volleyInitialString(final int Courseid, final Context context, final String aes, FragmentManager fragmentManager, final String functionName, RecyclerView recyclerView, LinearLayout linr_package) {
        this.context = context;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.linr_package = linr_package;
        returnString = "";
        try {
            RequestQueue queue;
            queue = HelperVolley.getQueue(context);
            CommonForVolley cv = new CommonForVolley();
            final String aesKey = CommonForVolley.GenerateIVKey();
            final String id = CommonForVolley.GenerateRendomKey();
            if (MainActivity.user == null) {
                MainActivity.user = new DataHandlerUser().getUser(new DatabaseHandler(context), aes);
            }
            final String param = "courseID=" + MainActivity.user.getCourseId() +
                    "&email=" + MainActivity.user.getEmail() +
                    "&appName=" + Constant.appName +
                    "&platform=android&version=39";

            // checksum = random key + IV + encrypted params + first 10 chars of the encrypted AES key
            final String checkSumFirstHalf = id + aesKey;
            final String param1 = CommonForVolley.encrypt(aes, aesKey, param);
            // substring(0, 10) throws if the encrypted string is shorter than ten characters; the
            // outer catch then ends the method with no request queued.
            final String checkSumSecondHalf = param1 + CommonForVolley.encrypt(id, aesKey, aes).substring(0, 10);
            final String checkSum = checkSumFirstHalf + checkSumSecondHalf;
            final String access_code = CommonForVolley.encryptData(aes);
            String URL = "https://api.coursehub.example/apis/v1/targetHigh/dashboardVideoThumbnails.php?";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject json;
                    try {
                        returnString = response;
                        // Parsing here only checks that the body is JSON. If it is not,
                        // JSONException skips backgroundInsertionexam and the body remains only in
                        // returnString.
                        json = new JSONObject(response);
                        backgroundInsertionexam(response, functionName);
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("checksum", checkSum);
                    MyData.put("access_code", access_code);
                    return MyData;
                }
            };
            queue.add(stringRequest);

        } catch (Exception e) {

        }
        return returnString;
    }

    /**
     * A new BackgroundOperation is created for each call and given the "targetvideo" tag,
     * functionName and the raw response text.
     */
    public void backgroundInsertionexam(String result, String functionName) {
        BackgroundOperation backgroundOperation = new BackgroundOperation("targetvideo", functionName);
        backgroundOperation.execute(result);
    }

    /**
     * Background counterpart of insertResponse. It returns the list read back from the database,
     * or null if any step throws, for example when linr_package is null. Unlike insertResponse, it
     * stores even an empty "dashboardValues" array.
     */
    public ArrayList<TargetVideo> insertResponseBackground(JSONObject response, String functionName) {
        JSONArray array;
        String packPurchased;
        ArrayList<TargetVideo> backgroundPackageTrialList;
        backgroundPackageTrialList = null;
        try {
            packPurchased = response.getString("packActiveOrNot");
            // This runs on BackgroundOperation's worker thread: the panel is changed on its own thread.
            final LinearLayout panel = linr_package;
            // The static panel and the chosen visibility are copied into finals, so the posted
            // Runnable uses them even if linr_package is reassigned before it runs.
            final int shown = packPurchased.equals("1") ? View.GONE : View.VISIBLE;
            panel.post(new Runnable() {
                @Override
                public void run() {
                    panel.setVisibility(shown);
                }
            });
            array = response.getJSONArray("dashboardValues");
            VolleyOperations mVolleyOperations = new VolleyOperations();
            if (MainActivity.user == null) {
                MainActivity.user = new DataHandlerUser().getUser(db, aes);
            }
            ArrayList<TargetVideo> packageListTrailArrayList = mVolleyOperations.getTargetVideoArrayList(array, MainActivity.user.getCourseId(), aes);
            dhpvideo.insertExams(packageListTrailArrayList, db, functionName);
            // Because of the isBackgoundPackages flag, this call may only return the list without
            // redrawing it.
            backgroundPackageTrialList = readVolleyInitialPackages(context, db, dhpvideo, fragmentTransaction, aes, functionName);
        } catch (Exception e) {

        }
        return backgroundPackageTrialList;
    }

    public void updateFragment(ArrayList<TargetVideo> packageListTrailArrayList) {
        goldenpoints_video_Adapter adapter = new goldenpoints_video_Adapter(context, packageListTrailArrayList, null);
    }
}
