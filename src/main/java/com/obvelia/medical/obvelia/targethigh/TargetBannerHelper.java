/*
 * Fetches the banners for the user's course, stores them through DatabaseHandlerTargetBanner and
 * shows them in GoldenPoints_Activity.recyclerView2. volleyInitialPackagesBanner posts, and on a
 * non-empty reply stores and re-reads through readVolleyInitialPackagesBanner, which either shows
 * the banners or, when Constant.isBackgoundPackages is set, only clears that flag.
 * volleyInitialStringBanner posts for a refresh and hands the reply to BackgroundOperation, which
 * stores it via insertbannerResponseBackground and shows it via updateFragmentBanner. Both paths
 * fill the static db, dhpbanner and aes before params runs, since params may need them to load
 * MainActivity.user.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTargetBanner;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.model.TargetBanner;
import com.obvelia.medical.obvelia.targethigh.adapter.goldenpoints_banner_Adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the "what's new" banners of the target high hub (targetWhatsNewBanner.php), stores them
 * in the targetbanner table and shows them in GoldenPoints_Activity's second horizontal list. Same
 * flow as TargetVideoHelper; db, dhpbanner, aes and fragmentManager are static, so the background
 * refresh reaches them.
 */
public class TargetBannerHelper {

    /**
     * Shared by every instance; each entry point overwrites it, and the refresh path creates it
     * when none was set.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerTargetBanner dhpbanner;
    public static String returnString;
    public static String aes;
    public static FragmentManager fragmentManager;
    /**
     * Per-instance, so the instance that starts a request must also be the one whose callbacks
     * handle the reply.
     */
    Context context;
    RecyclerView recyclerView;
    FragmentTransaction fragmentTransaction;

    /**
     * All state is assigned before posting, because the callback and params() read it.
     */
    public void volleyInitialPackagesBanner(Context context, DatabaseHandler db, DatabaseHandlerTargetBanner dhpbanner, FragmentTransaction fragmentTransaction, String aes, final String functionName, RecyclerView recyclerView) {
        this.context = context;
        TargetBannerHelper.db = db;
        TargetBannerHelper.dhpbanner = dhpbanner;
        TargetBannerHelper.aes = aes;
        this.recyclerView = recyclerView;
        this.fragmentTransaction = fragmentTransaction;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Stores and shows only; a failed request leaves the stored banners as they were.
                insertbannerResponse(response, functionName);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            // A failure while building or posting is swallowed, and the banners already shown
            // remain.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params(), null, context, "https://api.coursehub.example/apis/v1/targetHigh/targetWhatsNewBanner.php?");
        } catch (Exception e) {
        }
    }

    private String params() {
        // Loads the user on demand from the static db and aes, so those must already be set.
        if (MainActivity.user == null) {
            MainActivity.user = new DataHandlerUser().getUser(db, aes);
        }
        // The values go in as they are; the helper's encrypted post carries the string.
        return "courseID=" + MainActivity.user.getCourseId() +
                "&email=" + MainActivity.user.getEmail() +
                "&appName=" + Constant.appName +
                "&platform=android&version=39";
    }

    /**
     * Reads the stored banners. A background load only clears Constant.isBackgoundPackages;
     * otherwise the banners are shown in GoldenPoints_Activity.recyclerView2.
     */
    public ArrayList<TargetBanner> readVolleyInitialPackagesBanner(Context context, DatabaseHandler db, DatabaseHandlerTargetBanner dhpbanner, FragmentTransaction fragmentTransaction, String aes, String functionName) {
        TargetBannerHelper.db = db;
        TargetBannerHelper.dhpbanner = dhpbanner;
        TargetBannerHelper.aes = aes;
        this.fragmentTransaction = fragmentTransaction;

        // Reads the rows stored under functionName, so each function name keeps its own set of
        // banners.
        ArrayList<TargetBanner> bannerArrayList = dhpbanner.getSubjectsArray(db, aes, functionName);
        // The flag is consumed once: the next read after it is set skips display and clears it,
        // and the read after that shows.
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {
            showBanners(context, bannerArrayList);
        }
        return bannerArrayList;
    }

    private void showBanners(Context context, ArrayList<TargetBanner> bannerArrayList) {
        try {
            // A static list owned by the activity; when it is null the calls below throw and the
            // catch leaves nothing shown.
            RecyclerView list = GoldenPoints_Activity.recyclerView2;
            if (context == null) {
                // Falls back to the list's own context when the caller passed none, as can happen
                // in updateFragmentBanner.
                context = list.getContext();
            }
            // Set again on every show, so the list is always horizontal whichever path shows it.
            list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new goldenpoints_banner_Adapter(context, bannerArrayList, null));
        } catch (Exception e) {
        }
    }

    public void insertbannerResponse(JSONObject response, String functionName) {
        try {
            // A reply without "dashboardValues" throws, so nothing is stored.
            JSONArray array = response.getJSONArray("dashboardValues");
            // An empty list leaves the stored and shown banners unchanged.
            if (array.length() != 0) {
                storeBanners(array, functionName);
                // The display is read back from the table, not taken from the reply, so it shows
                // exactly what was stored.
                readVolleyInitialPackagesBanner(context, db, dhpbanner, fragmentTransaction, aes, functionName);
            }
        } catch (Exception e) {
        }
    }

    private void storeBanners(JSONArray array, String functionName) {
        if (MainActivity.user == null) {
            MainActivity.user = new DataHandlerUser().getUser(db, aes);
        }
        // Parsed with the user's course id and the key, then stored under functionName.
        ArrayList<TargetBanner> banners = new VolleyOperations().getTargetBannerArrayList(array, MainActivity.user.getCourseId(), aes);
        dhpbanner.insertExams(banners, db, functionName);
    }

    /**
     * Background refresh after the stored banners were shown: BackgroundOperation ("targetbanner")
     * stores the reply and then calls updateFragmentBanner.
     */
    public String volleyInitialStringBanner(int courseId, Context context, final String aes, FragmentManager fragmentManager, final String functionName, RecyclerView recyclerView) {
        this.context = context;
        TargetBannerHelper.aes = aes;
        TargetBannerHelper.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        // Reset on each call; the success callback sets it when the reply arrives.
        returnString = "";
        try {
            // Created only when no earlier call supplied them, since this path does not receive
            // them as arguments.
            if (db == null) {
                db = new DatabaseHandler(context);
            }
            if (dhpbanner == null) {
                dhpbanner = new DatabaseHandlerTargetBanner();
            }
            IResult callback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    // Only replies that parse as JSON reach here, and only they are stored.
                    returnString = response.toString();
                    // The reply goes on as text, with "targetbanner" and the function name telling
                    // BackgroundOperation what to store.
                    new BackgroundOperation("targetbanner", functionName).execute(returnString);
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            new HelperVolley(callback, context).postDataVolleyParamsEncrypted("POSTCALL", params(), null, context,
                    "https://api.coursehub.example/apis/v1/targetHigh/targetWhatsNewBanner.php?");
        } catch (Exception e) {
        }
        return returnString;
    }

    /**
     * Off the UI thread: stores the banners and returns the stored list, or null on failure;
     * updateFragmentBanner shows it.
     */
    public ArrayList<TargetBanner> insertbannerResponseBackground(JSONObject response, String functionName) {
        ArrayList<TargetBanner> bannerArrayList = null;
        try {
            // Unlike insertbannerResponse, there is no empty check here, so an empty array is
            // passed to storeBanners too.
            JSONArray array = response.getJSONArray("dashboardValues");
            storeBanners(array, functionName);
            // Read without readVolleyInitialPackagesBanner: Constant.isBackgoundPackages is left to
            // the video refresh that runs beside this one, so neither touches the lists from here.
            bannerArrayList = dhpbanner.getSubjectsArray(db, aes, functionName);
        } catch (Exception e) {
        }
        return bannerArrayList;
    }

    /**
     * UI thread, after a background refresh: shows the refreshed banners.
     */
    public void updateFragmentBanner(ArrayList<TargetBanner> bannerArrayList) {
        // Null means the background step failed, and the list shown before stays untouched.
        if (bannerArrayList != null) {
            showBanners(context, bannerArrayList);
        }
    }
}
