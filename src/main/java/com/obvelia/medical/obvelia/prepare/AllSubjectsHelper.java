package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSubjects;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.fragment.AllSubjects_List_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the subjects of one category (Prepare_Second_Page_Fragment.subjectId, the "headid") for
 * the Subjects screen: fetches them from subjectsWithVideoMcqCount.php, stores them in the
 * subjects table under that category, then reads them back into AllSubjects_List_Fragment. db,
 * dhs and aes are static, so the latest call's values serve the background refresh too.
 */
public class AllSubjectsHelper {
    public static DatabaseHandler db;
    public static DatabaseHandlerSubjects dhs;
    public static String aes;
    public static FragmentManager fragmentManager;
    public static String returnString;

    Context context;
    FragmentTransaction fragmentTransaction;

    /**
     * First load when nothing is cached: the reply is stored and shown.
     */
    public void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerSubjects dhs, FragmentTransaction fragmentTransaction, String aes) {
        this.context = context;
        AllSubjectsHelper.db = db;
        AllSubjectsHelper.dhs = dhs;
        AllSubjectsHelper.aes = aes;
        this.fragmentTransaction = fragmentTransaction;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params(), null, context, "https://api.example/apis/v1/prepare/subjectsWithVideoMcqCount.php?");
        } catch (Exception e) {
        }
    }

    private String params() {
        if (Prepare_Second_Page_Fragment.user == null) {
            Prepare_Second_Page_Fragment.user = new DataHandlerUser().getUser(db, aes);
        }
        return "version=39&email=" + Prepare_Second_Page_Fragment.user.getEmail() +
                "&platform=android&appName=" + Constant.appName +
                "&courseID=" + Prepare_Second_Page_Fragment.user.getCourseId() +
                "&categoryID=" + Prepare_Second_Page_Fragment.subjectId + "&function=video";
    }

    /**
     * Reads the stored subjects of the category. When Constant.isBackgoundPackages is set it only
     * clears the flag (a background refresh leaves the screen alone); otherwise the list is shown
     * in mainFragmentContainer.
     */
    public ArrayList<AllSubjects> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerSubjects dhs, FragmentTransaction fragmentTransaction, String aes) {
        this.context = context;
        AllSubjectsHelper.db = db;
        AllSubjectsHelper.dhs = dhs;
        AllSubjectsHelper.aes = aes;
        this.fragmentTransaction = fragmentTransaction;

        ArrayList<AllSubjects> subjectsArrayList = dhs.getSubjectsArray(db, aes, Prepare_Second_Page_Fragment.subjectId);
        Prepare_Second_Page_Fragment.currentNumber = subjectsArrayList.size();
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {
            try {
                AllSubjects_List_Fragment.subjectsArrayList = subjectsArrayList;
                AllSubjects_List_Fragment fragment = new AllSubjects_List_Fragment();
                fragmentTransaction.replace(R.id.mainFragmentContainer, fragment, fragment.getClass().getName());
                // A transaction commits only once; a reused one throws and is ignored here.
                fragmentTransaction.commit();
            } catch (Exception e) {
            }
        }
        return subjectsArrayList;
    }

    public void insertResponse(JSONObject response) {
        if (Prepare_Second_Page_Fragment.progressBar != null) {
            Prepare_Second_Page_Fragment.progressBar.setVisibility(View.GONE);
        }
        try {
            storeSubjects(response);
            readVolleyInitialPackages(context, db, dhs, fragmentTransaction, aes);
        } catch (Exception e) {
        }
    }

    private void storeSubjects(JSONObject response) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("subjects");
        if (Prepare_Second_Page_Fragment.user == null) {
            Prepare_Second_Page_Fragment.user = new DataHandlerUser().getUser(db, aes);
        }
        ArrayList<AllSubjects> subjects = new VolleyOperations().getSubjectsArrayList(jsonArray, Prepare_Second_Page_Fragment.user.getCourseId());
        dhs.insertSubjects(subjects, db, Prepare_Second_Page_Fragment.subjectId);
    }

    /**
     * Background refresh after the cached list was shown: the reply is stored through
     * BackgroundOperation ("subjects") and is shown the next time the screen reads the cache.
     */
    public String volleyInitialString(int courseId, Context context, final String aes, FragmentManager fragmentManager) {
        this.context = context;
        AllSubjectsHelper.aes = aes;
        AllSubjectsHelper.fragmentManager = fragmentManager;
        returnString = "";
        try {
            if (db == null) {
                db = new DatabaseHandler(context);
            }
            if (dhs == null) {
                dhs = new DatabaseHandlerSubjects();
            }
            IResult callback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    // Only replies that parse as JSON reach here, and only they are stored.
                    returnString = response.toString();
                    new BackgroundOperation("subjects").execute(returnString);
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            new HelperVolley(callback, context).postDataVolleyParamsEncrypted("POSTCALL", params(), null, context,
                    "https://api.example/apis/v1/prepare/subjectsWithVideoMcqCount.php?");
        } catch (Exception e) {
        }
        return returnString;
    }

    /**
     * Runs off the UI thread (BackgroundOperation): stores the reply and returns the stored list,
     * or null if the reply could not be stored.
     */
    public ArrayList<AllSubjects> insertResponseBackground(JSONObject response) {
        ArrayList<AllSubjects> subjectsArrayList = null;
        try {
            storeSubjects(response);
            subjectsArrayList = readVolleyInitialPackages(context, db, dhs, fragmentTransaction, aes);
        } catch (Exception e) {
        }
        return subjectsArrayList;
    }
}
