/*
 * Loads the sprint-to-success list from the server, stores it in the sprint table and shows it. In
 * the foreground path, volleyInitialPackages posts through HelperVolley and insertResponse parses
 * the "body" array and inserts it. readVolleyInitialPackages then reads the table back and
 * replaces the main container with a Sprint_List_Fragment unless Constant.isBackgoundPackages is
 * set. In the background path, volleyInitialString sends its own checksum-signed POST and hands
 * the raw reply to BackgroundOperation, while insertResponseBackground and updateFragment store a
 * parsed reply and refresh the shown list in place. Handlers, key and fragment manager sit in
 * static fields; user, progress bar and counters are Sprint_Fragment statics.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSprint;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_List_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SprintHelper {
    public static String aes;

    Context context;
    FragmentTransaction fragmentTransaction;

    public static FragmentManager fragmentManager;
    public int courseID;

    public static String returnString;

    String functionName;

    public static DatabaseHandler db;
    public static DatabaseHandlerSprint dhp;

    /*
        request the sprint data and store the response in the sprint table
    */
    public void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerSprint dhp,
                                      FragmentTransaction fragmentTransaction, final String aes, final String functionname,String courseid) {

        // db, dhp and aes are static, so these assignments change the handlers and key seen by
        // every SprintHelper. The transaction and function name stay per instance for
        // insertResponse to reuse.
        this.context = context;
        this.db = db;
        this.dhp = dhp;
        this.aes = aes;
        functionName = functionname;
        this.fragmentTransaction = fragmentTransaction;

        // On success the reply is parsed and stored through insertResponse, using the state saved
        // above.
        IResult o = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) { // for getting success response
                insertResponse(response);
            }

            // On failure nothing is stored and the fragment is not replaced, but the progress bar
            // is hidden.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Sprint_Fragment.progressBar.setVisibility(View.GONE);
            }
        };

        HelperVolley volley = new HelperVolley(o, context);
        try {
            // The user is fetched lazily into Sprint_Fragment's shared field, because its email is
            // needed for the request body.
            if (Sprint_Fragment.user == null) {
                DataHandlerUser duser = new DataHandlerUser();
                Sprint_Fragment.user = duser.getUser(db, aes);
            }

                // Form-style parameter string carrying the fixed version 39, the user's email, the
                // platform, the app name and the requested function.
                String jsonObject = "version=39&email=" + Sprint_Fragment.user.getEmail() +
                        "&platform=android&appName=" + Constant.appName +
                        "&function=" + functionname;

                // An exception thrown here or above is swallowed, and this method then leaves the
                // progress bar untouched.
                volley.postDataVolleyParamsEncrypted("POSTCALL", jsonObject, null,
                        context, "https://api.example/apis/v1/prepare/sprint-to-success.php?");

        } catch (Exception e) {
        }
    }

    /*
        reading the data from sprint table for preparing the sprint list
    */
    public ArrayList<StudyyourselfDashboardBody> readVolleyInitialPackages(Context context, DatabaseHandler db,
                                      DatabaseHandlerSprint dhp, FragmentTransaction fragmentTransaction, final String aes, final String functionname) {
        this.dhp = dhp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        this.db = db;
        this.functionName = functionname;

        // Rows are read back for this function name, and their count is published as
        // Sprint_Fragment.currentNumber.
        ArrayList<StudyyourselfDashboardBody> subjectsArrayList = dhp.getDashBoardBodyList(db, aes,0,functionname);

        Sprint_Fragment.currentNumber=subjectsArrayList.size();

        // The background flag is consumed by one read: that read leaves the fragment alone and
        // resets the flag, so the next read replaces the fragment again.
        if (Constant.isBackgoundPackages) {
            // if volleyOperator is background then fragment must not replaced
            Constant.isBackgoundPackages = false;
        } else {
            try {
                Sprint_List_Fragment sprint_list_fragment = new Sprint_List_Fragment();
                sprint_list_fragment.subjectsArrayList = subjectsArrayList;
                sprint_list_fragment.functionName=functionname;
                // The fragment is tagged with its class name, which is the tag updateFragment
                // looks up later. Because the transaction is committed here, each foreground read
                // needs a fresh, uncommitted transaction; reusing a committed one throws and the
                // exception is swallowed.
                fragmentTransaction.replace(R.id.mainFragmentContainer, sprint_list_fragment, sprint_list_fragment.getClass().getName());
                fragmentTransaction.commit();
            } catch (Exception e) {
            }
        }
        return subjectsArrayList;
    }

    public void insertResponse(JSONObject responses) {
        // The spinner is hidden first, so even a reply that fails to parse clears it.
        Sprint_Fragment.progressBar.setVisibility(View.GONE);
        try {
            // A reply without a "body" array throws here, and the catch then skips both storing
            // and display.
            JSONArray jsonArray = responses.getJSONArray("body");
            VolleyOperations volleyOperator = new VolleyOperations();
            if (Sprint_Fragment.user == null) {
                DataHandlerUser duser = new DataHandlerUser();
                Sprint_Fragment.user = duser.getUser(db, aes);
            }
            ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBodyArrayList = volleyOperator.getStudyyourselfvalues(jsonArray);
            // The parsed rows are stored under functionName and then read back from the table, so
            // the list shown is the stored content, not the parsed list itself.
            dhp.insertStudyBody(studyyourselfDashboardBodyArrayList, db, functionName);

            readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, functionName);
        } catch (Exception e) {
        }
    }

    /**
     * Starts an asynchronous POST and returns returnString as it stands on exit. Because queue.add
     * only enqueues, the reply is written to that static field later by the listener, not before
     * this method returns.
     */
    public String volleyInitialString(final int courseID, Context context, final String aes, FragmentManager fragmentManager,
                                      final String functionname, final String tabName) {
        this.context = context;
        this.aes = aes;
        this.fragmentManager = fragmentManager;
        this.functionName = functionname;
        returnString = "";
        try {

            RequestQueue queue = HelperVolley.getQueue(context);

            CommonForVolley cfv = new CommonForVolley();
            // A new IV and random key are generated for each request.
            String IV = cfv.GenerateIVKey();
            String randomKey = cfv.GenerateRendomKey();

            if (Sprint_Fragment.user == null) {
                DataHandlerUser duser = new DataHandlerUser();
                Sprint_Fragment.user = duser.getUser(new DatabaseHandler(context), aes);
            }

            String jsonObject = "version=39&email=" + Sprint_Fragment.user.getEmail() +
                    "&platform=android&appName=" + Constant.appName +
                    "&function=" + functionname;

            // checksum joins randomKey + IV + the parameters encrypted with the AES key and IV +
            // the first 10 characters of the AES key encrypted with randomKey. If that last result
            // is shorter than 10 characters, substring throws and the request is never queued.
            final String checksum = randomKey + IV +
                    cfv.encrypt(aes, IV, jsonObject) +
                    cfv.encrypt(randomKey, IV, aes).substring(0, 10);

            final String accessCode = cfv.encryptData(aes);

            StringRequest myReq = new StringRequest(Request.Method.POST,
                    "https://api.example/apis/v1/prepare/sprint-to-success.php?",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // returnString is set before parsing, so it also holds replies
                                // that are not JSON.
                                returnString = response;
                                // only store responses that parse as JSON
                                JSONObject jsonObject = new JSONObject(response);
                                // The raw string, not the parsed object, is handed on, with the
                                // function name as the test type.
                                backgroundInsertion(response, functionname);

                            } catch (JSONException e) {
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        // Errors are ignored, and returnString keeps what it already held.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", checksum);
                    params.put("access_code", accessCode);


                    return params;
                }

            };
            queue.add(myReq);
        } catch (Exception e) {
        }

        return returnString;
    }


    public void backgroundInsertion(String admitResponse, String testType) {
        new BackgroundOperation("sprint", testType).execute(admitResponse);
    }

    /**
     * Returns null when parsing or insertion throws; otherwise it returns the rows read back for
     * tabname. The read may also replace the shown fragment using the transaction saved by an
     * earlier call, unless the background flag is set.
     */
    public ArrayList<StudyyourselfDashboardBody> insertResponseBackground(JSONObject responses, String tabname) {
        ArrayList<StudyyourselfDashboardBody> subjectsArrayList = null;
        try {
            JSONArray jsonArray = responses.getJSONArray("body");
            VolleyOperations volleyOperator = new VolleyOperations();
            if (Sprint_Fragment.user == null) {
                DataHandlerUser duser = new DataHandlerUser();
                Sprint_Fragment.user = duser.getUser(db, aes);
            }
            ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBodyArrayList = volleyOperator.getStudyyourselfvalues(jsonArray);
            dhp.insertStudyBody(studyyourselfDashboardBodyArrayList, db, tabname);

            subjectsArrayList = readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, tabname);
        } catch (Exception e) {

        }
        return subjectsArrayList;

    }

    public void updateFragment(ArrayList<StudyyourselfDashboardBody> subjectsArrayList) {
        // The progress bar is hidden even when no refresh follows.
        Sprint_Fragment.progressBar.setVisibility(View.GONE);

        try {
            // The refresh runs only when Sprint_Fragment.fragmentNumber is 1; other values leave
            // the list as it is.
            if (Sprint_Fragment.fragmentNumber == 1) {
                try {

                    // The refreshed rows go to the list on screen, whose view is then rebuilt.
                    Sprint_List_Fragment currentFragment = (Sprint_List_Fragment) fragmentManager.findFragmentByTag(Sprint_List_Fragment.class.getName());
                    // If no fragment carries the class-name tag set in readVolleyInitialPackages,
                    // currentFragment is null, this assignment throws and the catch leaves the
                    // display unchanged.
                    currentFragment.subjectsArrayList = subjectsArrayList;

                    FragmentTransaction fragTransaction =   (fragmentManager).beginTransaction();
                    // Detaching and re-attaching in one transaction destroys and recreates the
                    // fragment's view, so the view is rebuilt from the new list.
                    fragTransaction.detach(currentFragment);
                    fragTransaction.attach(currentFragment);
                    fragTransaction.commit();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

}
