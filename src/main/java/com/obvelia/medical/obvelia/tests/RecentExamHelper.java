/*
 * Fetches exam filter lists from the server, stores them through DatabaseHandlerMostRecentExam,
 * and shows the cached list in an AllRecentExam_List_Fragment. In the main path,
 * volleyInitialPackages gets a success callback that runs insertResponse. That method writes the
 * rows, then calls readVolleyInitialPackages to read them back and swap the fragment in.
 * volleyInitialString sends the same request by hand and gives the raw reply to a
 * BackgroundOperation instead. The database handles, key and fragment manager are static, so every
 * instance shares the values from the latest call, and Most_RecentExam.user is loaded once and
 * reused.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMostRecentExam;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentExamHelper {

    Context context;
    FragmentTransaction fragmentTransaction;
    TextView txt_cmingsoon;
    /**
     * Static, so assigning it through this in any method replaces the handle for every instance;
     * insertResponse and insertResponseBackground use whatever was stored last.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerMostRecentExam dhp;
    public String tabid;
     /**
      * readVolleyInitialPackages swaps the fragment in only while this is 0, its default.
      */
     public int courseID;
    public static String aes;
    FrameLayout maincontainer;
    public static FragmentManager fragmentManager;
    public static String returnString;

    /*
        Volley call for fetching the exam filters
     */
    public void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerMostRecentExam dhp, FragmentTransaction fragmentTransaction, final String aes, final String function, String tabid, FrameLayout maincontainer, TextView txt_cmingsoon) {
        this.context = context;
        this.db = db;
        this.dhp = dhp;
        this.aes = aes;
        this.tabid = tabid;
        this.maincontainer = maincontainer;
        this.fragmentTransaction = fragmentTransaction;
        // Only success is acted on; a failed request leaves the database and the screen as they
        // were.
        IResult mResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response, function);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley mHelperVolley = new HelperVolley(mResult, context);
        try {
            // The user is read from the database once and cached in the shared
            // Most_RecentExam.user; its course id and email go into the request.
            if (Most_RecentExam.user == null)
                Most_RecentExam.user = new DataHandlerUser().getUser(db, aes);
            // All parameters form one query string, whose function and tabID values select which
            // filter list is asked for.
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "courseID=" + Most_RecentExam.user.getCourseId() + "&email=" + Most_RecentExam.user.getEmail() + "&appName=" + Constant.appName + "&platform=android" +
                    "&version=39&function=" + function + "&tabID=" + tabid, null, context, "https://api.example/apis/v1/prepare/getExamFilters.php?");

        } catch (Exception e) {
            Log.e("RecentExamHelper", "Could not send exam filters request", e);
        }
    }

    public ArrayList<AllRecentExam> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerMostRecentExam dhp, FragmentTransaction fragmentTransaction, String aes, String function, String tabid, FrameLayout maincontainer, TextView txt_cmingsoon) {
        this.dhp = dhp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        this.db = db;
        this.tabid = tabid;
        this.maincontainer = maincontainer;
        this.txt_cmingsoon = txt_cmingsoon;
        // Reads the cached rows for this function and publishes their count through
        // Most_RecentExam.currentNumber before any screen change.
        ArrayList<AllRecentExam> subjectsArray = dhp.getSubjectsArray(db, aes, function);
        Most_RecentExam.currentNumber = subjectsArray.size();
        // Constant.isBackgoundPackages is a one-shot switch: when it is set, this call only clears
        // it, so the data is read without replacing the visible fragment.
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {
            try {
                if (courseID == 0) {

                    AllRecentExam_List_Fragment homeFragment = new AllRecentExam_List_Fragment();
                    homeFragment.subjectsArrayList = subjectsArray;
                    homeFragment.functionName = function;
                    homeFragment.tabid = tabid;
                    // The tag is the fragment's class name, which updateFragment uses to find it
                    // again. A FragmentTransaction can be committed only once, so the caller must
                    // pass a fresh one; a repeated commit throws and the empty catch leaves the
                    // screen unchanged.
                    fragmentTransaction.replace(R.id.mainFragmentContainer, homeFragment, homeFragment.getClass().getName());
                    fragmentTransaction.commit();
                }
            } catch (Exception e) {

            }
        }
        return subjectsArray;
    }

    /*
        Inserting response in recentExam table.
     */
    public void insertResponse(JSONObject response, String function) {
        try {
            // A reply without filterValues throws JSONException, which is logged; an empty array
            // writes nothing and does not redraw.
            JSONArray content = response.getJSONArray("filterValues");
            if (content.length() != 0) {
                VolleyOperations volleyOperations = new VolleyOperations();
                if (Most_RecentExam.user == null)
                    Most_RecentExam.user = new DataHandlerUser().getUser(db, aes);
                // Rows are tagged with the user's course id and stored under the function name,
                // then read back so the screen shows what the database holds.
                ArrayList<AllRecentExam> subjectsArrayList = volleyOperations.getRecentExamArrayList(content, Most_RecentExam.user.getCourseId());
                dhp.insertExams(subjectsArrayList, db, function);
                readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, function, tabid, maincontainer, txt_cmingsoon);
            }
        } catch (Exception e) {
            Log.e("RecentExamHelper", "Could not store exam filters", e);
        }
    }

    /**
     * Sends the same filter request as volleyInitialPackages but builds the body here as two form
     * fields, checksum and access_code. Volley calls the listener later, which keeps the text in
     * returnString and passes it to backgroundInsertionexam.
     */
    public String volleyInitialString(final int courseID, Context context, final String aes, FragmentManager fragmentManager, final String function, final String tabId, FrameLayout maincontainer, TextView txt_cmingsoon) {
        this.context = context;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.maincontainer = maincontainer;
        this.txt_cmingsoon = txt_cmingsoon;
        returnString = "";
        try {
            RequestQueue requestQueue = HelperVolley.getQueue(context);
            CommonForVolley commonForVolley = new CommonForVolley();
            String fourDigit = CommonForVolley.GenerateIVKey();
            String fourDigitKey = CommonForVolley.GenerateRendomKey();
            if (Most_RecentExam.user == null)
                Most_RecentExam.user = new DataHandlerUser().getUser(new DatabaseHandler(context), aes);
            // The checksum joins, in order, the two generated values, the query string encrypted
            // with aes and fourDigit, and the first ten characters of aes encrypted with
            // fourDigitKey and fourDigit. substring throws if that result is shorter than ten
            // characters, and the outer catch then drops the request.
            final String checksum = fourDigitKey + fourDigit + CommonForVolley.encrypt(aes, fourDigit, "courseID=" + Most_RecentExam.user.getCourseId() + "&email=" + Most_RecentExam.user.getEmail() + "&appName=" + Constant.appName + "&platform=android" +
                    "&version=39&function=" + function + "&tabID=" + tabId) + CommonForVolley.encrypt(fourDigitKey, fourDigit, aes).substring(0, 10);
            final String access_code = CommonForVolley.encryptData(aes);
            String url = "https://api.example/apis/v1/prepare/getExamFilters.php?";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        returnString = response;
                        // The parse only checks that the body is JSON; a non-JSON reply throws
                        // before backgroundInsertionexam runs, so nothing is stored.
                        JSONObject data = new JSONObject(response);
                        backgroundInsertionexam(response, function);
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
                    Map<String, String> params = new HashMap<>();
                    params.put("checksum", checksum);
                    params.put("access_code", access_code);
                    return params;
                }
            };
            requestQueue.add(stringRequest);
        } catch (Exception e) {

        }
        return returnString;
    }

    public void backgroundInsertion(String requestContent, String functionname) {
        new BackgroundOperation("recentexam", functionname).execute(requestContent);
    }

    /**
     * Same as backgroundInsertion: a new BackgroundOperation labelled recentexam receives the raw
     * response text and the function name.
     */
    public void backgroundInsertionexam(String requestContent, String functionname) {
        new BackgroundOperation("recentexam", functionname).execute(requestContent);
    }

    /**
     * Unlike insertResponse there is no empty check, so an empty filterValues array still goes to
     * insertExams and the cache is reread. Returns the list read back, or null if parsing or
     * storing throws.
     */
    public ArrayList<AllRecentExam> insertResponseBackground(JSONObject response, String function) {
        ArrayList<AllRecentExam> subjectsArrayList = null;
        try {
            JSONArray content = response.getJSONArray("filterValues");
            VolleyOperations volleyOperations = new VolleyOperations();
            if (Most_RecentExam.user == null)
                Most_RecentExam.user = new DataHandlerUser().getUser(db, aes);
            ArrayList<AllRecentExam> recentExamArrayList = volleyOperations.getRecentExamArrayList(content, Most_RecentExam.user.getCourseId());
            dhp.insertExams(recentExamArrayList, db, function);
            subjectsArrayList = readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, function, tabid, maincontainer, txt_cmingsoon);
        } catch (Exception e) {

        }
        return subjectsArrayList;
    }

    public void updateFragment(ArrayList<AllRecentExam> subjectsArrayList) {
        AllRecentExam_List_Fragment allRecentExam_list_fragment = new AllRecentExam_List_Fragment();
        allRecentExam_list_fragment.subjectsArrayList = subjectsArrayList;
        try {
            // Looks up the list fragment by the class-name tag set in readVolleyInitialPackages.
            Fragment fragment = fragmentManager.findFragmentByTag(AllRecentExam_List_Fragment.class.getName());
            if (subjectsArrayList != null) {
                ((AllRecentExam_List_Fragment) fragment).subjectsArrayList = subjectsArrayList;
            }
            // Detaching and reattaching in one transaction rebuilds the fragment's view, so it
            // redraws from its subjectsArrayList. If no fragment has the tag and a list is given,
            // the field assignment throws and the catch leaves the screen unchanged.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.detach(fragment);
            ft.attach(fragment);
            ft.commit();
        } catch (Exception e) {

        }
    }
}
