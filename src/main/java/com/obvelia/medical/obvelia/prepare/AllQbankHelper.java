package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerQBank;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.fragment.AllQBank_List_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareImageBasedListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBanknewListFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the Q-bank subject lists (subjects, e-notes, image- and video-based questions, target
 * high modes) for one function and subject id: fetches them from subjectsWithVideoMcqCount.php,
 * stores them in the Q-bank subjects table, then shows them in AllQBank_List_Fragment inside the
 * caller's mainFragmentContainer. db, dhq, aes, fragmentManager and the last function/subject are
 * static, so the background refresh (BackgroundOperation "qbank") can reach them.
 */
public class AllQbankHelper {
    public static DatabaseHandler db;
    public static DatabaseHandlerQBank dhq;
    public static String aes;
    public static FragmentManager fragmentManager;
    public static String returnString;
    public static String subjectId;

    Context context;
    FragmentTransaction fragmentTransaction;

    /**
     * First load when nothing is cached: the reply is stored and shown.
     */
    public void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerQBank dhq, FragmentTransaction fragmentTransaction, String aes, final String functionname, final String subjectId) {
        this.context = context;
        AllQbankHelper.db = db;
        AllQbankHelper.dhq = dhq;
        AllQbankHelper.aes = aes;
        AllQbankHelper.subjectId = subjectId;
        this.fragmentTransaction = fragmentTransaction;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response, functionname, subjectId);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                hideProgress();
                showLoadError();
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params(functionname, subjectId), null, context, "https://api.example/apis/v1/prepare/subjectsWithVideoMcqCount.php?");
        } catch (Exception e) {
        }
    }

    private String params(String functionname, String subjectId) {
        if (QBank_Fragment.user == null) {
            QBank_Fragment.user = new DataHandlerUser().getUser(db, aes);
        }
        return "version=39&email=" + QBank_Fragment.user.getEmail() +
                "&platform=android&appName=" + Constant.appName +
                "&courseID=" + QBank_Fragment.user.getCourseId() +
                "&subjectID=" + subjectId + "&function=" + functionname;
    }

    /**
     * Reads the stored list. When Constant.isBackgoundPackages is set it only clears the flag (a
     * background refresh leaves the screen alone); otherwise the list is shown.
     */
    public ArrayList<AllSubjects> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerQBank dhq, FragmentTransaction fragmentTransaction, String aes, String functionname, String subjectId) {
        this.context = context;
        AllQbankHelper.db = db;
        AllQbankHelper.dhq = dhq;
        AllQbankHelper.aes = aes;
        AllQbankHelper.subjectId = subjectId;
        this.fragmentTransaction = fragmentTransaction;

        ArrayList<AllSubjects> subjectsArrayList = dhq.getSubjectsArray(db, aes, functionname, subjectId);
        QBank_Fragment.currentNumber = subjectsArrayList.size();
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {
            try {
                AllQBank_List_Fragment fragment = new AllQBank_List_Fragment();
                fragment.functionName = functionname;
                fragment.subjectsArrayList = subjectsArrayList;
                fragmentTransaction.replace(R.id.mainFragmentContainer, fragment, AllQBank_List_Fragment.class.getName());
                // A transaction commits only once; a reused one throws and is ignored here.
                fragmentTransaction.commit();
            } catch (Exception e) {
            }
        }
        return subjectsArrayList;
    }

    public void insertResponse(JSONObject response, String functionname, String subjectId) {
        hideProgress();
        try {
            storeSubjects(response, functionname, subjectId);
            readVolleyInitialPackages(context, db, dhq, fragmentTransaction, aes, functionname, subjectId);
        } catch (Exception e) {
            showLoadError();
        }
    }

    private void showLoadError() {
        if (context != null) {
            Toast.makeText(context, "Unable to load subjects", Toast.LENGTH_SHORT).show();
        }
    }

    private void storeSubjects(JSONObject response, String functionname, String subjectId) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("subjects");
        if (QBank_Fragment.user == null) {
            QBank_Fragment.user = new DataHandlerUser().getUser(db, aes);
        }
        ArrayList<AllSubjects> subjects = new VolleyOperations().getSubjectsArrayList(jsonArray, QBank_Fragment.user.getCourseId());
        dhq.insertSubjects(subjects, db, functionname, subjectId);
    }

    /**
     * The screens that use this helper each keep their own static progress bar.
     */
    private void hideProgress() {
        if (QBank_Fragment.progressBar != null) {
            QBank_Fragment.progressBar.setVisibility(View.GONE);
        }
        if (QBanknewListFragment.progressBar != null) {
            QBanknewListFragment.progressBar.setVisibility(View.GONE);
        }
        if (PrepareImageBasedListFragment.progressBar != null) {
            PrepareImageBasedListFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Background refresh after the cached list was shown: the reply goes through
     * BackgroundOperation ("qbank"), which stores it and then calls updateFragment.
     */
    public String volleyInitialString(int courseId, Context context, final String aes, FragmentManager fragmentManager, final String functionname, final String subjectId) {
        this.context = context;
        AllQbankHelper.aes = aes;
        AllQbankHelper.fragmentManager = fragmentManager;
        AllQbankHelper.subjectId = subjectId;
        returnString = "";
        try {
            if (db == null) {
                db = new DatabaseHandler(context);
            }
            if (dhq == null) {
                dhq = new DatabaseHandlerQBank();
            }
            IResult callback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    // Only replies that parse as JSON reach here, and only they are stored.
                    returnString = response.toString();
                    new BackgroundOperation("qbank", functionname).execute(returnString);
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            new HelperVolley(callback, context).postDataVolleyParamsEncrypted("POSTCALL", params(functionname, subjectId), null, context,
                    "https://api.example/apis/v1/prepare/subjectsWithVideoMcqCount.php?");
        } catch (Exception e) {
        }
        return returnString;
    }

    /**
     * Runs off the UI thread: stores the reply for the last subject id and returns the stored
     * list, or null if it could not be stored.
     */
    public ArrayList<AllSubjects> insertResponseBackground(JSONObject response, String functionname) {
        ArrayList<AllSubjects> subjectsArrayList = null;
        try {
            storeSubjects(response, functionname, subjectId);
            subjectsArrayList = readVolleyInitialPackages(context, db, dhq, fragmentTransaction, aes, functionname, subjectId);
        } catch (Exception e) {
        }
        return subjectsArrayList;
    }

    /**
     * UI thread, after a background refresh: when the list fragment is showing (fragmentNumber 1)
     * it gets the new list and is rebuilt by detach and attach.
     */
    public void updateFragment(ArrayList<AllSubjects> subjectsArrayList) {
        hideProgress();
        if (subjectsArrayList == null || fragmentManager == null) {
            return;
        }
        try {
            if (QBank_Fragment.fragmentNumber == 1) {
                Fragment fragment = fragmentManager.findFragmentByTag(AllQBank_List_Fragment.class.getName());
                if (fragment instanceof AllQBank_List_Fragment) {
                    ((AllQBank_List_Fragment) fragment).subjectsArrayList = subjectsArrayList;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.detach(fragment);
                    transaction.attach(fragment);
                    transaction.commit();
                }
            }
        } catch (Exception e) {
        }
    }
}
