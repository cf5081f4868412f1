/*
 * Collects a mobile number plus state, course, city and college choices, then requests
 * verification codes and opens OTPVerify_Activity. onCreate fetches the state and course lists.
 * Picking a state through onItemClicked fetches its cities, and picking a city fetches its
 * colleges, so the lists must be filled in that order. One bottom sheet and one RecyclerView serve
 * all four lists, and CURRENT_MODE tells the search filter and onItemClicked which list pair is
 * live. Choices land in the static selected...id strings, where a single space means unset; signUp
 * checks these before getotp posts the email and phone.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.CS;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.SignUpOtherDetails;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's views, list data and picks live in this activity's fields, and the listeners,
 * adapter and server callbacks all read and write them directly.
 */
public class SignUp_2_Activity extends CommonActivity {

    /**
     * signUp checks this before any validation; with no connection signUp only shows a toast and
     * checks nothing else.
     */
    NetworkConnection nw;
    /**
     * Read from the launching intent's "emailid" extra and stays null if that extra is absent. It
     * is forwarded both in the OTP request body and to OTPVerify_Activity.
     */
    String emailid;
    String aes;
    InputMethodManager imm;
    Typeface font1;

    @BindView(R.id.signUp)
    TextView signUp;
    String fb_image, fb_name,fb_facebookid,fb_email;

    @BindView(R.id.show)
    LinearLayout bottom;
    /**
     * Drives the one sheet that shows whichever list CURRENT_MODE selects. onBackPressed reads its
     * state to decide whether back closes the sheet or leaves the screen.
     */
    BottomSheetBehavior behavior;

    /**
     * Kept in a field so the same callback object is the one registered on the sheet; it keeps the
     * dimming cover in step with the sheet's position.
     */
    BottomSheetBehavior.BottomSheetCallback callback;
    @BindView(R.id.sheetlist)
    RecyclerView sheetList;

    /**
     * Supplies the phone and course checks used by signUp and the toast shown when there is no
     * connection.
     */
    public LoginHelper loginHelper;

    @BindView(R.id.error_txt)
    TextView errorMessage;

    /**
     * Dimming layer behind the sheet: visible whenever the sheet is not collapsed, with its alpha
     * following the slide offset.
     */
    @BindView(R.id.cover)
    ImageView cover;

    ImageView backArrow;

    @BindView(R.id.sCity)
    EditText sCity;

    @BindView(R.id.sCityOther)
    EditText sCityOther;

    @BindView(R.id.sCollage)
    EditText sCollage;

    @BindView(R.id.sCollageother)
    EditText sCollageother;

    @BindView(R.id.sCourse)
    EditText sCourse;

    @BindView(R.id.sMobile)
    EditText sMobile;

    @BindView(R.id.sState)
    EditText sState;

    @BindView(R.id.sStateOther)
    EditText sStateOther;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.webView)
    WebView webView;

    public ProgressBar progressBar2;

    /**
     * Replaced by each show method with an adapter bound to that mode's visible list. The search
     * watchers call notifyDataSetChanged on whichever adapter is current when they run, not the
     * one that existed when they were attached.
     */
    StateAdapter adapter;

    /**
     * Lists come in pairs. The plain list is the one bound to the adapter and is rebuilt in place
     * by search filtering, while the temp list keeps the full server result to filter from. The
     * fetch callbacks fill both together, because an empty search restores the plain list from the
     * temp one.
     */
    ArrayList<SignUpOtherDetails> stateArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempstateArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> coursesArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcoursesArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> cityArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcityArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> collegeArrayList = new ArrayList<>();
    ArrayList<SignUpOtherDetails> tempcollegeArrayList = new ArrayList<>();

    // track which bottom sheet list is open, so back can close it
    Boolean showstate = false;
    Boolean showcourse = false;
    Boolean showcity = false;
    Boolean showcollge = false;

    /**
     * A single space means no choice yet. signUp compares against exactly " ", so an empty string
     * would count as chosen. Each holds either the list item's numeric id as text or the trimmed
     * text typed into the matching Other field. Being static, the values outlive this activity
     * instance; onCreate resets all four only on a fresh start.
     */
    public static String selectedstateid = " ";
    public static String selectedcourseid = " ";
    public static String selectedcityid = " ";
    public static String selectedcollegeid = " ";
    /**
     * These three are written by WebViewJavaScriptInterface when page script calls receivePhone or
     * receiveCourse.
     */
    public static String userForWebViewPhoneNo = "";
    public static int userForWebViewCourseId = 0;
    public static User userForWebView = null;


    /**
     * Static and shared by every fetch. Each request shows it before sending, and the success
     * callbacks hide it.
     */
    public static ProgressBar progressBar;

    int SIM_COUNT = 0;
    /**
     * Selects which list pair the search watchers filter and which list onItemClicked indexes.
     * Each show method sets it before clearing the search box so that the clear acts on the right
     * list.
     */
    int CURRENT_MODE = 0;

    Typeface font;


    /**
     * Binds views, wires the text watchers and the bottom sheet, and then starts the state and
     * course fetch as the last step, so the views and lists that fetch fills already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_2_activity);
        ButterKnife.bind(this);

        // savedInstanceState is null only on a fresh launch. On recreation the static ids keep the
        // earlier choices, but the current name fields and the lists start empty again.
        if (savedInstanceState == null) {
            selectedstateid = " ";
            selectedcourseid = " ";
            selectedcityid = " ";
            selectedcollegeid = " ";
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // A missing font asset throws here. The exception is swallowed, and signUp keeps the
        // default typeface whenever the second font cannot be loaded.
        try {
            font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            signUp.setTypeface(font1);

        } catch (Exception ignored) {

        }

        // The same view is looked up again further down; both assignments give the static field
        // the same ProgressBar.
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        loginHelper = new LoginHelper();

        nw = new NetworkConnection(SignUp_2_Activity.this);

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be enabled for page script to call any method marked
        // @JavascriptInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Read from the "nursing" preferences under "AESKey", with "" as the default when the key
        // is absent.
        SharedPreferences prefs = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = prefs.getString("AESKey", "");

        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        // City and college stay disabled until their lists arrive. getotherdetailfromserver and
        // getcollegesfromserver enable them in their success callbacks.
        sCity.setClickable(false);
        sCity.setEnabled(false);
        sCollage.setClickable(false);
        sCollage.setEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when "emailid" is missing, and that null is sent as-is
            // in the OTP request.
            emailid = intent.getStringExtra("emailid");
        }

        // The sign-up button starts disabled. It becomes enabled only when Uniquephone gets a
        // reply whose status is anything other than "1".
        signUp.setClickable(false);
        signUp.setEnabled(false);

        sMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires the uniqueness check each time the text is exactly 10 characters long, for
                // example on typing the tenth digit, or on deleting back to ten from eleven. Nine
                // or eleven characters send nothing.
                String s1 = sMobile.getText().toString();
                if (s1.length() == 10) {
                    String phone = sMobile.getText().toString();
                    Uniquephone(phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the number hides a validation error that is being shown.
                errorMessage.setVisibility(View.GONE);
            }
        });

        sStateOther .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // While the Other state field has text, that trimmed text becomes selectedstateid,
                // so a typed name such as "Foo" is sent in place of a numeric id. Emptying the
                // field leaves the last value in place rather than restoring " ".
                if(sStateOther .getText().toString().length() != 0) {

                    errorMessage.setVisibility(View.GONE);
                    selectedstateid = sStateOther.getText().toString().trim();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                errorMessage.setVisibility(View.GONE);

            }
        });

        sCityOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Same rule for the city: non-blank typed text becomes selectedcityid, and
                // emptying the field keeps the previous value.
                if(sCityOther.getText().toString().length() != 0) {

                    errorMessage.setVisibility(View.GONE);
                    selectedcityid = sCityOther.getText().toString().trim();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                errorMessage.setVisibility(View.GONE);

            }
        });

        sCollageother.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Same rule for the college: non-blank typed text becomes selectedcollegeid, and
                // emptying the field keeps the previous value.
                if(sCollageother.getText().toString().length() != 0) {

                    errorMessage.setVisibility(View.GONE);
                    selectedcollegeid =  sCollageother.getText().toString().trim();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                errorMessage.setVisibility(View.GONE);

            }
        });


        // bottom sheet
        behavior = BottomSheetBehavior.from(bottom);

        // A peek height of 0 makes the collapsed state fully hidden rather than a visible strip,
        // so collapsed means no list is on screen.
        behavior.setPeekHeight(0);

        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state other than collapsed (dragging, settling, expanded) keeps the cover
                // visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    cover.setVisibility(View.GONE);
                } else {
                    cover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // Alpha is capped at 0.8 so the form never vanishes behind the cover: an offset of
                // 0.95 gives 0.8, while 0.5 stays 0.5.
                if (slideOffset >= 0.8)
                    slideOffset = (float) 0.8;
                cover.setAlpha(slideOffset);

            }

        };

        behavior.setBottomSheetCallback(callback);

        // Until this reply arrives, the state and course sheets open empty.
        getstatefromserver();


    }

    /**
     * Opens the sheet on the state list. CURRENT_MODE is set before search.setText(""), so any
     * watchers already attached to search see mode 3 when that clear fires and refill
     * stateArrayList from its full copy.
     */
    public void showState(View view) {

         showstate = true;
        // Hides the keyboard opened by whichever field was being edited, so it does not cover the
        // sheet.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // 2 for college
        // 1 for city
        // 0 for course
        // 3 for state

        CURRENT_MODE = 3;

        search.setVisibility(View.VISIBLE);


        search.setText("");
        search.setHint("Search State...");
        errorMessage.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // A fresh adapter is bound to stateArrayList itself, so the in-place filtering below shows
        // up after notifyDataSetChanged.
        adapter = new StateAdapter(this, stateArrayList); // for state
        sheetList.setLayoutManager(new LinearLayoutManager(this));
        sheetList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Reopening the state list puts city and college back on their list fields. onItemClicked
        // shows the Other fields again if "Other" is picked.
        sCity.setVisibility(View.VISIBLE);
        sCityOther.setVisibility(View.GONE);
        sCollageother.setVisibility(View.GONE);
        sCollage.setVisibility(View.VISIBLE);

        // Each call attaches one more watcher to search, and the earlier ones stay attached. A
        // single keystroke therefore runs every attached watcher, and each one filters the list of
        // the current mode.
        search.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int b, int c) {

                // Every branch reads CURRENT_MODE at the moment the text changes, not the mode in
                // force when the watcher was added, so a watcher attached from one sheet also
                // serves the others.
                String cS = charSequence.toString();


                if (CURRENT_MODE == 0) {
                    // Empty text restores the full list from the temp copy. The notify is skipped
                    // when that copy is itself empty.
                    if (cS.equals("")) {

                        coursesArrayList.clear();
                        coursesArrayList.addAll(tempcoursesArrayList);

                        if (coursesArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        coursesArrayList.clear();

                        // Case-insensitive substring match against the full copy. For example,
                        // "nur" keeps "Nursing" and "BNUR" but drops "Pharmacy".
                        for (int i = 0; i < tempcoursesArrayList.size(); i++) {

                            if (tempcoursesArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                coursesArrayList.add(tempcoursesArrayList.get(i));
                            }
                        }

                        // The list was rebuilt in place, so the adapter bound to it only needs to
                        // be told to redraw.
                        adapter.notifyDataSetChanged();
                    }
                }

                if (CURRENT_MODE == 1) {
                    if (cS.equals("")) {

                        cityArrayList.clear();
                        cityArrayList.addAll(tempcityArrayList);

                        if (cityArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        cityArrayList.clear();

                        for (int i = 0; i < tempcityArrayList.size(); i++) {

                            if (tempcityArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                cityArrayList.add(tempcityArrayList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

                if (CURRENT_MODE == 2) {
                    if (cS.equals("")) {

                        collegeArrayList.clear();
                        collegeArrayList.addAll(tempcollegeArrayList);

                        if (collegeArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        collegeArrayList.clear();

                        for (int i = 0; i < tempcollegeArrayList.size(); i++) {

                            if (tempcollegeArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                collegeArrayList.add(tempcollegeArrayList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }


                // This is the branch that is live while the state sheet is open, because showState
                // set mode 3.
                if (CURRENT_MODE == 3) {
                    if (cS.equals("")) {

                        stateArrayList.clear();
                        stateArrayList.addAll(tempstateArrayList);

                        if (stateArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        stateArrayList.clear();

                        for (int i = 0; i < tempstateArrayList.size(); i++) {

                            if (tempstateArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                stateArrayList.add(tempstateArrayList.get(i));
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
     * Same flow as showState, but for mode 0 over coursesArrayList. It leaves the city and college
     * field visibility untouched, since the course does not depend on location.
     */
    public void showCourse(View view) {

        showcourse = true;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // 2 for college
        // 1 for city
        // 0 for course
        // 3 for state

        CURRENT_MODE = 0;

        search.setVisibility(View.VISIBLE);
        // The clear runs after mode 0 is set, so already attached watchers refill coursesArrayList
        // from tempcoursesArrayList.
        search.setText("");
        search.setHint("Search Course...");
        errorMessage.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        adapter = new StateAdapter(this, coursesArrayList); // for course
        sheetList.setLayoutManager(new LinearLayoutManager(this));
        sheetList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Another identical watcher is attached. It filters by mode exactly as the one in
        // showState does.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int b, int c) {

                String cS = charSequence.toString();

                if (CURRENT_MODE == 0) {
                    if (cS.equals("")) {

                        coursesArrayList.clear();
                        coursesArrayList.addAll(tempcoursesArrayList);

                        if (coursesArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        coursesArrayList.clear();

                        for (int i = 0; i < tempcoursesArrayList.size(); i++) {

                            if (tempcoursesArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                coursesArrayList.add(tempcoursesArrayList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

                if (CURRENT_MODE == 1) {
                    if (cS.equals("")) {

                        cityArrayList.clear();
                        cityArrayList.addAll(tempcityArrayList);

                        if (cityArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        cityArrayList.clear();

                        for (int i = 0; i < tempcityArrayList.size(); i++) {

                            if (tempcityArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                cityArrayList.add(tempcityArrayList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

                if (CURRENT_MODE == 2) {
                    if (cS.equals("")) {

                        collegeArrayList.clear();
                        collegeArrayList.addAll(tempcollegeArrayList);

                        if (collegeArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        collegeArrayList.clear();

                        for (int i = 0; i < tempcollegeArrayList.size(); i++) {

                            if (tempcollegeArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                collegeArrayList.add(tempcollegeArrayList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }


                if (CURRENT_MODE == 3) {
                    if (cS.equals("")) {

                        stateArrayList.clear();
                        stateArrayList.addAll(tempstateArrayList);

                        if (stateArrayList.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        stateArrayList.clear();

                        for (int i = 0; i < tempstateArrayList.size(); i++) {

                            if (tempstateArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                stateArrayList.add(tempstateArrayList.get(i));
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
     * Refuses to open until a state is chosen: with currentState empty, it only flashes sState's
     * selected look for 150 ms. showcity is set before that check, so it is true even when the
     * sheet stays shut; onBackPressed clears it once it sees the sheet collapsed.
     */
    public void showCities(View view) {

        showcity = true;


        search.setVisibility(View.VISIBLE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Opening the city list puts the college input back on its list field.
        sCollageother .setVisibility(View.GONE);
        sCollage .setVisibility(View.VISIBLE);

        if (currentState.equals("")) {

            sState.setSelected(true);

            // The view is deselected after 150 ms, so the highlight is a brief cue rather than a
            // lasting state.
            sState.postDelayed(new Runnable() {

                @Override
                public void run() {

                    sState.setSelected(false);

                }

            }, 150);

        } else {

            // The mode is set before the adapter swap and the search clear, so the clear's
            // watchers refill cityArrayList rather than another list.
            CURRENT_MODE = 1;
            if (adapter != null) {
                adapter = null;
            }

            adapter = new StateAdapter(this, cityArrayList); // for City
            sheetList.setLayoutManager(new LinearLayoutManager(this));
            sheetList.setAdapter(adapter);

            search.setText("");
            search.setHint("Search City...");
            errorMessage.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            adapter.notifyDataSetChanged();

            // Attaches yet another mode-driven watcher, the same as in the other show methods.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int b, int c) {

                    String cS = charSequence.toString();

                    if (CURRENT_MODE == 0) {
                        if (cS.equals("")) {

                            coursesArrayList.clear();
                            coursesArrayList.addAll(tempcoursesArrayList);

                            if (coursesArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            coursesArrayList.clear();

                            for (int i = 0; i < tempcoursesArrayList.size(); i++) {

                                if (tempcoursesArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    coursesArrayList.add(tempcoursesArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (CURRENT_MODE == 1) {
                        if (cS.equals("")) {

                            cityArrayList.clear();
                            cityArrayList.addAll(tempcityArrayList);

                            if (cityArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            cityArrayList.clear();

                            for (int i = 0; i < tempcityArrayList.size(); i++) {

                                if (tempcityArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    cityArrayList.add(tempcityArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (CURRENT_MODE == 2) {
                        if (cS.equals("")) {

                            collegeArrayList.clear();
                            collegeArrayList.addAll(tempcollegeArrayList);

                            if (collegeArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            collegeArrayList.clear();

                            for (int i = 0; i < tempcollegeArrayList.size(); i++) {

                                if (tempcollegeArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    collegeArrayList.add(tempcollegeArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }


                    if (CURRENT_MODE == 3) {
                        if (cS.equals("")) {

                            stateArrayList.clear();
                            stateArrayList.addAll(tempstateArrayList);

                            if (stateArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            stateArrayList.clear();

                            for (int i = 0; i < tempstateArrayList.size(); i++) {

                                if (tempstateArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    stateArrayList.add(tempstateArrayList.get(i));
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
     * Opens the college list only once both a state and a city are named. A missing city flashes
     * sCity; a missing state flashes sState and shows a toast, and both can flash together.
     * Choosing "Other" as the city sets currentCity to "Other", which counts as chosen here.
     */
    public void showCollege(View view) {

        showcollge = true;

        search.setVisibility(View.VISIBLE);


        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        if (currentCity.equals("")) {

            sCity.setSelected(true);

            sCity.postDelayed(new Runnable() {

                @Override
                public void run() {

                    sCity.setSelected(false);

                }

            }, 150);

        }

        // The state check decides whether the sheet opens. The city check above only adds its
        // flash and never shows the toast.
        if (currentState.equals("")) {

            sState.setSelected(true);

            sState.postDelayed(new Runnable() {

                @Override
                public void run() {

                    sState.setSelected(false);

                }

            }, 150);

            CS.showSToast(SignUp_2_Activity.this, "Select a state first");

        } else if (!currentCity.equals("")) {

            // The mode is set first, so clearing search refills collegeArrayList from its full
            // copy.
            CURRENT_MODE = 2;

            search.setText("");
            search.setHint("Search College...");
            adapter = new StateAdapter(this, collegeArrayList); // for college
            sheetList.setLayoutManager(new LinearLayoutManager(this));
            sheetList.setAdapter(adapter);
            errorMessage.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            adapter.notifyDataSetChanged();

            // Attaches another mode-driven watcher, the same as in the other show methods.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int b, int c) {

                    String cS = charSequence.toString();

                    if (CURRENT_MODE == 0) {
                        if (cS.equals("")) {

                            coursesArrayList.clear();
                            coursesArrayList.addAll(tempcoursesArrayList);

                            if (coursesArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            coursesArrayList.clear();

                            for (int i = 0; i < tempcoursesArrayList.size(); i++) {

                                if (tempcoursesArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    coursesArrayList.add(tempcoursesArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (CURRENT_MODE == 1) {
                        if (cS.equals("")) {

                            cityArrayList.clear();
                            cityArrayList.addAll(tempcityArrayList);

                            if (cityArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            cityArrayList.clear();

                            for (int i = 0; i < tempcityArrayList.size(); i++) {

                                if (tempcityArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    cityArrayList.add(tempcityArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (CURRENT_MODE == 2) {
                        if (cS.equals("")) {

                            collegeArrayList.clear();
                            collegeArrayList.addAll(tempcollegeArrayList);

                            if (collegeArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            collegeArrayList.clear();

                            for (int i = 0; i < tempcollegeArrayList.size(); i++) {

                                if (tempcollegeArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    collegeArrayList.add(tempcollegeArrayList.get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }


                    if (CURRENT_MODE == 3) {
                        if (cS.equals("")) {

                            stateArrayList.clear();
                            stateArrayList.addAll(tempstateArrayList);

                            if (stateArrayList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            stateArrayList.clear();

                            for (int i = 0; i < tempstateArrayList.size(); i++) {

                                if (tempstateArrayList.get(i).getName().toLowerCase().contains(cS.toLowerCase())) {
                                    stateArrayList.add(tempstateArrayList.get(i));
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
     * Only delegates. This screen handles no request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Validates in a fixed order and shows only the first failure in errorMessage: connection,
     * phone, state, course, city, college. getotp runs only when all of them pass. State, city and
     * college are judged by their selected ids against the " " sentinel. The course is judged by
     * sCourse's text through loginHelper.verifyMobilenum, not by selectedcourseid.
     */
    public void signUp() {

        if (nw.isConnectingToInternet()) {

            Boolean phoneNo = loginHelper.verifyPhoneNo(sMobile.getText().toString(), sMobile);

            if (phoneNo) {

                // An id set from an Other field counts as chosen; for example, typed text "Foo"
                // gives selectedstateid "Foo", which passes this check.
                if (!selectedstateid.equals(" ")) {

                    Boolean mobileno = loginHelper.verifyMobilenum(sCourse.getText().toString(), sCourse);

                    if (mobileno) {

                            if (!selectedcityid.equals(" ")) {

                                    if (!selectedcollegeid.equals(" ")) {

                                            getotp();

                                    } else {
                                        errorMessage.setVisibility(View.VISIBLE);
                                        errorMessage.setText("Please Enter Your College");
                                    }

                            } else {

                                errorMessage.setVisibility(View.VISIBLE);
                                errorMessage.setText("Please Enter Your City");
                            }

                    } else {

                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText("Please Enter Your Course.");
                    }

                } else {
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText("Please Enter Your State.");
                }
            } else {

                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(" Please enter a valid mobile number");

            }

        } else {
            loginHelper.showToast("Please Check Your Internet Connection", SignUp_2_Activity.this);

        }

    }


    /**
     * Shows msg in the custom_toast layout for Toast.LENGTH_LONG. It is used for server messages
     * and request failures.
     */
    public void showToast(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_linear_layout));
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_error_message);
        text.setText(msg);
        Toast toast = new Toast(SignUp_2_Activity.this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Returns to SignUp_Activity with NEW_TASK and CLEAR_TOP, then finishes this screen so that
     * back does not come here again.
     */
    public void signIn() {
        Intent i = new Intent(SignUp_2_Activity.this, SignUp_Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Back closes an open sheet first, and leaves the screen only when no sheet flag remains set.
     */
    @Override
    public void onBackPressed() {

        // A collapsed sheet means no list is showing, so any flag left set (for example by
        // showCities declining to open) is cleared and back falls through to leaving the screen.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            showstate = false;
            showcourse = false;
            showcity = false;
            showcollge = false;
        }

        if(showstate) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if(showcourse) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if(showcity) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if(showcollge) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            // Leaving goes to SignUp_Activity the same way signIn does, after the default back
            // handling has run.
            super.onBackPressed();
            Intent i = new Intent(SignUp_2_Activity.this, SignUp_Activity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        }
    }

    /**
     * Names of the current picks, with "" meaning none. showCities and showCollege gate on these,
     * and onItemClicked empties the downstream names whenever an upstream pick changes.
     */
    String currentState = "";

    String currentCourse = "";

    String currentCity = "";

    String currentCollege = "";

    /**
     * Returns the Other field's trimmed text only when that field is visible and not blank;
     * otherwise it returns the " " sentinel. For example, a visible field holding "  Foo " yields
     * "Foo", while the same field hidden (GONE) yields " ", so signUp asks for that value again.
     */
    private String otherText(EditText field) {
        String text = field.getText().toString().trim();
        return field.getVisibility() == View.VISIBLE && !text.isEmpty() ? text : " ";
    }


    /**
     * Applies a tap at position in the list bound for CURRENT_MODE, so the adapter's list and the
     * mode must match. The position indexes the filtered visible list, not the temp copy. Every
     * branch ends by collapsing the sheet.
     */
    public void onItemClicked(int position) {

        if (CURRENT_MODE == 0) {

           currentCourse = coursesArrayList.get(position).getName();
            sCourse.setText(currentCourse);
            // The course id is stored as text, the same way as the other ids, but signUp validates
            // the course through sCourse's text instead.
            selectedcourseid = String.valueOf(coursesArrayList.get(position).getId());
            showcourse = false;
        } else if (CURRENT_MODE == 1) {

            currentCity = cityArrayList.get(position).getName();

            // "Other" is matched by exact name. It swaps the city and college list fields for
            // free-text ones and takes any text already typed as the city id, without fetching
            // colleges.
            if(currentCity.equals("Other")) {

                sCityOther.setVisibility(View.VISIBLE);
                sCity.setVisibility(View.GONE);

                if(!sCityOther.getText().toString().trim().isEmpty()) {

                    errorMessage.setVisibility(View.GONE);
                    selectedcityid = sCityOther.getText().toString().trim();

                }

                sCollageother.setVisibility(View.VISIBLE);
                sCollage.setVisibility(View.GONE);
            }else {
                sCityOther.setVisibility(View.GONE);
                sCity.setVisibility(View.VISIBLE);

                sCollageother.setVisibility(View.GONE);
                sCollage.setVisibility(View.VISIBLE);

                sCity.setText(currentCity);
                // A listed city empties both college lists before the fetch, so the sheet cannot
                // show the previous city's colleges while the reply is pending.
                selectedcityid = String.valueOf(cityArrayList.get(position).getId());
                collegeArrayList.clear();
                tempcollegeArrayList.clear();
                getcollegesfromserver();
            }

            // A new city always drops the college pick: selectedcollegeid becomes " " unless the
            // Other college field is visible and filled, as it is after choosing an "Other" city.
            currentCollege = "";
            sCollage.setText(currentCollege);
            selectedcollegeid = otherText(sCollageother);
            showcity = false;


        } else if (CURRENT_MODE == 2) {

            currentCollege = collegeArrayList.get(position).getName();

            // An "Other" college only switches to the free-text field. Its id comes from text
            // typed there now or later, through the field's watcher.
            if(currentCollege.equals("Other")) {

                sCollageother.setVisibility(View.VISIBLE);
                sCollage.setVisibility(View.GONE);

                if(!sCollageother.getText().toString().trim().isEmpty()) {

                    errorMessage.setVisibility(View.GONE);
                    selectedcollegeid =  sCollageother.getText().toString().trim();
                }

            }else{

                sCollageother.setVisibility(View.GONE);
                sCollage.setVisibility(View.VISIBLE);

                sCollage.setText(currentCollege);
                // A listed college replaces any typed Other value with the item's numeric id.
                selectedcollegeid = String.valueOf(collegeArrayList.get(position).getId());
            }

            showcollge = false;

        } else if (CURRENT_MODE == 3) {
            currentState = stateArrayList.get(position).getName();

            // An "Other" state means no server lists apply, so city and college also switch to
            // free-text fields, and no city fetch is made.
            if(currentState.equals("Other")) {

                sStateOther.setVisibility(View.VISIBLE);
                sState.setVisibility(View.GONE);

                if(!sStateOther.getText().toString().trim().isEmpty()) {

                    errorMessage.setVisibility(View.GONE);
                    selectedstateid = sStateOther.getText().toString().trim();

                }

                sCityOther.setVisibility(View.VISIBLE);
                sCity.setVisibility(View.GONE);

                sCollageother.setVisibility(View.VISIBLE);
                sCollage.setVisibility(View.GONE);


            }else{

                sStateOther.setVisibility(View.GONE);
                sState.setVisibility(View.VISIBLE);

                sCityOther.setVisibility(View.GONE);
                sCity.setVisibility(View.VISIBLE);

                sCollageother.setVisibility(View.GONE);
                sCollage.setVisibility(View.VISIBLE);

                sState.setText(currentState);
                selectedstateid = String.valueOf(stateArrayList.get(position).getId());
                collegeArrayList.clear();
                tempcollegeArrayList.clear();
                // Fetches this state's cities. Colleges are cleared because they depend on a city
                // that has not been chosen yet.
                getotherdetailfromserver();
            }

            // Any state change empties the city name, so showCollege declines until a city is
            // picked again. The city and college ids survive only as typed Other text; for
            // example, after picking a listed state, sCityOther is GONE, so selectedcityid becomes
            // " ".
            currentCity = "";
            sCity.setText(currentCity);
            selectedcityid = otherText(sCityOther);
            selectedcollegeid = otherText(sCollageother);

            showstate = false;

        }

        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }




    /**
     * Fetches the cities for selectedstateid. On success it replaces both city lists and enables
     * sCity.
     */
    public void getotherdetailfromserver() {

        progressBar.setVisibility(View.VISIBLE);

        IResult mResultCallback = null;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, org.json.JSONObject response) {


                progressBar.setVisibility(View.GONE);
                sCity.setClickable(true);
                sCity.setEnabled(true);

                // Both lists are cleared before parsing, so a reply without a "city" array leaves
                // them empty.
                cityArrayList.clear();
                tempcityArrayList.clear();
                try {


                 JSONArray   cityArray = response.getJSONArray("city");
                    try {

                        // Each item's id arrives as a string and is parsed to int. An item that
                        // fails to parse ends the loop, and the items added before it are kept.
                        for (int i = 0; i < cityArray.length(); i++) {

                            JSONObject jsonData = cityArray.getJSONObject(i);

                            SignUpOtherDetails stateModel = new SignUpOtherDetails();
                            stateModel.setId(Integer.parseInt(jsonData.getString("id")));
                            stateModel.setName(jsonData.getString("name"));
                            stateModel.setCourseID(jsonData.getString("courseID"));
                            stateModel.setIsActive(jsonData.getString("isActive"));

                            cityArrayList.add(stateModel);
                            tempcityArrayList.add(stateModel);
                        }

                    } catch (Exception ignored) {

                    }

                } catch (JSONException ignored) {

                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Failures are only logged, and the city lists keep their earlier contents.
                Log.d("error", "Volley requester " + requestType);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
            }
        };

        HelperVolley mVolleyService = new HelperVolley(mResultCallback, SignUp_2_Activity.this);

        try {

            // Sends the state id together with appName, platform and version as key=value pairs
            // joined by &, handing them to HelperVolley with this activity as context.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","stateID="+  selectedstateid+"&appName="+ Constant.appName+"&platform=android&version=39",null,SignUp_2_Activity.this, "https://api.example/apis/v1/user/preRegisterInfo.php?");
        } catch (Exception ignored) {

        }
    }

    /**
     * Fetches the colleges for selectedcityid. On success it replaces both college lists and
     * enables sCollage.
     */
    public void getcollegesfromserver() {

        progressBar.setVisibility(View.VISIBLE);

        IResult mResultCallback = null;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, org.json.JSONObject response) {

                progressBar.setVisibility(View.GONE);
                sCollage .setClickable(true);
                sCollage .setEnabled(true);

                // Both lists are cleared first, so a reply without a "colleges" array leaves the
                // college sheet empty.
                collegeArrayList.clear();
                tempcollegeArrayList.clear();
                try {
            JSONArray    collegesArray = response.getJSONArray("colleges");
                    try {

                        // Parses like the city loop: a bad id or a missing field ends the loop and
                        // keeps the earlier items.
                        for (int i = 0; i < collegesArray.length(); i++) {

                            JSONObject jsonData = collegesArray.getJSONObject(i);

                            SignUpOtherDetails stateModel = new SignUpOtherDetails();
                            stateModel.setId(Integer.parseInt(jsonData.getString("id")));
                            stateModel.setName(jsonData.getString("name"));
                            stateModel.setCityID(jsonData.getString("cityID"));
                            stateModel.setIsActive(jsonData.getString("isActive"));

                            collegeArrayList.add(stateModel);
                            tempcollegeArrayList.add(stateModel);
                        }

                    } catch (Exception ignored) {

                    }

                } catch (JSONException ignored) {

                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.d("error", "Volley requester " + requestType);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
            }
        };

        HelperVolley mVolleyService = new HelperVolley(mResultCallback, SignUp_2_Activity.this);

        try {
            // Only the city id is sent here; the state is not included.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","cityID="+selectedcityid, null, SignUp_2_Activity.this,"https://api.example/apis/v1/user/getCollegesByCity.php?");

        } catch (Exception ignored) {

        }
    }

    /**
     * Loads courses and states in one request, and fills all four of their lists on success.
     */
    public void getstatefromserver() {

        progressBar.setVisibility(View.VISIBLE);

        IResult mResultCallback;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, org.json.JSONObject response) {

                progressBar.setVisibility(View.GONE);

                stateArrayList.clear();
                tempstateArrayList.clear();
                coursesArrayList.clear();
                tempcoursesArrayList.clear();

                try {
                // Both arrays are read before either loop runs, so if either key is missing,
                // neither list is filled.
                JSONArray    coursesArray = response.getJSONArray("courses");
                JSONArray    stateArray = response.getJSONArray("state");
                    // Courses and states parse in separate try blocks, so a bad course item stops
                    // only the course list and the states still load.
                    try {

                        for (int i = 0; i < coursesArray.length(); i++) {

                            JSONObject jsonData = coursesArray.getJSONObject(i);

                            SignUpOtherDetails stateModel = new SignUpOtherDetails();
                            stateModel.setId(Integer.parseInt(jsonData.getString("id")));
                            stateModel.setName(jsonData.getString("name"));
                            stateModel.setImage(jsonData.getString("image"));
                            // orderBy is read with getInt, unlike the string fields, so a
                            // non-numeric value ends the course loop at that item.
                            stateModel.setOrderBy(jsonData.getInt("orderBy"));
                            stateModel.setIsActive(jsonData.getString("isActive"));


                            coursesArrayList.add(stateModel);
                            tempcoursesArrayList.add(stateModel);
                        }
                    } catch (Exception ignored) {

                    }
                    try {

                        for (int i = 0; i < stateArray.length(); i++) {

                            JSONObject jsonData = stateArray.getJSONObject(i);

                            SignUpOtherDetails stateModel = new SignUpOtherDetails();
                            stateModel.setId(Integer.parseInt(jsonData.getString("id")));
                            stateModel.setName(jsonData.getString("name"));
                            stateModel.setIsActive(jsonData.getString("isActive"));

                            stateArrayList.add(stateModel);
                            tempstateArrayList.add(stateModel);
                        }

                    } catch (Exception ignored) {

                    }

                } catch (JSONException ignored) {

                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.d("error", "Volley requester " + requestType);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
                // Unlike the other fetches, a failure here hides the spinner and tells the user.
                progressBar.setVisibility(View.GONE);
                showToast("Could not load the list. Please try again.");
            }
        };

        HelperVolley mVolleyService = new HelperVolley(mResultCallback, SignUp_2_Activity.this);

        try {
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", null, null, SignUp_2_Activity.this,"https://api.example/apis/v1/user/getStateList.php?");

        } catch (Exception ignored) {

        }
    }


/**
 * Requests verification codes for the email and phone. On success it opens OTPVerify_Activity with
 * the email, the phone and both codes from the reply; NEW_TASK plus CLEAR_TASK starts it in a
 * fresh task, which removes this screen from the back stack. A reply lacking emailOtp or phoneOtp
 * makes getString throw before startActivity, and the user sees the failure toast instead.
 */
public void getotp() {

    IResult mResultCallback;
    mResultCallback = new IResult() {
        @Override
        public void notifySuccess(String requestType, org.json.JSONObject response) {

            try {

                Intent i = new Intent(SignUp_2_Activity.this,OTPVerify_Activity.class);

                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                i.putExtra("emailid",emailid);
                // The phone is read from sMobile when the reply arrives, so any edit made while
                // the request was in flight is what gets passed on.
                i.putExtra("phone", sMobile.getText().toString());

                i.putExtra("email_otp",response.getString("emailOtp"));
                i.putExtra("phone_otp",response.getString("phoneOtp"));

                startActivity(i);

            } catch (Exception e) {
                showToast("Could not send the verification code. Please try again.");
            }
        }


        @Override
        public void notifyError(String requestType, VolleyError error) {
            // Network and server errors give the same toast as a malformed reply.
            showToast("Could not send the verification code. Please try again.");
        }
    };

    HelperVolley mVolleyService = new HelperVolley(mResultCallback, SignUp_2_Activity.this);

    try {
        mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" +emailid + "&phone="+sMobile.getText().toString() , null, SignUp_2_Activity.this, "https://api.example/apis/v1/user/register-otp.php?");

    } catch (Exception ignored) {

    }


}

    /**
     * Asks the server whether mobile is already in use, and sets signUp's enabled state from the
     * reply. Status "1" disables the button and shows the server's message; any other status
     * enables it. A reply without status leaves the button as it was, and request errors are
     * ignored.
     */
    public void Uniquephone(String mobile) {

        progressBar.setVisibility(View.VISIBLE);

        IResult mResultCallback = null;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, org.json.JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {

                    String status = response.getString("status");

                    if (status.equals("1")) {

                        signUp.setClickable(false);
                        signUp.setEnabled(false);
                        // The button is already disabled before message is read, so a reply
                        // lacking message still leaves it disabled.
                        showToast(response.getString("message"));

                    }else {
                        signUp.setClickable(true);
                        signUp.setEnabled(true);
                    }

                } catch (JSONException e) {

                }

            }


            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        // Built with the application context rather than the activity, unlike the other requests
        // on this screen.
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());

        try {
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","phone=" + mobile, null, getApplicationContext(), "https://api.example/apis/v1/user/uniquePhone.php?");

        } catch (Exception ignored) {

        }

    }


    /**
     * Methods that page script can call through the WebView JavaScript bridge. These calls arrive
     * on a background thread rather than the main thread.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void hello(String s) {

        }

        @JavascriptInterface
        public void receiveCourse(String courseWebview) {

            // Double quotes are stripped first, so a JSON-encoded value like "\"12\"" parses to
            // 12. Text that is still not an integer leaves userForWebViewCourseId unchanged.
            courseWebview = courseWebview.replace("\"", "");

            try {

                userForWebViewCourseId = Integer.parseInt(courseWebview);

            } catch (Exception ignored) {

            }

        }

        @JavascriptInterface
        public void receivePhone(String phoneWebView) {

            // Every double quote is stripped, so "\"12345\"" is stored as 12345, with no length or
            // digit check.
            phoneWebView = phoneWebView.replace("\"", "");
            userForWebViewPhoneNo = phoneWebView;

        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // Uses the context given at construction; lengthLong picks LENGTH_LONG over
            // LENGTH_SHORT.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

    }


    /**
     * Renders one list of SignUpOtherDetails names for whichever picker is open. The same class
     * serves all four modes.
     */
    public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateHolder> {

        ArrayList<SignUpOtherDetails> items;
        SignUp_2_Activity activity;

        public StateAdapter(Object activity, ArrayList<SignUpOtherDetails> roadMapItems) {

            // Keeps the caller's list itself, so the in-place filtering on that list shows up
            // after notifyDataSetChanged.
            items = roadMapItems;
            // The cast needs a SignUp_2_Activity; any other object throws ClassCastException here.
            this.activity = (SignUp_2_Activity) activity;
        }

        @Override
        public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Creating the view for a specific item in the list
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_list_item, parent, false);

            // Creating a object for the specific item in the list
            StateHolder holder = new StateHolder(view);

            return holder;
        }

        // This function is to set the content of an item from the list
        @Override
        public void onBindViewHolder(StateHolder holder, int position) {
            holder.textView.setText(items.get(position).getName());

            // Only isActive exactly "1" makes a row tappable, in the darker grey. Any other value
            // greys the row out and disables it, and a disabled view does not fire its click
            // listener, so inactive items never reach onItemClicked.
            if (items.get(position).getIsActive().equals("1")) {
                holder.textView.setClickable(true);
                holder.textView.setEnabled(true);
                holder.textView.setTextColor(Color.parseColor("#757575"));
            } else {
                holder.textView.setClickable(false);
                holder.textView.setEnabled(false);
                holder.textView.setTextColor(Color.parseColor("#9D9D9E"));
            }
        }

        // It returns the total number of list items
        @Override
        public int getItemCount() {
            // Reads the current size of the shared list, which shrinks and grows as search filters
            // it.
            return items.size();
        }


        public class StateHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public StateHolder(View itemView) {
                super(itemView);


                textView = (TextView) itemView.findViewById(R.id.stateName);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the holder's current adapter position, which follows the filtered
                        // list after each notifyDataSetChanged.
                        activity.onItemClicked(getAdapterPosition());

                    }
                });

            }
        }

    }


    /**
     * Only delegates; nothing is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
