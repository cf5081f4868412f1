/*
 * Shows the detail page for the faculty held in the static srpFaculty1: name, subject, photo, HTML
 * class info and two chained spinners, first city and then date. Choosing a date stores
 * selectedDates and its price in amount and reveals the booking panel; onClickBookSlot then opens
 * srpThirdPageFragment for that date. A coupon typed into editTextPromo is posted with amount by
 * volleyGetDiscount, and a positive rate in the reply drives displayAfterApplyingPromoCode. share
 * asks the server for a share text, or builds a fixed one when offline. srpFaculty1 and directCity
 * are static and must be set before the view is created.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.adapter.CustomAdapter;
import com.obvelia.medical.obvelia.srp.adapter.CustomDateAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class srpSecondFragment extends Fragment{

    Unbinder unbinder;

    @BindView(R.id.webView)
    WebView wv;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.linearLayoutCites)
    LinearLayout linearLayoutCites;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.bookSlot)
    LinearLayout bookSlot;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    /**
     * Read in onCreateView for every field; when it is null the page keeps only its layout
     * defaults and no listeners are attached.
     */
    public static srpFaculty srpFaculty1;
    @BindView(R.id.editTextPromo)
    EditText editTextPromo;
    @BindView(R.id.srpPromo)
    TextView srpPromo;
    @BindView(R.id.textViewPromoMessage)
    TextView textViewPromoMessage;
    @BindView(R.id.bookSlotText)
    TextView bookSlotText;

    @BindView(R.id.srpCardView)
    LinearLayout linearLayoutTable;
    @BindView(R.id.displayTable)
    LinearLayout linearLayoutMessage;
    @BindView(R.id.linearLayoutDiscount)
    LinearLayout linearLayoutDiscount;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.what_is_prepCash)
    TextView whatIsPrepCash;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iconShare)
    TextView iconShare;

    /**
     * Key read from the "nursing" preferences in onCreateView; volleyGetDiscount passes it to
     * GetData for each reply value and to getUser when it loads the user.
     */
    String aes;
    SharedPreferences sharedPreferences;
    public srpCity selectedCity;
    /**
     * Id of a city to preselect, where 0 means none; onCreateView compares it with each city's
     * getId to find positionDirect.
     */
    public static int directCity;
    public srpDates selectedDates;
    /**
     * Maps a city spinner position to that city's date list; keys start at 1, and position 0 (the
     * prompt) has no entry.
     */
    HashMap<Integer, ArrayList<srpDates>> hashMap;
    public static ProgressDialog progressDialog;
    /**
     * Price of the chosen date, parsed from getAmount; it is 0 until a date is picked, so a coupon
     * applied earlier is posted with amount 0.
     */
    int amount;
    /**
     * Spinner position of directCity, or 0 when no city matched, which leaves the spinner on its
     * prompt.
     */
    int positionDirect;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.srp_second_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Records on the shared Srp class that page 2 is showing, as the first page does with 1.
        Srp.fragmentNumber=2;
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        iconShare.setTypeface(font);
        sharedPreferences=getContext().getSharedPreferences("nursing",Context.MODE_PRIVATE);
        // Read once per view creation; every later request and reply in this fragment uses this
        // copy.
        aes=sharedPreferences.getString("AESKey","");
        // Any RuntimeException here, including one from a null srpFaculty1, is caught, so the rest
        // of the page still builds; the placeholder is shown while loading and after a load error.
        try {
            Picasso.with(view.getContext())
                    .load(srpFaculty1.getImage())
                    .placeholder(R.drawable.nursingnext)
                    .fit()
                    .error(R.drawable.nursingnext)
                    .into(circleImageView);
        } catch (RuntimeException e) {
        }
        if (srpFaculty1 != null) {
            // Filling the page and wiring the listeners all happen inside this one try, so an
            // exception at any step silently skips every step after it.
            try {
                textView1.setText(srpFaculty1.getName());
                textView2.setText(srpFaculty1.getSubject());
                Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "GOTHIC.TTF");
                textView1.setTypeface(myFont);
                textView2.setTypeface(myFont);
                bookSlotText.setTypeface(myFont);
                String classInfo = srpFaculty1.getClassInfo();
                // The info is loaded as an HTML string with an empty base URL; missing or empty
                // info hides the WebView.
                if (classInfo != null && classInfo.length() > 0) {
                    wv.setVisibility(View.VISIBLE);
                    wv.loadDataWithBaseURL("", classInfo, "text/html", "UTF-8", "");
                } else {
                    wv.setVisibility(View.GONE);
                }
            icon.setTypeface(font);

            textView10.setText("");

            ArrayList<String> srpCityNames = new ArrayList<>();
            ArrayList<srpCity> srpCities=srpFaculty1.getSrpCities();
            // The prompt gets no image entry, so srpCityImages is one element shorter than
            // srpCityNames.
            ArrayList<String> srpCityImages=new ArrayList<>();
            // City i of srpCities sits at spinner position i + 1; hashMap, positionDirect and both
            // listeners depend on this offset.
            srpCityNames.add("Select city");
            hashMap = new HashMap<>();
            if (srpCities != null) {
                for (int i = 0; i < srpCities.size(); i++) {
                    srpCityNames.add(srpCities.get(i).getName());
                    srpCityImages.add(srpCities.get(i).getCityimage());
                    // spinner position 0 is the "Select city" entry, so cities start at 1
                    hashMap.put(i + 1, srpCities.get(i).getSrpDatesList());
                    // When several cities carry directCity's id, the last match wins. Example:
                    // directCity 7 matching srpCities index 2 gives positionDirect 3.
                    if(directCity!=0){
                        if(directCity==srpCities.get(i).getId()){
                            positionDirect=i+1;
                        }
                    }
                }
            }
            CustomAdapter customAdapter = new CustomAdapter(getContext(), srpCityImages, srpCityNames);
            spinner.setAdapter(customAdapter);
            // Preselection path: with positionDirect 3 the spinner selects the third city, and
            // hashMap.get(3) and srpCities.get(2) fill the date spinner at once.
            if(positionDirect!=0){
                spinner.setSelection(positionDirect);
                ArrayList<srpDates> srpDates=hashMap.get(positionDirect);
                selectedCity = srpFaculty1.getSrpCities().get(positionDirect - 1);
                final ArrayList<String> srpDateNames = new ArrayList<>();
                srpDateNames.add("Select Date");
                if (srpDates != null) {
                    for (int j = 0; j < srpDates.size(); j++) {
                        srpDateNames.add(srpDates.get(j).getName());
                    }
                }

                String[] arraySpinnerdate = srpDateNames.toArray(new String[srpDateNames.size()]);
                CustomDateAdapter customAdapterDate = new CustomDateAdapter(getContext(), srpDateNames);
                spinner1.setAdapter(customAdapterDate);
                linearLayout1.setVisibility(View.VISIBLE);
                // Date position i maps to date i - 1 of the city's list, so position 2 takes the
                // second date; position 0 hides the booking panel. A non-numeric amount makes
                // parseInt throw.
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i != 0) {
                            selectedDates = selectedCity.getSrpDatesList().get(i - 1);
                            amount = Integer.parseInt(selectedDates.getAmount());
                            bookSlot.setVisibility(View.VISIBLE);
                        } else {
                            bookSlot.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            // Each city choice first hides the booking panel, so the panel only comes back once a
            // date of the newly chosen city is picked.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    bookSlot.setVisibility(View.GONE);
                    if (i != 0) {
                        ArrayList<srpDates> srpDates = hashMap.get(i);
                        selectedCity = srpFaculty1.getSrpCities().get(i - 1);
                        final ArrayList<String> srpDateNames = new ArrayList<>();
                        srpDateNames.add("Select Date");
                        // Only a non-null date list rebuilds the date spinner, shows its row and
                        // marks the city box with the selected background.
                        if (srpDates != null) {

                            for (int j = 0; j < srpDates.size(); j++) {
                                srpDateNames.add(srpDates.get(j).getName());
                            }
                            String[] arraySpinnerdate = srpDateNames.toArray(new String[srpDateNames.size()]);
                            CustomDateAdapter customAdapterDate = new CustomDateAdapter(getContext(), srpDateNames);
                            spinner1.setAdapter(customAdapterDate);
                            linearLayout1.setVisibility(View.VISIBLE);
                            if (spinner != null) {
                                try {
                                    // getSelectedView can return null when no view is laid out;
                                    // the catch then skips only this background change.
                                    spinner.getSelectedView().setBackgroundColor(getResources().getColor(R.color.transparent));
                                } catch (Exception ex) {
                                }
                            }
                            linearLayoutCites.setBackgroundResource(R.drawable.srp_selected);
                        }
                        // A fresh date listener is attached for each city choice and replaces the
                        // previous one; it reads selectedCity, which now holds the city just
                        // chosen.
                        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i != 0) {
                                    selectedDates = selectedCity.getSrpDatesList().get(i - 1);
                                    // The coupon is checked against the price of this date.
                                    amount = Integer.parseInt(selectedDates.getAmount());
                                    bookSlot.setVisibility(View.VISIBLE);
                                    try {
                                        if (spinner1 != null) {
                                            spinner1.getSelectedView().setBackgroundColor(getResources().getColor(R.color.transparent));
                                            // The date box background shows whether a real date is
                                            // chosen: srp_selected for a date,
                                            // srp_not_selected_back for the prompt.
                                            linearLayout1.setBackgroundResource(R.drawable.srp_selected);
                                        }
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    try {
                                        if (spinner1 != null) {
                                            bookSlot.setVisibility(View.GONE);
                                            spinner1.getSelectedView().setBackgroundColor(getResources().getColor(R.color.transparent));
                                            linearLayout1.setBackgroundResource(R.drawable.srp_not_selected_back);
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // Picking the prompt again hides the date row and resets the city box to
                        // its unselected background.
                        try {
                            if (spinner != null) {
                                linearLayout1.setVisibility(View.GONE);
                                spinner.getSelectedView().setBackgroundColor(getResources().getColor(R.color.transparent));
                                linearLayoutCites.setBackgroundResource(R.drawable.srp_not_selected_back);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The pressed background set here is swapped for sign_in_back only in notifySuccess,
            // so it stays after a failed request.
            srpPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    srpPromo.setBackgroundResource(R.drawable.book_background_view_cart);
                    applyPromoCode(view);
                }
            });

            whatIsPrepCash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new Dialog with the dialogbrand_layout content is built on every click.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.setContentView(R.layout.dialogbrand_layout);
                    dialog.setTitle("Hello");
                    dialog.show();
                }
            });
            }
            catch (Exception ex){

            }
        }

        return view;
    }

    /**
     * Requires a chosen date: selectedDates stays null until the date spinner reports a non-zero
     * position. The date id is passed to page three as a string, and the transaction goes on the
     * back stack, so Back returns here and this page's view is created again.
     */
    public void onClickBookSlot(){
        srpThirdPageFragment srpThirdPageFragment = new srpThirdPageFragment();
        srpThirdPageFragment.dateID = selectedDates.getId() + "";
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.replace(R.id.mainFragmentContainer, srpThirdPageFragment, srpThirdPageFragment.getClass().getName());
        tx.addToBackStack(null);
        tx.commit();
    }

    public void applyPromoCode(View view) {
        String promoCode = editTextPromo.getText().toString();
        // An empty field only shows a prompt in textView10 and sends nothing; any other text is
        // posted together with the current amount.
        if (promoCode.equals("")) {
            textView10.setText("Please Enter Coupon Code to get Discount");
        } else {
            volleyGetDiscount(promoCode, amount);
        }
    }
    public void volleyGetDiscount(String code, int amount) {

        // When offline only a toast is shown; otherwise the request goes out through HelperVolley
        // and the reply arrives later in mResultCallback.
        if (Connectivity.isConnected(getContext())) {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    srpPromo.setBackgroundResource(R.drawable.sign_in_back);
                    CommonForVolley cv = new CommonForVolley();
                    try {
                        // Expects "value" to be an array whose first element is itself an array,
                        // with the rate at index 0 and the message at index 1. A reply in any
                        // other shape raises JSONException, which is swallowed, so nothing on
                        // screen changes.
                        JSONArray jsonArray = response.getJSONArray("value").getJSONArray(0);
                        String rate = jsonArray.getString(0);
                        rate = rate + "";
                        String discount = jsonArray.getString(1);
                        discount = discount + "";
                        int r1 = 0;
                        try {
                            // A rate that GetData or parseInt cannot turn into a number leaves r1
                            // at 0, which sends the reply to the message-only branch.
                            r1 = Integer.parseInt(cv.GetData(rate, aes));
                        } catch (Exception ex) {
                        }
                        String dis = cv.GetData(discount, aes);
                        // Example: a rate of 200 shows the discount row and calls
                        // displayAfterApplyingPromoCode(200, message); a rate of 0 or less only
                        // shows the message.
                        if (r1 > 0) {
                            linearLayoutDiscount.setVisibility(View.VISIBLE);
                            displayAfterApplyingPromoCode(r1, dis);
                        } else {
                            textViewPromoMessage.setText(dis);
                        }
                    } catch (JSONException e) {
                    }
                }
                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
            try {
                // The user is loaded from the local database only when Srp.user is absent, and a
                // new DatabaseHandler is stored in Srp.db; any exception here is swallowed without
                // feedback.
                if (Srp.user == null) {
                    Srp.db = new DatabaseHandler(getContext());
                    Srp.user = new DataHandlerUser().getUser(Srp.db, aes);
                }
                String url = "https://medical.example/api/app/v2/buy-popup-coupons.php?";
                // The email, amount and code are posted with a fixed pack value of 52 as one form
                // string.
                mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" + Srp.user.getEmail() + "&amount=" + amount + "&code=" + code + "&pack=52", null, getContext(), url);
            } catch (Exception ex) {
            }
        } else {
            Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the date's amount less the discount; amount itself stays the date's price. PrepCash is
     * a tenth of the reduced amount, rounded down by integer division. Example: amount 1500,
     * discount 200 gives 1300 and PrepCash 130.
     */
    public void displayAfterApplyingPromoCode(int discount, String message){
        textView11.setText("Discount");
        textView12.setText("Rs " + discount);
        int reduced = amount - discount;
        textView8.setText("Rs " + reduced);
        textViewPromoMessage.setText(message);
        int prepCash = reduced / 10;
        textView9.setText("Book now to get Rs." + prepCash + " PrepCash!");
        // Uses the root view's window token to close the keyboard that was opened for the coupon
        // field; getView must still be non-null when this runs.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Does nothing when srpFaculty1 is null. Online, it shows Srp.progressBar and posts the
     * faculty id, course id, email and app name to Constant.shareUrl; offline, it shares a fixed
     * text with a store link built from the package name. Any exception is swallowed.
     */
    public void share() {
        try{
            if (srpFaculty1 != null) {
                if (new NetworkConnection(getContext()).isConnectingToInternet()) {
                    // The progress bar is hidden only in notifySuccess, so after an error reply,
                    // or when a null Srp.user makes the params line throw, it stays visible.
                    Srp.progressBar.setVisibility(View.VISIBLE);
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            try {
                                Srp.progressBar.setVisibility(View.GONE);
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                String s = response.getString("url");
                                // Turns each two-character sequence of backslash and n in the
                                // server text into a real line break.
                                s = s.replace("\\n", "\n");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                share.putExtra(Intent.EXTRA_TEXT, s);
                                startActivity(Intent.createChooser(share, "Share via"));
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                        }
                    };
                    HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
                    String url = Constant.shareUrl;
                    String params = "value=" + srpFaculty1.getId() + "&helper=srp&platform=android&courseID=" + Srp.user.getCourseId() + "&email=" + Srp.user.getEmail() + "&appName=" + Constant.appName;
                    mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), url);
                } else {
                    Toast.makeText(getContext(), "No Internet Connection Found", Toast.LENGTH_LONG).show();
                    String app_url = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();

                    String shareBody = "Join " + srpFaculty1.getName() + " live class in your city through the Examly app and get 5% PrepCash, visit:" + " " + app_url;

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);

                    getContext().startActivity(Intent.createChooser(share, "Share via"));
                }
            }
        }
        catch (Exception ex){

        }

    }
}
