/*
 * Fetches the dashboard for the signed-in user from the server, stores it in the local database
 * and shows it on the main screen. volleyInitialString saves the caller's key, database, list and
 * activity into shared static fields and queues an encrypted POST. On success the raw JSON goes to
 * a BackgroundOperation; insertResponseBackground parses it, writes recordings, titles and values
 * through the DatabaseHandler and returns the user's course titles, and updateFragment puts them
 * on the RecyclerView. Both later steps read state set by volleyInitialString, so it has to run
 * first.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityHelper {
    /**
     * Key passed to every encryption and database read here; it is static, so the last caller's
     * value applies to all instances.
     */
    public static String aes;
    /**
     * appVersion read from the server response; updateFragment compares it against 39.
     */
    int version;
    /**
     * Compared against 39 by checkAppVersion.
     */
    public int appVersion;
    public String updateInf = "";
    public static RecyclerView recyclerView;
    public static Context context;
    HomePageMainListAdapter mAdapter;
    MainActivity mainActivity;
    /**
     * Raw body of the last successful response; static, and reset to empty at each new request.
     */
    public static String returnString;

    public static DatabaseHandler db;
    public String title;
    public String titleInf;

    public String volleyInitialString(Context mContext, String aes1, DatabaseHandler db1, RecyclerView recyclerView1, HomePageMainListAdapter mAdapter, MainActivity mainActivity1) {
        try {
            aes = aes1;
            db = db1;
            context = mContext;
            recyclerView = recyclerView1;
            this.mAdapter = mAdapter;
            mainActivity = mainActivity1;
            returnString = "";
            RequestQueue queue = HelperVolley.getQueue(mContext);
            CommonForVolley commonForVolley = new CommonForVolley();
            String ivKey = CommonForVolley.GenerateIVKey();
            String randomKey = CommonForVolley.GenerateRendomKey();
            // The checksum needs the user's email and course id, so the user is loaded from the
            // database when MainActivity has none yet.
            if (MainActivity.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                MainActivity.user = dataHandlerUser.getUser(db1, aes);
            }
            // The checksum joins, in this order, the random key, the IV key, the request fields
            // encrypted with aes under that IV, and the first 10 characters of aes encrypted with
            // the random key; if that last ciphertext is shorter than 10 characters, substring
            // throws, the outer catch swallows it and no request is sent.
            final String checksum = randomKey + ivKey + CommonForVolley.encrypt(aes, ivKey, "platform=android&version=39&email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&courseID=" + MainActivity.user.getCourseId()) + CommonForVolley.encrypt(randomKey, ivKey, aes).substring(0, 10);
            final String accessCode = CommonForVolley.encryptData(aes);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://server.example/apis/v1/dashboard/dashboard.php?",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Stored before parsing, so the body is kept even when it is not
                                // valid JSON; the JSONObject only checks that the body parses, and
                                // a body that fails skips backgroundInsertion.
                                MainActivityHelper.returnString = response;
                                JSONObject object = new JSONObject(response);
                                backgroundInsertion(response, mainActivity1);
                            } catch (JSONException e) {
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error the spinner is hidden and a toast
                            // shown; nothing reaches the database.
                            MainActivity.progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, "Unable to load the dashboard. Please try again.", Toast.LENGTH_LONG).show();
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
            // A single attempt (0 retries) that waits up to 50000 ms before failing with a
            // timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    50000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(stringRequest);
        } catch (Exception e) {
        }
        // Volley runs the request asynchronously, so this normally returns the empty string set
        // above; the response reaches the screen through backgroundInsertion instead.
        return returnString;
    }

    /**
     * Hands the raw body and the activity to a BackgroundOperation tagged "mainActivity" and
     * starts it with execute.
     */
    public void backgroundInsertion(String returnString, MainActivity mainActivity1) {
        BackgroundOperation bf = new BackgroundOperation("mainActivity", mainActivity1);
        bf.execute(returnString);
    }

    /**
     * If any of the five required arrays is missing, or any later step throws, the catch is
     * reached and the method returns null.
     */
    public ArrayList<dashBoardCourseTitle> insertResponseBackground(JSONObject response) {
        ArrayList<dashBoardCourseTitle> dashBoardCourseTitles = null;
        try {
            JSONArray courses = response.getJSONArray("courses");
            JSONArray dashboardTitle = response.getJSONArray("dashboardTitle");
            JSONArray dashboardValue = response.getJSONArray("dashboardValues");
            JSONArray recordedArray = response.getJSONArray("recordingPackages");
            JSONArray allCourse = response.getJSONArray("allCourses");
            // The version fields are optional: if either is absent the inner catch keeps the
            // earlier values and parsing goes on.
            try {
                version = response.getInt("appVersion");
                updateInf = response.getString("appVersionMessage");
            } catch (Exception e) {
            }
            // Each pass overwrites currentId, so it ends as the id of the last course; for
            // example, courses [{id:3},{id:7}] gives 7, and an empty array leaves it unchanged.
            for (int i = 0; i < courses.length(); i++) {
                JSONObject c = courses.getJSONObject(i);
                MainActivity.currentId = c.getInt("id");
            }
            VolleyOperations volleyOperations = new VolleyOperations();
            MainActivity.courses = volleyOperations.getCourseList(allCourse);
            ArrayList<RecordingPlayer> recordingArrayLists = volleyOperations.getRecording(recordedArray);
            db.insertCourse(recordingArrayLists);
            HashMap<Integer, ArrayList<dashBoardCourseTitle>> dashboardTitles = volleyOperations.getDashBoardCourseTitle(dashboardTitle);
            Set<Map.Entry<Integer, ArrayList<dashBoardCourseTitle>>> setTitle = dashboardTitles.entrySet();
            // Titles come grouped by an integer key and are written one group per call, with that
            // key passed along.
            for (Map.Entry<Integer, ArrayList<dashBoardCourseTitle>> data : setTitle) {
                int dashBoardKey = data.getKey();
                ArrayList<dashBoardCourseTitle> dashBoardCourseTitlesTemp = data.getValue();
                System.out.println("Key is" + dashBoardKey);
                db.insertDatabaseTitle(dashBoardCourseTitlesTemp, dashBoardKey);
            }
            HashMap<Integer, ArrayList<DashBoardValues>> dashBoardValuesHashMap = volleyOperations.getDashBoardValues(dashboardValue);
            Set<Map.Entry<Integer, ArrayList<DashBoardValues>>> setValue = dashBoardValuesHashMap.entrySet();
            for (Map.Entry<Integer, ArrayList<DashBoardValues>> data : setValue) {
                int dashBoardKey = data.getKey();
                ArrayList<DashBoardValues> dashBoardValues = data.getValue();

                db.insertDatabaseValues(dashBoardValues, dashBoardKey);
            }
            if (MainActivity.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                MainActivity.user = dataHandlerUser.getUser(db, aes);
            }
            // The returned list is read back from the database for the user's course rather than
            // taken from the response, and currentNumber records its size.
            dashBoardCourseTitles = db.getCourseTitle(MainActivity.user.getCourseId(), aes);
            MainActivity.currentNumber = dashBoardCourseTitles.size();
        } catch (Exception e) {

        }
        return dashBoardCourseTitles;
    }

    /**
     * True only when appVersion exceeds 39: 40 gives true, 39 gives false.
     */
    public boolean checkAppVersion() {
        boolean ret = false;
        if (39 < appVersion) {
            ret = true;
        }
        return ret;
    }


    /**
     * Shows a full-screen dialog that back and outside taps cannot close, with network as its
     * text; ok opens this package's store page through the market: scheme, falling back to the web
     * page when no app handles that scheme.
     */
    public void Connection_Dialog_update_app(String network, final Context c) {
        try {
            final Dialog dialog = new Dialog(c, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            final TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView networkTxt = (TextView) dialog.findViewById(R.id.update_txt);
            networkTxt.setText(network);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = c.getPackageName();
                    try {
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    public void updateFragment(ArrayList<dashBoardCourseTitle> dashBoardCourseTitles) {
        // Hidden before the try, so the spinner goes away even if the rest fails.
        MainActivity.progressBar.setVisibility(View.INVISIBLE);
        try {
            // The update prompt appears when the server's appVersion is above 39, for example 40,
            // and shows appVersionMessage.
            if (version > 39) {
                Connection_Dialog_update_app(updateInf, context);
            }
            if (MainActivity.courses != null) {
                // Finds the course whose id matches currentId from insertResponseBackground, shows
                // its name and reveals the header layout; with no match both stay as they were.
                for (int i = 0; i < MainActivity.courses.size(); i++) {
                    if (MainActivity.currentId == MainActivity.courses.get(i).getId()) {
                        MainActivity.textView.setText(MainActivity.courses.get(i).getName()
                        );
                        MainActivity.linearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            // The passed adapter is swapped in first, then replaced at once by a new adapter built
            // from the title names.
            recyclerView.swapAdapter(mAdapter, false);
            ArrayList<String> title = new ArrayList<>();
            // A null list, which is what a failed insertResponseBackground returns, throws here
            // and is caught, so isBackgroundServerUrl keeps its value.
            for (int i = 0; i < dashBoardCourseTitles.size(); i++) {
                title.add(dashBoardCourseTitles.get(i).getName());
            }
            HomePageMainListAdapter hp = new HomePageMainListAdapter(context, title, dashBoardCourseTitles);
            recyclerView.setAdapter(hp);
            // Reset only after the list has been shown.
            Constant.isBackgroundServerUrl = false;
        } catch (Exception e) {
        }
    }

}
