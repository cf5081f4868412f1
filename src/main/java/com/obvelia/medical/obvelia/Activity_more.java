/*
 * Shows the drawer menu list built from the user's profile data, preferring a copy cached in the
 * local database and refreshing it from the server. onCreate loads the stored key, reads the user
 * with it and calls firstfunction. That either shows the cached profile at once and then requests
 * fresh data, or shows a progress bar and only requests. Each successful response is parsed,
 * stored, re-read from the database and handed to setCommonData, which rebuilds the adapter. The
 * background flag makes the cached path send exactly one request.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.adapters.Drawer_Adapter;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;

/**
 * Activity for the drawer menu.
 */

public class Activity_more extends CommonActivity {
    public static String current = "Menu";
    //Bind view with xml
    @BindView(R.id.option_list_View)
    ListView lv;
    Drawer_Adapter adapter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    int colorPrimary, defaultColor;
    SharedPreferences sharedPreferences;
    DataHandlerUser dataHandlerUser;
    DatabaseHandler databaseHandler;
    SharedPreferences.Editor editor;
    Typeface font;
    User user;
    String aes;
    boolean background = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        try {
            font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        } catch (Exception e) {            }
        databaseHandler = new DatabaseHandler(this);
        dataHandlerUser = new DataHandlerUser();
        sharedPreferences = getSharedPreferences("nursing",
                Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = dataHandlerUser.getUser(databaseHandler, aes);
        firstfunction();
    }
    public void firstfunction() {
        MyUserProfileMore myUserProfile = databaseHandler.getMyUserProfile();
        if (myUserProfile == null) {
            progressBar.setVisibility(View.VISIBLE);
            // With no cached profile, the list stays empty until the request succeeds.
            volley();
        } else {
            background = true;
            setCommonData(myUserProfile);
        }
    }
    // request the drawer data from the server
    public void volley() {
        try {
            // Without a user record no request is sent, since the email parameter comes from it.
            if (user != null) {
                IResult iResult = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        insertResponse(response);
                    }
                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // The toast appears only when nothing is listed yet; with cached data on
                        // screen, a failed refresh is silent.
                        if (adapter == null) {
                            Toast.makeText(Activity_more.this, "Unable to load the menu. Please check your connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                HelperVolley helperVolley = new HelperVolley(iResult, this);
                helperVolley.postDataVolleyParamsEncrypted(
                        "POSTCALL", "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=" + 39, null,
                        getApplicationContext(),
                        "https://api.studyapp.example/apis/v1/drawer/drawer.php?");
            }
        } catch (Exception e) {      }
    }
    // response for drawer api.
    public void insertResponse(JSONObject response) {
        try {
            // Hiding the progress bar first means it also goes away when parsing below throws, for
            // example if any of the three arrays is missing from the response; the cache is then
            // left unchanged.
            progressBar.setVisibility(View.GONE);
            VolleyOperations volleyOperations = new VolleyOperations();
            MyUserProfileMore myUserProfile = volleyOperations.getMyUserProfile(response.getJSONArray("MyUserProfileData"), response.getJSONArray("myTabs"), response.getJSONArray("myList"));
            databaseHandler.insertMyUserProfile(myUserProfile);
            // Showing the re-read database copy rather than the parsed object keeps the list in
            // line with what firstfunction would load from cache next time.
            setCommonData(databaseHandler.getMyUserProfile());
        } catch (Exception e) {        }
    }
   // Here we set data to Adapter.
    public void setCommonData(MyUserProfileMore more) {
        adapter = new Drawer_Adapter(more, this, null);
        lv.setAdapter(adapter);
        // Example: with a cached profile, firstfunction sets background true, and this call clears
        // it and requests; the response calls setCommonData again with background false, so no
        // further request follows.
        if (background) {
            background = false;
            volley();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
