/*
 * Lets the user change name, state, city and college through three dependent pickers, then posts
 * the result. The state list loads in onCreate. Resolving the passed-in state name, or picking a
 * state, loads cities; a resolved or picked city loads colleges. Each load goes through request(),
 * which parses the server array into a list and then runs a follow-up. mode selects which list the
 * bottom sheet and its search box work on, and shown holds the filtered rows that SheetAdapter
 * binds. stateId, cityId and collegeId hold server ids once known; signUp sends an id when there
 * is one, and the typed or passed-in name otherwise.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.SignUpOtherDetails;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits name, state, city and college of the signed-in user (opened from Profile_Activity, which
 * passes the current values as extras). State, city and college are picked from the same server
 * lists as in SignUp_2_Activity, in a bottom panel with a search box; a city or college named
 * "Other" is typed instead. Save posts to editProfile.php.
 */
public class Profile_Edit_Activity extends CommonActivity {
    LinearLayout bottom;
    RecyclerView sheetList;
    EditText search;
    ImageView back;
    TextView header;
    EditText sName;
    EditText sState;
    EditText sCity;
    EditText sCityOther;
    EditText sCollageother;
    EditText sCollage;
    ImageView backArrow;
    ImageView cover;
    TextView signUp;
    WebView webView;
    TextView errorMessage;
    LinearLayout edit;

    /**
     * Values of mode. listFor maps each to its list, and any other value falls through to
     * colleges.
     */
    static final int MODE_STATE = 1, MODE_CITY = 2, MODE_COLLEGE = 3;

    ProgressBar progressBar;
    String email;
    LoginHelper loginHelper;
    int mode = MODE_STATE;
    ArrayList<SignUpOtherDetails> states = new ArrayList<>();
    ArrayList<SignUpOtherDetails> cities = new ArrayList<>();
    ArrayList<SignUpOtherDetails> colleges = new ArrayList<>();
    /**
     * Filtered copy of the list for the current mode; the adapter reads only this list.
     */
    ArrayList<SignUpOtherDetails> shown = new ArrayList<>();
    SheetAdapter adapter;
    // Server ids of the picked entries; empty while only the name passed in by Profile_Activity is known.
    String stateId = "", cityId = "", collegeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        loginHelper = new LoginHelper();
        header.setText("Edit Profile");

        String aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        User user = new DataHandlerUser().getUser(new DatabaseHandler(getApplicationContext()), aes);
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        // The extra takes precedence; the stored user's email is the fallback when no email was
        // passed.
        if (email == null && user != null) {
            email = user.getEmail();
        }
        if (user != null && user.getFullName() != null) {
            sName.setText(user.getFullName());
        }
        // Only names arrive as extras. Their ids are looked up by idOf once each list has loaded.
        setText(sState, intent.getStringExtra("selectedstate"));
        setText(sCity, intent.getStringExtra("selectedcity"));
        setText(sCollage, intent.getStringExtra("selectedcollege"));

        adapter = new SheetAdapter();
        sheetList.setLayoutManager(new LinearLayoutManager(this));
        sheetList.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the search text refilters the list of the open picker.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSheet();
            }
        });
        sState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSheet(MODE_STATE);
            }
        });
        sCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSheet(MODE_CITY);
            }
        });
        sCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSheet(MODE_COLLEGE);
            }
        });

        loadStates();
    }

    void setText(EditText editText, String value) {
        // Skips both a missing extra and the literal text "null", leaving the field as it is.
        if (value != null && !value.equals("null")) {
            editText.setText(value);
        }
    }

    // ---- pickers ----

    void showSheet(int newMode) {
        // A picker opens only when its list has entries. Cities stay empty until a state's cities
        // have loaded, and colleges until a city's colleges have.
        ArrayList<SignUpOtherDetails> list = listFor(newMode);
        if (list.size() == 0) {
            showError(newMode == MODE_STATE ? "Loading states, please wait" : newMode == MODE_CITY ? "Please select your state first" : "Please select your city first");
            return;
        }
        // mode is set before the search box is cleared, because the text watcher's filter reads
        // mode.
        mode = newMode;
        errorMessage.setVisibility(View.GONE);
        search.setText("");
        search.setHint(newMode == MODE_STATE ? "Search State..." : newMode == MODE_CITY ? "Search City..." : "Search College...");
        filter("");
        bottom.setVisibility(View.VISIBLE);
        cover.setVisibility(View.VISIBLE);
    }

    void hideSheet() {
        bottom.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
    }

    ArrayList<SignUpOtherDetails> listFor(int forMode) {
        return forMode == MODE_STATE ? states : forMode == MODE_CITY ? cities : colleges;
    }

    void filter(String text) {
        shown.clear();
        for (SignUpOtherDetails item : listFor(mode)) {
            // Case-insensitive substring match, and an empty text keeps every entry; for example
            // "del" matches "Delhi".
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    void onItemClicked(SignUpOtherDetails item) {
        hideSheet();
        // Ids arrive as ints and are kept as strings, so "" can stand for an unknown id.
        String id = String.valueOf(item.getId());
        if (mode == MODE_STATE) {
            sState.setText(item.getName());
            stateId = id;
            // A new state makes the old city and college invalid, so both lists, ids and fields
            // are cleared before the state's cities load.
            clearCity();
            clearCollege();
            loadCities();
        } else if (mode == MODE_CITY) {
            clearCollege();
            // Choosing "Other" hides both pickers and shows the free-text city and college fields,
            // because there is no college list for a typed city. cityId stays "" and no colleges
            // load.
            if (item.getName().equals("Other")) {
                cityId = "";
                sCity.setVisibility(View.GONE);
                sCityOther.setVisibility(View.VISIBLE);
                sCollage.setVisibility(View.GONE);
                sCollageother.setVisibility(View.VISIBLE);
            } else {
                sCity.setText(item.getName());
                cityId = id;
                loadColleges();
            }
        } else {
            // Choosing "Other" as the college switches to the free-text field, and collegeId stays
            // "", so signUp sends the typed name.
            if (item.getName().equals("Other")) {
                collegeId = "";
                sCollage.setVisibility(View.GONE);
                sCollageother.setVisibility(View.VISIBLE);
            } else {
                sCollage.setText(item.getName());
                collegeId = id;
            }
        }
    }

    /**
     * Puts the city back into picker form: id, list, text of both fields and their visibility.
     * Until new cities load, opening the city picker asks for a state first.
     */
    void clearCity() {
        cityId = "";
        cities.clear();
        sCity.setText("");
        sCityOther.setText("");
        sCity.setVisibility(View.VISIBLE);
        sCityOther.setVisibility(View.GONE);
    }

    void clearCollege() {
        collegeId = "";
        colleges.clear();
        sCollage.setText("");
        sCollageother.setText("");
        sCollage.setVisibility(View.VISIBLE);
        sCollageother.setVisibility(View.GONE);
    }

    /** The id of the entry whose name is shown in the field, or "" when there is none. */
    String idOf(ArrayList<SignUpOtherDetails> list, EditText field) {
        String name = field.getText().toString();
        // Exact, case-sensitive match on the name, and the first match wins.
        for (SignUpOtherDetails item : list) {
            if (item.getName().equals(name)) {
                return String.valueOf(item.getId());
            }
        }
        return "";
    }

    // ---- server lists (getStateList.php, preRegisterInfo.php, getCollegesByCity.php) ----

    void loadStates() {
        // The state list request is sent with no params.
        request(null, "https://api.example/apis/v1/user/getStateList.php?", "state", states, new Runnable() {
            @Override
            public void run() {
                // Resolve the state passed in by name, so its cities can be offered right away.
                stateId = idOf(states, sState);
                // With no matching name, stateId stays "", and cities load only after the user
                // picks a state.
                if (!stateId.equals("")) {
                    loadCities();
                }
            }
        });
    }

    void loadCities() {
        request("stateID=" + stateId + "&appName=" + Constant.appName + "&platform=android&version=39", "https://api.example/apis/v1/user/preRegisterInfo.php?", "city", cities, new Runnable() {
            @Override
            public void run() {
                // A cityId that is already set is kept. Otherwise the id is looked up from the
                // name in the city field; after clearCity that field is empty and matches no named
                // city, so colleges wait for a pick.
                if (cityId.equals("")) {
                    cityId = idOf(cities, sCity);
                }
                if (!cityId.equals("")) {
                    loadColleges();
                }
            }
        });
    }

    void loadColleges() {
        request("cityID=" + cityId, "https://api.example/apis/v1/user/getCollegesByCity.php?", "colleges", colleges, new Runnable() {
            @Override
            public void run() {
                // As with cities: an id already set is kept; otherwise the name passed in for the
                // college is resolved against the new list.
                if (collegeId.equals("")) {
                    collegeId = idOf(colleges, sCollage);
                }
            }
        });
    }

    /**
     * Shared loader for all three lists. On success it replaces into with the array under key,
     * reading id, name and isActive from each element, and then runs done. A parse failure leaves
     * into empty and skips done, so the lists that depend on it do not load.
     */
    void request(String params, String url, final String key, final ArrayList<SignUpOtherDetails> into, final Runnable done) {
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                into.clear();
                try {
                    JSONArray array = response.getJSONArray(key);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        SignUpOtherDetails item = new SignUpOtherDetails();
                        // An id that is not a number throws here, which lands in the catch below.
                        item.setId(Integer.parseInt(object.getString("id")));
                        item.setName(object.getString("name"));
                        item.setIsActive(object.getString("isActive"));
                        into.add(item);
                    }
                } catch (Exception e) {
                    // Drops the entries parsed before the failure, so a partial list is never
                    // shown.
                    into.clear();
                    showError("Could not load the list, please try again");
                    return;
                }
                done.run();
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // On a network error, into keeps its old entries, done does not run and no message
                // is shown; an empty list is reported when its picker is opened.
                progressBar.setVisibility(View.GONE);
            }
        };
        new HelperVolley(mResultCallback, this).postDataVolleyParamsEncrypted("POSTCALL", params, null, this, url);
    }

    // ---- save ----

    public void signUp() {
        String name = sName.getText().toString().trim();
        // Each value sent is the server id when one is known, otherwise the text in the field. For
        // example, a state name passed in with no match in the list goes out as that name.
        String state = stateId.equals("") ? sState.getText().toString().trim() : stateId;
        // A visible "Other" field takes precedence, since choosing "Other" left cityId or
        // collegeId empty.
        String city = sCityOther.getVisibility() == View.VISIBLE ? sCityOther.getText().toString().trim()
                : (cityId.equals("") ? sCity.getText().toString().trim() : cityId);
        String college = sCollageother.getVisibility() == View.VISIBLE ? sCollageother.getText().toString().trim()
                : (collegeId.equals("") ? sCollage.getText().toString().trim() : collegeId);
        // The checks run in field order, and only the first failure is shown.
        if (!loginHelper.verifyName(name, sName)) {
            showError("Please Enter Your Name");
        } else if (state.equals("")) {
            showError("Please Enter Your State.");
        } else if (city.equals("")) {
            showError("Please Enter Your City");
        } else if (college.equals("")) {
            showError("Please Enter Your College");
        } else {
            errorMessage.setVisibility(View.GONE);
            save(name, state, city, college);
        }
    }

    void save(String name, String state, String city, String college) {
        progressBar.setVisibility(View.VISIBLE);
        // Blocks a second save while this one is in flight; both callbacks make the button
        // clickable again.
        signUp.setClickable(false);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                signUp.setClickable(true);
                // Only status "1" counts as saved. Any other or missing status shows the server's
                // message, or a default one.
                if (response.optString("status").equals("1")) {
                    Toast.makeText(getApplicationContext(), "Profile updated", Toast.LENGTH_SHORT).show();
                    // The next edit and the home screen read the name from the local user row.
                    DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                    User user = new DataHandlerUser().getUserEnc(databaseHandler, "");
                    if (user != null) {
                        user.setFullName(name);
                        new DataHandlerUser().insertUser(user, databaseHandler, getSharedPreferences("nursing", MODE_PRIVATE), 0);
                    }
                    if (MainActivity.user != null) {
                        // MainActivity.user is a static copy held apart from the database row, so
                        // it gets the new name too.
                        MainActivity.user.setFullName(name);
                    }
                    // Recreates the profile screen below, so it loads the new values.
                    Intent intent = new Intent(getApplicationContext(), Profile_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    showError(response.optString("message", "Something went wrong"));
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                signUp.setClickable(true);
                showError("Please check your Internet connection");
            }
        };
        // The params are not URL-encoded; '&' would split a value, so it is sent as "and".
        new HelperVolley(mResultCallback, this).postDataVolleyParamsEncrypted("POSTCALL", "email=" + email
                + "&name=" + name.replace("&", "and") + "&state=" + state.replace("&", "and") + "&city=" + city.replace("&", "and")
                + "&college=" + college.replace("&", "and") + "&appName=" + Constant.appName + "&platform=android&version=39", null, this, Constant.editprofile);
    }

    void showError(String message) {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /** Bound to backArrow: leaves the screen without saving. */
    public void signIn() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first, and leaves the screen only when no picker is showing.
        if (bottom.getVisibility() == View.VISIBLE) {
            hideSheet();
        } else {
            super.onBackPressed();
        }
    }

    class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.state_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SignUpOtherDetails item = shown.get(position);
            // Holders are reused for other rows, so item is refreshed on every bind; the click
            // listener reads this field.
            holder.item = item;
            holder.textView.setText(item.getName());
            // Entries whose isActive is not "1" are disabled and greyed out, and a disabled view
            // does not deliver clicks, so they cannot be picked.
            boolean active = "1".equals(item.getIsActive());
            holder.textView.setEnabled(active);
            holder.textView.setTextColor(Color.parseColor(active ? "#757575" : "#9D9D9E"));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView textView;
            SignUpOtherDetails item;

            Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.stateName);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(item);
                    }
                });
            }
        }
    }
}
