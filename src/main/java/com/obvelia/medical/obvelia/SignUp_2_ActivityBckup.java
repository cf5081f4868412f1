/*
 * Runs a sign-up screen where the user enters a mobile number and picks a course, a city and a
 * college from one searchable bottom-sheet list, then asks the server for one-time codes. On start
 * it fetches courses and cities into a display list and a full copy per category; picking a city
 * starts a college fetch for that city's id. The shared CURRENT_MODE (0 course, 1 city, 2 college)
 * tells the search watchers which list to filter and tells onItemClicked which list an adapter
 * position indexes. When the phone field reaches ten characters, a server check can enable the
 * course field and the sign-up button; signUp validates every field and calls getotp, which hands
 * the returned codes to OTPVerify_Activity. A nested JavaScript bridge stores a course number and
 * a phone string from page script in static fields.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.CS;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.SignUpOtherDetails;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUp_2_ActivityBckup extends CommonActivity {

    /**
     * Server ids of the picked course, city and college, written by onItemClicked. They are
     * static, so every instance shares them and they outlive this one; selectedcityid is what
     * getcollegesfromserver sends as cityID.
     */
    public static int selectedcourseid,selectedcityid,selectedcollegeid;
    public static User userForWebView;
    /**
     * Written by WebViewJavaScriptInterface from page script: the parsed course number and the
     * phone text with double quotes removed.
     */
    public static int userForWebViewCourseId;
    public static String userForWebViewPhoneNo = "";

    String emailid;
    InputMethodManager imm;

    Typeface font, font1;
    int SIM_COUNT = 0;
    public LoginHelper loginHelper;
    NetworkConnection nw;
    /**
     * Read once in onCreate from the private "nursing" preferences, falling back to an empty
     * string when there is no AESKey entry.
     */
    String aes;


    /**
     * Static, so the one bar found in onCreate is shown and hidden by every request in this class,
     * the phone check included; when requests overlap, the first to finish hides it.
     */
    public static ProgressBar progressBar;


    EditText search;
    EditText sCollage, sCity, sState, sMobile;
    TextView signUp;
    public ProgressBar progressBar2;
    android.webkit.WebView webView;


    TextView errorMessage;


    ImageView cover;
    RecyclerView sheetList;
    LinearLayout bottom;
    BottomSheetBehavior behavior;
    BottomSheetBehavior.BottomSheetCallback callback;


    ImageView backArrow;

    String fb_name, fb_facebookid, fb_email, fb_image;


    /**
     * Rebuilt each time a picker opens. The search watchers and onItemClicked both act on whatever
     * list it was built with, so mode and adapter must always change together.
     */
    StateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_2_activity);
        // ButterKnife.bind needs the layout to be set first, so it follows setContentView.
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");

            signUp.setTypeface(font1);

        } catch (Exception e) {

        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        loginHelper = new LoginHelper();
        nw = new NetworkConnection(this);
        // JavaScript is turned on so page script can run and reach a bridge object; images load
        // automatically and scrollbars overlay the content.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        SharedPreferences prefs = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = prefs.getString("AESKey", "");


        progressBar = (ProgressBar) findViewById(R.id.progressBar2);


        // The course, city and college pickers start disabled. getotherdetailfromserver enables
        // course and city when its data arrives, and getcollegesfromserver enables college, so no
        // picker opens on a list that is still empty.
        sState.setClickable(false);
        sState.setEnabled(false);
        sCity.setClickable(false);
        sCity.setEnabled(false);
        sCollage.setClickable(false);
        sCollage.setEnabled(false);
        // emailid comes from the launching intent's "emailid" extra and stays null when that extra
        // is missing; getotp sends it unchanged.
        Intent intent = getIntent();
        if (intent != null) {
            emailid = intent.getStringExtra("emailid");
        }



        sState.setClickable(false);
        sState.setEnabled(false);
        // The sign-up button stays disabled until Uniquephone gets back a status other than "1"
        // for the typed number.
        signUp.setClickable(false);
        signUp.setEnabled(false);

        sMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
             // The check fires only when the text is exactly ten characters long. Typing the tenth
             // digit starts a request, and so does deleting from eleven back to ten; lengths 9 or
             // 11 send nothing.
             if(sMobile.getText().toString().length()==10)
             {
                Uniquephone(sMobile.getText().toString());
             }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides a validation message that signUp left behind.
                errorMessage.setVisibility(View.GONE);
            }
        });


        // With a peek height of 0 the collapsed sheet is fully out of view; the pickers expand it,
        // and onItemClicked or a back press collapses it.
        behavior = BottomSheetBehavior.from(bottom);
        behavior.setPeekHeight(0);
        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // 4 is BottomSheetBehavior.STATE_COLLAPSED. On collapse the dimming cover goes
                // away and all three open flags reset, so onBackPressed returns to its normal
                // path. Every other state, dragging included, keeps the cover shown.
                if (newState == 4) {
                    cover.setVisibility(View.GONE);
                    showcourse = showcity = showcollge = false;
                } else {
                    cover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Cover alpha follows the sheet's slide but is capped at 0.80. For example, an
                // offset of 0.95 gives 0.80 while 0.5 stays 0.5, so the screen behind never turns
                // fully opaque.
                float slide = slideOffset >= 0.80 ? 0.80f : slideOffset;
                cover.setAlpha(slide);
            }
        };

        behavior.setBottomSheetCallback(callback);
                // Loads courses and cities once setup is done; only its success callback enables
                // the pickers that were disabled above.
                getotherdetailfromserver();



    }

    /**
     * Each category keeps two lists that hold the same objects. The plain list is what the adapter
     * shows and is filtered in place; the temp list keeps the full server result so that an empty
     * search can restore it.
     */
    ArrayList<SignUpOtherDetails> coursesArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcoursesArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> cityArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcityArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> collegeArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcollegeArrayList = new ArrayList<>();
    /**
     * True while the matching picker sheet is meant to be open; onBackPressed collapses the sheet
     * instead of leaving when any of them is set.
     */
    Boolean showcourse= false,showcity=false,showcollge=false;


    /**
     * Selects which list the sheet shows: 0 for courses, 1 for cities, 2 for colleges. Every
     * search watcher and onItemClicked read it to find the list that an adapter position refers
     * to.
     */
    int CURRENT_MODE = 0;

    /**
     * Opens the course picker with no precondition. The mode is set to 0 before the search box is
     * cleared and the adapter is rebuilt on coursesArrayList, so the next keystroke filters
     * courses.
     */
    public void showStates(View v) {
        showcourse = true;
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


        CURRENT_MODE = 0;
        search.setVisibility(View.VISIBLE);
        // Clearing the text fires any watchers already attached, now with mode 0, and they refill
        // coursesArrayList from its full copy, so the sheet opens unfiltered.
        search.setText("");
        search.setHint("Search Course...");
        errorMessage.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        adapter = new StateAdapter(this, coursesArrayList);
        sheetList.setLayoutManager(new LinearLayoutManager(this));
        sheetList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A new watcher is attached on every call and the earlier ones stay attached. All of them
        // branch on the shared CURRENT_MODE, so each one filters the same active list with the
        // same text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String charText = charSequence.toString();
                if(CURRENT_MODE == 0)
                {
                    // Empty text restores the full list from the temp copy; the notify is skipped
                    // when the server returned nothing.
                    if (charText.equals(""))
                    {
                        coursesArrayList.clear();
                        coursesArrayList.addAll(tempcoursesArrayList);
                        if (coursesArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                    else
                    {
                        // The filter is a case-insensitive substring match that keeps server
                        // order: "nur" keeps "Nursing" and "BSc Nursing" but drops "Pharmacy". The
                        // list is cleared and refilled in place because the adapter holds this
                        // same list object.
                        coursesArrayList.clear();
                        for (int j = 0; j < tempcoursesArrayList.size(); j++)
                        {
                            if(tempcoursesArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                            {
                                coursesArrayList.add(tempcoursesArrayList.get(j));
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                }
                // The city and college branches repeat the course steps on their own list pairs;
                // only the branch that matches CURRENT_MODE changes anything.
                if(CURRENT_MODE == 1)
                {
                    if (charText.equals(""))
                    {
                        cityArrayList.clear();
                        cityArrayList.addAll(tempcityArrayList);
                        if (cityArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                    else
                    {
                        cityArrayList.clear();
                        for (int j = 0; j < tempcityArrayList.size(); j++)
                        {
                            if(tempcityArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                            {
                                cityArrayList.add(tempcityArrayList.get(j));
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                }

                if(CURRENT_MODE == 2)
                {
                    if (charText.equals(""))
                    {
                        collegeArrayList.clear();
                        collegeArrayList.addAll(tempcollegeArrayList);
                        if (collegeArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                    else
                    {
                        collegeArrayList.clear();
                        for (int j = 0; j < tempcollegeArrayList.size(); j++)
                        {
                            if(tempcollegeArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                            {
                                collegeArrayList.add(tempcollegeArrayList.get(j));
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Opens the city picker only after a course is chosen, meaning currentState is not empty;
     * otherwise the course field briefly shows as selected and the sheet stays closed.
     */
    public void showCities(View v) {
        showcity = true;
        search.setVisibility(View.VISIBLE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (currentState.equals("")) {
            sState.setSelected(true);
            // The delayed reset turns the selected state off after 150 ms, giving the course field
            // a short flash.
            sState.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sState.setSelected(false);

                }
            }, 150L);
        } else {
            // The mode is set before setText("") below, so watchers already attached restore the
            // city list rather than another one.
            CURRENT_MODE = 1;
            adapter = new StateAdapter(this, cityArrayList);
            sheetList.setLayoutManager(new LinearLayoutManager(this));
            sheetList.setAdapter(adapter);
            search.setText("");
            search.setHint("Search City...");
            errorMessage.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            adapter.notifyDataSetChanged();

            // The same mode-driven filter watcher as in showStates, added again on each open that
            // succeeds.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String charText = charSequence.toString();
                    if(CURRENT_MODE == 0)
                    {
                        if (charText.equals(""))
                        {
                            coursesArrayList.clear();
                            coursesArrayList.addAll(tempcoursesArrayList);
                            if (coursesArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            coursesArrayList.clear();
                            for (int j = 0; j < tempcoursesArrayList.size(); j++)
                            {
                                if(tempcoursesArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    coursesArrayList.add(tempcoursesArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }
                    if(CURRENT_MODE == 1)
                    {
                        if (charText.equals(""))
                        {
                            cityArrayList.clear();
                            cityArrayList.addAll(tempcityArrayList);
                            if (cityArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            cityArrayList.clear();
                            for (int j = 0; j < tempcityArrayList.size(); j++)
                            {
                                if(tempcityArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    cityArrayList.add(tempcityArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }

                    if(CURRENT_MODE == 2)
                    {
                        if (charText.equals(""))
                        {
                            collegeArrayList.clear();
                            collegeArrayList.addAll(tempcollegeArrayList);
                            if (collegeArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            collegeArrayList.clear();
                            for (int j = 0; j < tempcollegeArrayList.size(); j++)
                            {
                                if(tempcollegeArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    collegeArrayList.add(tempcollegeArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Opens the college picker only when both a course and a city are chosen. With no city, the
     * city field flashes and showcollge is cleared. With no course, the course field flashes and a
     * toast appears. With a course but no city, only the city flash happens and nothing opens,
     * because the else-if needs a city.
     */
    public void showCollege(View v) {
        showcollge = true;
        search.setVisibility(View.VISIBLE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (currentCity.equals("")) {
            sCity.setSelected(true);
            sCity.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sCity.setSelected(false);

                }
            }, 150L);
            showcollge = false;
        }
        if (currentState.equals("")) {
            sState.setSelected(true);
            sState.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sState.setSelected(false);

                }
            }, 150L);
            CS.showSToast(this, "Select a course first");

        } else if (!currentCity.equals("")) {
            // The mode is set before the search is cleared, so existing watchers refill the
            // college list.
            CURRENT_MODE = 2;
            search.setText("");
            search.setHint("Search College...");
            adapter = new StateAdapter(this, collegeArrayList);
            sheetList.setLayoutManager(new LinearLayoutManager(this));
            sheetList.setAdapter(adapter);
            errorMessage.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            adapter.notifyDataSetChanged();

            // Another copy of the mode-driven filter watcher, attached on every open that
            // succeeds.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String charText = charSequence.toString();
                    if(CURRENT_MODE == 0)
                    {
                        if (charText.equals(""))
                        {
                            coursesArrayList.clear();
                            coursesArrayList.addAll(tempcoursesArrayList);
                            if (coursesArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            coursesArrayList.clear();
                            for (int j = 0; j < tempcoursesArrayList.size(); j++)
                            {
                                if(tempcoursesArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    coursesArrayList.add(tempcoursesArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }
                    if(CURRENT_MODE == 1)
                    {
                        if (charText.equals(""))
                        {
                            cityArrayList.clear();
                            cityArrayList.addAll(tempcityArrayList);
                            if (cityArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            cityArrayList.clear();
                            for (int j = 0; j < tempcityArrayList.size(); j++)
                            {
                                if(tempcityArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    cityArrayList.add(tempcityArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }

                    if(CURRENT_MODE == 2)
                    {
                        if (charText.equals(""))
                        {
                            collegeArrayList.clear();
                            collegeArrayList.addAll(tempcollegeArrayList);
                            if (collegeArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {
                            collegeArrayList.clear();
                            for (int j = 0; j < tempcollegeArrayList.size(); j++)
                            {
                                if(tempcollegeArrayList.get(j).getName().toLowerCase().contains(charText.toLowerCase()))
                                {
                                    collegeArrayList.add(tempcollegeArrayList.get(j));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Checks the fields in a fixed order and shows only the first failing message: the phone
     * through verifyPhoneNo, then the course, city and college fields through verifyMobilenum,
     * each with its field passed in. getotp runs only when all of them pass; with no connection
     * nothing is checked and only a toast appears.
     */
    public void signUp() {
        if (nw.isConnectingToInternet()) {

            if (!loginHelper.verifyPhoneNo(sMobile.getText().toString(), sMobile)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(" Please enter a valid mobile number");
            } else if (!loginHelper.verifyMobilenum(sState.getText().toString(), sState)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText("Please Enter Your Course.");
            } else if (!loginHelper.verifyMobilenum(sCity.getText().toString(), sCity)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText("Please Enter Your City");

            }
            else if (!loginHelper.verifyMobilenum(sCollage.getText().toString(), sCollage)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText("Please Enter Your College");

            }  else {
                getotp();

            }
        } else {
            loginHelper.showToast("Please Check Your Internet Connection", this);

        }

    }

    /**
     * Shows a long custom toast from the custom_toast layout, with the message placed in its
     * custom_toast_error_message view; the request error paths in this class report through it.
     */
    public void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_linear_layout));
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_error_message);
        text.setText(message);
        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);

    }

    /**
     * Starts SignUp_Activity with clear-top, so any activities above an existing copy of it are
     * removed, then finishes this one.
     */
    public void signIn() {
        Intent intent = new Intent(this, SignUp_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * While any picker flag is set, back only collapses the sheet; the collapse callback then
     * clears the flags, so the next back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(showcourse)
        {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else if(showcity)
        {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else if(showcollge)
        {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else {

            // Otherwise the default back handling runs first, then SignUp_Activity is started with
            // clear-top and this activity finishes.
            super.onBackPressed();
            Intent intent = new Intent(this, SignUp_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }


    }

    /**
     * Names of the chosen course, city and college. An empty string means nothing has been chosen,
     * and showCities and showCollege test for that before opening.
     */
    String currentState = "", currentCity = "", currentCollege = "";

    /**
     * Called by the adapter with the tapped row's position, which indexes the list for
     * CURRENT_MODE. Because that same list may be filtered, the position matches the row the user
     * saw.
     */
    public void onItemClicked(int position) {
        if (CURRENT_MODE == 0)
        {
            currentState = coursesArrayList.get(position).getName();
            sState.setText(currentState);
            selectedcourseid = coursesArrayList.get(position).getId();
            // Picking a course clears the city name and text but leaves the chosen college, its
            // text and selectedcityid unchanged.
            currentCity = "";
            sCity.setText("");
            showcourse = false;
        }
        else if (CURRENT_MODE == 1) {
            currentCity = cityArrayList.get(position).getName();
            sCity.setText(currentCity);
            selectedcityid = cityArrayList.get(position).getId();
            // A new city empties both college lists before the request, so the picker never shows
            // the previous city's colleges; getcollegesfromserver refills them for the
            // selectedcityid set just above.
            collegeArrayList.clear();
            tempcollegeArrayList.clear();
            getcollegesfromserver();
            currentCollege = "";
            sCollage.setText("");
            showcity = false;

        }

      else  if (CURRENT_MODE == 2) {
            currentCollege = collegeArrayList.get(position).getName();
            sCollage.setText(currentCollege);
            selectedcollegeid = collegeArrayList.get(position).getId();
            showcollge = false;
        }



        // Collapsing fires the state callback, which hides the cover and clears all three flags.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


    /**
     * Posts to the pre-register info endpoint with no parameters and fills the course and city
     * lists from the "courses" and "city" arrays in the JSON reply.
     */
    public void getotherdetailfromserver()
    {
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestName, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                sState.setClickable(true);
                sState.setEnabled(true);
                sCity.setClickable(true);
                sCity.setEnabled(true);
                JSONArray dataArray = null;
                try {
                    // Both arrays must be present. If either is missing, the JSONException skips
                    // all parsing, although the course and city fields were already enabled above.
                    dataArray = response.getJSONArray("courses");
                    JSONArray citydataArray = response.getJSONArray("city");
                    // Each array is parsed in its own try, so a bad city entry cannot drop the
                    // courses. A bad entry still stops the rest of its own array and keeps the
                    // entries parsed before it. Ids arrive as strings and go through
                    // Integer.parseInt.
                    try {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);

                            SignUpOtherDetails signUpOtherDetails = new SignUpOtherDetails();
                            signUpOtherDetails.setId(Integer.parseInt(jsonObject.getString("id")));
                            signUpOtherDetails.setName(jsonObject.getString("name"));
                            signUpOtherDetails.setImage(jsonObject.getString("image"));
                            signUpOtherDetails.setOrderBy(jsonObject.getInt("orderBy"));
                            signUpOtherDetails.setIsActive(jsonObject.getString("isActive"));

                            // The same object goes into both lists, so filtering the display list
                            // never removes entries from the full copy.
                            coursesArrayList.add(signUpOtherDetails);
                            tempcoursesArrayList.add(signUpOtherDetails);
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        for (int i = 0; i < citydataArray.length(); i++) {
                            JSONObject jsonObject = citydataArray.getJSONObject(i);

                            SignUpOtherDetails signUpOtherDetails = new SignUpOtherDetails();
                            signUpOtherDetails.setId(Integer.parseInt(jsonObject.getString("id")));
                            signUpOtherDetails.setName(jsonObject.getString("name"));
                            signUpOtherDetails.setCourseID(jsonObject.getString("courseID"));
                            signUpOtherDetails.setIsActive(jsonObject.getString("isActive"));

                            cityArrayList.add(signUpOtherDetails);
                            tempcityArrayList.add(signUpOtherDetails);
                        }
                    } catch (Exception e) {

                    }

                } catch (JSONException ignored) {
                }


            }

            @Override
            public void notifyError(String requestName, VolleyError error) {
                Log.d("error", "Volley requester " + requestName);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
                progressBar.setVisibility(View.GONE);
                // On failure the pickers stay disabled; the toast asks the user to try again, but
                // nothing here retries the request.
                showToast("Unable to load details. Please try again.");
            }
        };
        HelperVolley volley = new HelperVolley(mResultCallback, this);

        try {
            String url = "https://signup.example/apis/v1/user/preRegisterInfo.php?";
            volley.postDataVolleyParamsEncrypted("POSTCALL", null, null, this, url);
        } catch (Exception ignored) {
        }


    }

    /**
     * Fetches colleges for selectedcityid, sent as cityID, and appends them to both college lists.
     * The caller empties those lists first, so repeated city picks don't pile up entries.
     */
    public void  getcollegesfromserver()
    {
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestName, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                // The college field becomes usable on any success, even when the "colleges" array
                // is missing or empty.
                sCollage.setClickable(true);
                sCollage.setEnabled(true);

                JSONArray dataArray = null;
                try {
                    dataArray = response.getJSONArray("colleges");
                    try {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);

                            SignUpOtherDetails signUpOtherDetails = new SignUpOtherDetails();
                            signUpOtherDetails.setId(Integer.parseInt(jsonObject.getString("id")));
                            signUpOtherDetails.setName(jsonObject.getString("name"));
                            signUpOtherDetails.setCityID(jsonObject.getString("cityID"));
                            signUpOtherDetails.setIsActive(jsonObject.getString("isActive"));

                            collegeArrayList.add(signUpOtherDetails);
                            tempcollegeArrayList.add(signUpOtherDetails);
                        }
                    } catch (Exception ignored) {
                    }

                } catch (JSONException ignored) {
                }


            }

            // Errors are only logged: the progress bar stays visible and the college field keeps
            // whatever enabled state it had before.
            @Override
            public void notifyError(String requestName, VolleyError error) {
                Log.d("error", "Volley requester " + requestName);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
            }
        };
        HelperVolley volley = new HelperVolley(mResultCallback, this);

        try {
            String url = "https://signup.example/apis/v1/user/getCollegesByCity.php?";
            volley.postDataVolleyParamsEncrypted("POSTCALL","cityID="+selectedcityid, null, this, url);
        } catch (Exception ignored) {
        }


    }

    /**
     * Requests codes for the stored email and the typed phone. On success it opens
     * OTPVerify_Activity with both values plus the returned emailOtp and phoneOtp. NEW_TASK
     * together with CLEAR_TASK clears the current task, so back from the code screen does not come
     * back here.
     */
    public void getotp() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestName, JSONObject response) {

                try {

                    Intent intent = new Intent(SignUp_2_ActivityBckup.this, OTPVerify_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("emailid", emailid);
                    intent.putExtra("phone", sMobile.getText().toString());
                    // A reply that lacks either key throws before startActivity and ends in the
                    // catch block's toast.
                    intent.putExtra("email_otp", response.getString("emailOtp"));
                    intent.putExtra("phone_otp", response.getString("phoneOtp"));
                    startActivity(intent);


                } catch (Exception e) {
                    showToast("Something went wrong. Please try again.");
                }


            }

            @Override
            public void notifyError(String requestName, VolleyError error) {
                showToast("Something went wrong. Please try again.");
            }
        };


        HelperVolley volley = new HelperVolley(mResultCallback, this);

        try {
            String url = "https://signup.example/apis/v1/user/register-otp.php?";
            volley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + emailid + "&phone=" + sMobile.getText().toString(), null, this, url);
        } catch (Exception ignored) {

        }
    }

    /**
     * Asks the server about the phone number. Status "1" disables the course field and shows the
     * server's message; any other status enables the course field and the sign-up button. A reply
     * with no status leaves both as they were.
     */
    public void Uniquephone(String phonenumber)
    {
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestName, JSONObject response) {
              progressBar.setVisibility(View.GONE);
                try {
                    if (response.getString("status").equals("1")) {
                        sState.setClickable(false);
                        sState.setEnabled(false);
                        showToast(response.getString("message"));

                    }
                    else
                    {
                        sState.setClickable(true);
                        sState.setEnabled(true);
                        signUp.setClickable(true);
                        signUp.setEnabled(true);
                    }

                } catch (JSONException e) {

                }

            }

            @Override
            public void notifyError(String requestName, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                showToast("Something went wrong. Please try again.");
            }
        };

        // The application context is used both for the helper and for the request.
        HelperVolley volley = new HelperVolley(mResultCallback, getApplicationContext());


        try {
            String url = "https://signup.example/apis/v1/user/uniquePhone.php?";
            volley.postDataVolleyParamsEncrypted("POSTCALL", "phone=" + phonenumber, null, getApplicationContext(), url);
        } catch (Exception ignored) {
        }
    }

    /**
     * Row adapter over whichever list it receives. It keeps a reference to that list, not a copy,
     * so in-place filtering shows up after notifyDataSetChanged.
     */
    public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateHolder> {

        ArrayList<SignUpOtherDetails> items;
        SignUp_2_ActivityBckup activity;

        /**
         * The first argument is cast to this activity type; passing any other object throws
         * ClassCastException.
         */
        public StateAdapter(Object sign_up_activity, ArrayList<SignUpOtherDetails> cityArrayList) {
            this.items = cityArrayList;
            activity = (SignUp_2_ActivityBckup) sign_up_activity;
        }

        @Override
        public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_list_item, parent, false);
            return new StateHolder(view);
        }

        @Override
        public void onBindViewHolder(StateHolder holder, int position) {
            holder.textView.setText(items.get(position).getName());
            // Only rows whose isActive is exactly "1" can be tapped; all other rows are disabled
            // and drawn in the lighter grey.
            if(items.get(position).getIsActive().equals("1"))
            {
                holder.textView.setClickable(true);
                holder.textView.setEnabled(true);
                holder.textView.setTextColor(Color.parseColor("#757575"));
            }
            else
            {
                holder.textView.setClickable(false);
                holder.textView.setEnabled(false);
                holder.textView.setTextColor(Color.parseColor("#9D9D9E"));
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class StateHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public StateHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.stateName);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's current place in the list, so
                        // onItemClicked reads the same entry the row shows.
                        activity.onItemClicked(getAdapterPosition());
                    }
                });
            }
        }
    }

    public class WebViewJavaScriptInterface {

        Context context;
        public WebViewJavaScriptInterface(Context context)
        {
            this.context=context;
        }
        @JavascriptInterface
        public void receiveCourse(String course)
        {
            // Double quotes are stripped before parsing, so a quoted "12" becomes 12; text that is
            // not a number is ignored and the earlier value is kept.
            String courseNew=course.replace("\"","");
            try
            {
                userForWebViewCourseId=Integer.parseInt(courseNew);
            }
            catch (Exception e)
            {

            }
        }
        @JavascriptInterface
        public void receivePhone(String phone)
        {
            // Stored as received minus its double quotes; no format check is made here.
            userForWebViewPhoneNo=phone.replace("\"","");

        }

        @JavascriptInterface
        public void hello(String msg) {
        }
        @JavascriptInterface
        public void makeToast(String msg, boolean lengthLong) {
            // lengthLong chooses LENGTH_LONG over LENGTH_SHORT, and the toast uses the context
            // given to the constructor.
            Toast.makeText(context, msg, (lengthLong? Toast.LENGTH_LONG:Toast.LENGTH_SHORT)).show();
        }
    }




}
