/*
 * Fetches the topic tabs of one subject for the QBank screen, hands the reply to a background
 * task, and offers the steps that store the rows and refresh the screen. volleyInitialTopics
 * records the database handlers in static fields and the screen in an instance field. It then
 * posts an encrypted request, and a successful reply goes to insertResponseTopics. insertResponse
 * turns the reply array into McqTabValues rows through the static handlers. setData reads the rows
 * back and calls the screen's checkData; both depend on the statics that volleyInitialTopics sets.
 */
package com.obvelia.medical.obvelia.QBank;

import android.content.Context;
import android.support.design.widget.TabLayout;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QBankHelper {
    Context context;
    /**
     * Static so the background task's steps reach the same handlers; every call of
     * volleyInitialTopics overwrites them for all helpers.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerQBank dhp;
    public static String returnString;

    public TabLayout tabs;
    String aes;
    public FragmentManager fragmentManager;
    ProgressBar progressBar;
    QBank_Detail_Fragment qBank_detail_fragment;

    public void volleyInitialTopics(Context context, DatabaseHandler db, DatabaseHandlerQBank dhp, FragmentManager fragmentManager, String aes, int subjectId, QBank_Detail_Fragment qBank_detail_fragment, final ProgressBar progressBar, final String functionName) {
        this.context = context;
        QBankHelper.db = db;
        QBankHelper.dhp = dhp;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.qBank_detail_fragment = qBank_detail_fragment;
        // Cleared before the request so that the checkData reload after storing does not start
        // another fetch.
        qBank_detail_fragment.isBackground = false;
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        this.progressBar = progressBar;
        final int subject = subjectId;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponseTopics(response, subject, progressBar, functionName);
            }

            // Errors are dropped here. The progress bar made visible above is hidden again.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback, context);
        try {
            // The user record is loaded only when the screen's shared static is still null. Its
            // email and course id go into the request.
            if (QBank_Detail_Fragment.user == null)
                QBank_Detail_Fragment.user = new DataHandlerUser().getUser(db, aes);
            // For "pq2" the subject id is sent as "id" to the tests endpoint. Every other function
            // sends it as "subjectID" to the prepare endpoint.
            if (functionName.equals("pq2"))
                mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39" + "&email=" + QBank_Detail_Fragment.user.getEmail() + "&appName=" + Constant.appName + "&platform=android" + "" + Constant.appName + "&courseID=" + QBank_Detail_Fragment.user.getCourseId() + "&id=" + subjectId + "&function=" + functionName, null, context, "https://api.qbank.example/apis/v1/prepare/tests/tests.php?");
            else
                mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39" + "&email=" + QBank_Detail_Fragment.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&courseID=" + QBank_Detail_Fragment.user.getCourseId() + "&subjectID=" + subjectId + "&function=" + functionName, null, context, "https://api.qbank.example/apis/v1/prepare/prepare.php?");
        } catch (Exception e) {
        }
    }

    public void insertResponseTopics(JSONObject response, int subjectId, ProgressBar progressBar, String functionName) {
        try {
            this.progressBar = progressBar;
            // The reply is handed to BackgroundPrepare, which receives this helper along with the
            // request's subject and function.
            BackgroundPrepare backgroundPrepareTopics = new BackgroundPrepare(this);
            backgroundPrepareTopics.response = response;
            backgroundPrepareTopics.subject = subjectId;
            backgroundPrepareTopics.functionName = functionName;
            backgroundPrepareTopics.execute("");
        } catch (NullPointerException n) {

        }
    }

    public void insertResponse(JSONObject response, int subjectId, String functionName) {
        try {
            JSONArray jsonArrayTabs;
            // The key of the reply array depends on the function: "papersInfo" for "pq2",
            // "mcqTabValues" otherwise. A missing key throws and is caught below, so nothing is
            // inserted.
            if (functionName.equals("pq2"))
                jsonArrayTabs = response.getJSONArray("papersInfo");
            else
                jsonArrayTabs = response.getJSONArray("mcqTabValues");

            ArrayList<McqTabValues> mcqTabValuesArrayList = new VolleyOperations().getMcqTabValues(jsonArrayTabs);

            dhp.insertMcqTabs(mcqTabValuesArrayList, db, subjectId, functionName);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until volleyInitialTopics has set both static handlers. With no screen
     * attached, the stored rows are left for the next checkData.
     */
    public void setData(int subjectId, String functionName) {
        if (dhp != null) {
            if (db != null) {
                dhp.getOnlyMcq(db, aes, subjectId, functionName);
                if (qBank_detail_fragment != null)
                    qBank_detail_fragment.checkData();
            }
        }
    }
}
