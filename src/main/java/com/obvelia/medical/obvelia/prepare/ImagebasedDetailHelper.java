package com.obvelia.medical.obvelia.prepare;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerQBank;
import com.obvelia.medical.obvelia.Helper.BackgroundPrepare;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareimagebaseddetailListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the image- or video-based question sets of one subject and one tab (Free "1" / Paid
 * "2") for PrepareimagebaseddetailListFragment, stores them through DatabaseHandlerQBank for that
 * tab only (BackgroundPrepare runs the storing off the UI thread) and asks the fragment to reload.
 * Same pattern as QBankHelper.
 */
public class ImagebasedDetailHelper {
    public static DatabaseHandler db;
    public static DatabaseHandlerQBank dhp;

    String aes;
    FragmentActivity context;
    public FragmentManager fragmentManager;
    ProgressBar progressBar;
    PrepareimagebaseddetailListFragment fragment;
    String tabid;

    public void volleyInitialTopics(FragmentActivity context, DatabaseHandler db, DatabaseHandlerQBank dhp, FragmentManager fragmentManager, String aes, int subjectId, PrepareimagebaseddetailListFragment fragment, final ProgressBar progressBar, final String functionName, String tabid) {
        this.context = context;
        ImagebasedDetailHelper.db = db;
        ImagebasedDetailHelper.dhp = dhp;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.tabid = tabid;
        this.progressBar = progressBar;
        // Cleared so that the reload which follows the reply does not start another fetch.
        fragment.isBackground = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        final int subject = subjectId;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponseTopics(response, subject, functionName);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback, context);
        try {
            if (PrepareimagebaseddetailListFragment.user == null) {
                PrepareimagebaseddetailListFragment.user = new DataHandlerUser().getUser(db, aes);
            }
            String params = "version=39&email=" + PrepareimagebaseddetailListFragment.user.getEmail() +
                    "&appName=" + Constant.appName + "&platform=android" +
                    "&courseID=" + PrepareimagebaseddetailListFragment.user.getCourseId() +
                    "&subjectID=" + subjectId + "&function=" + functionName + "&tabID=" + tabid;
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, context, "https://api.example/apis/v1/apps/psychiatry/prepare/prepare7.php?");
        } catch (Exception e) {
        }
    }

    /**
     * Hands the reply to a BackgroundPrepare task, which calls insertResponse and then setData.
     */
    public void insertResponseTopics(JSONObject response, int subjectId, String functionName) {
        try {
            BackgroundPrepare backgroundPrepare = new BackgroundPrepare(this);
            backgroundPrepare.response = response;
            backgroundPrepare.subject = subjectId;
            backgroundPrepare.functionName = functionName;
            backgroundPrepare.execute("");
        } catch (NullPointerException n) {

        }
    }

    /**
     * Off the UI thread: replaces the stored sets of this subject, function and tab. A reply
     * without "mcqTabValues" stores nothing. It writes through a handler of its own: the handlers
     * close their database after each use, and the shared one is read on the UI thread meanwhile
     * (the Free and Paid tabs load at the same time).
     */
    public void insertResponse(JSONObject response, int subjectId, String functionName) {
        try {
            JSONArray jsonArray = response.getJSONArray("mcqTabValues");
            ArrayList<McqTabValues> mcqTabValuesArrayList = new VolleyOperations().getMcqTabValues(jsonArray);
            dhp.insertMcqTabsibq(mcqTabValuesArrayList, new DatabaseHandler(context), subjectId, functionName, tabid);
        } catch (Exception e) {
        }
    }

    /**
     * UI thread: the fragment reloads only when rows are stored now, because with none it would
     * fetch again at once.
     */
    public void setData(int subjectId, String functionName) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (dhp != null && db != null && fragment != null && fragment.isAdded()) {
            LinkedHashMap<String, ArrayList<McqTabValues>> stored = dhp.getOnlyMcqibq(db, aes, subjectId, functionName, tabid);
            if (stored != null && stored.size() > 0) {
                fragment.checkData();
            }
        }
    }
}
