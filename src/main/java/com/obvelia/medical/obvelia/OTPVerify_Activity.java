/*
 * Runs the OTP step of sign-up. It reads the email, phone and OTPs from the launching intent and
 * takes a six-digit phone code, either typed into six one-character boxes or auto-filled from an
 * SMS caught by the Play services SMS Retriever. It then posts the email code and the phone code
 * to the server. On a "success" status it hands the SignUp_2_Activity selections to
 * LoginHelper.signUpFinal to finish registration. A 100-second countdown runs first, and when it
 * ends the timer turns into a RESEND link that asks the server for fresh codes. The SMS receiver
 * is registered in onResume and unregistered in onPause, so codes are only taken while the screen
 * is in the foreground.
 */
package com.obvelia.medical.obvelia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.broadcast.BroadcastReceiverOTP;

import org.json.JSONObject;

/**
 * Implements BroadcastReceiverOTP.OTPReceiver so that the receiver built in onCreate can pass a
 * retrieved code back through onOTPReceived.
 */
public class OTPVerify_Activity extends CommonActivity implements BroadcastReceiverOTP.OTPReceiver {

    /**
     * Static, so the value outlives this instance. verifyOTP sets it to the trimmed email OTP just
     * before sending the request.
     */
    public static String codeNo;
    /**
     * Static and reused. It starts as the phone_otp intent extra, and continueText overwrites it
     * with the six typed digits. verifyOTP sends it as phoneOtp.
     */
    public static String codeNoMob;
    public static String email;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.heading1)
    TextView heading1;
    @BindView(R.id.heading2)
    TextView heading2;
    @BindView(R.id.editText7)
    EditText editText7;
    @BindView(R.id.editText8)
    EditText editText8;
    @BindView(R.id.editText9)
    EditText editText9;
    @BindView(R.id.editText10)
    EditText editText10;
    @BindView(R.id.editText11)
    EditText editText11;
    @BindView(R.id.editText12)
    EditText editText12;
    /**
     * Counts down 100 seconds in one-second ticks, and its onFinish swaps the timer label for the
     * resend action.
     */
    CountDownTimer cTimer;
    /**
     * Both come from intent extras in onCreate. A null email_otp makes the trim in verifyOTP
     * throw, and the catch there ends the call with no request sent.
     */
    String phone_otp, email_otp;
    String emailid, phone, tText;
    LinearLayout back;
    TextView back_btn;
    TextView timer;
    TextView continueButton;
    TextView tv_emailotp;
    TextView tv_mobotp;
    TextView tv_resendotp;
    /**
     * Holds the characters of codeNoMob. continueText uses its length to decide whether six digits
     * were entered.
     */
    char[] codeNoArray1;
    public LoginHelper loginHelper;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Created in onCreate before the first onResume registers it, so registerReceiver never gets a
     * null receiver.
     */
    BroadcastReceiverOTP mSmsBroadcastReceiver;
    SmsRetrieverClient smsRetrieverClient;

    /**
     * Listens only for SMS_RETRIEVED_ACTION broadcasts. It registers again on every resume,
     * matching the unregister in each onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(mSmsBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mSmsBroadcastReceiver);
    }


    /**
     * Order matters here. The layout is set and the views are bound before anything touches them,
     * the retriever is started, the intent extras are read, and then the timer starts. The text
     * watchers are attached only when a phone OTP extra was supplied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.otpverify_new);
        ButterKnife.bind(this);
        // If the font asset cannot be loaded, the exception is swallowed and the default typeface
        // stays.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHIC.TTF");
            back_btn.setTypeface(typeface);
            continueButton.setTypeface(typeface);
            textView5.setTypeface(typeface);
            heading1.setTypeface(typeface);
            heading2.setTypeface(typeface);

        } catch (Exception ex) {
        }
        loginHelper = new LoginHelper();
        // These preferences are passed on to signUpFinal once verification succeeds.
        preferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        editor = preferences.edit();


        // The receiver calls back into this activity, so a retrieved code lands in onOTPReceived.
        mSmsBroadcastReceiver = new BroadcastReceiverOTP(this);
        smsRetrieverClient = SmsRetriever.getClient(this);


        // Starts SmsRetriever; a matching SMS message is delivered via a Broadcast Intent
        // with action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = smsRetrieverClient.startSmsRetriever();

        // Both the success and the failure listener are empty. If the retriever fails to start,
        // nothing is shown, and the user can still type the code by hand.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever
            }
        });

        // The four extras may each be null if the caller did not put them in the intent.
        Intent intent = getIntent();
        if (intent != null) {
            emailid = intent.getStringExtra("emailid");
            phone = intent.getStringExtra("phone");
            phone_otp = intent.getStringExtra("phone_otp");
            email_otp = intent.getStringExtra("email_otp");
            // Only the phone OTP is copied into the static field. Its presence decides whether the
            // box watchers below are attached.
            codeNoMob = phone_otp;

        }


        // The timer runs for 100000 ms and ticks every 1000 ms.
        cTimer = new CountDownTimer(100000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished != 0) {
                    // The cast applies to millisUntilFinished before the division, so the whole
                    // minutes come out by integer division. For example, 100000 gives 1 minute and
                    // 100000 % 60000 = 40000, which gives 40 seconds.
                    int tMinutes = (int) millisUntilFinished / 60000;
                    int temp = (int) (millisUntilFinished % 60000) / 1000;
                    // A leading "0" is prepended to the minutes, which holds for this 100-second
                    // timer where minutes are only 0 or 1. The first tick above shows "01:40".
                    tText = "0" + tMinutes + ":" + properFormat(temp);
                } else {
                    tText = "00:00";
                }

                timer.setText(tText);
            }


            // Runs once at zero. It hides the resend hint and turns the timer text into a
            // clickable RESEND control that opens a confirmation dialog.
            public void onFinish() {

                tv_resendotp.setVisibility(View.GONE);
                timer.setText("RESEND");
                // Without this the label would ignore taps, since it was only a display during the
                // countdown.
                timer.setClickable(true);
                timer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog dialog = new AlertDialog.Builder(OTPVerify_Activity.this).create();
                        LayoutInflater inflater = LayoutInflater.from(view.getContext());
                        View alertView = inflater.inflate(R.layout.alert_forgot_layout, null);
                        TextView fmobile = (TextView) alertView.findViewById(R.id.fMobile);
                        TextView femail = (TextView) alertView.findViewById(R.id.fEmail);
                        // Shows the stored phone with a "+91 " prefix and the email in the dialog,
                        // so the user can see where the new codes will go.
                        fmobile.setText("+91 " + phone);
                        femail.setText(emailid);
                        dialog.setView(alertView);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "RESEND",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialogInterface, int i) {
                                        // Sends a new code request for the same email and phone.
                                        // The countdown itself is not restarted here.
                                        getotp();

                                    }
                                });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialogInterface, int i) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                });
            }
        };


        // The timer and the hint are made visible, and the timer is faded to full opacity over 120
        // ms, before counting starts.
        timer.setVisibility(View.VISIBLE);
        tv_resendotp.setVisibility(View.VISIBLE);

        timer.animate().alpha(1.0f)
                .setDuration(120)
                .start();

        // Starts counting right away. The first onTick fires immediately with roughly the full 100
        // seconds.
        cTimer.start();
        try {

            // When the phone_otp extra is missing, none of the six watchers are attached, so there
            // is no auto-advance and no button restyling.
            if (codeNoMob != null) {
                codeNoArray1 = codeNoMob.toCharArray();


                // Each of the six watchers follows the same pattern: move focus forward once its
                // box holds one character, then restyle the continue button based on which boxes
                // are empty.
                editText7.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        // Typing one digit in the first box jumps focus to the second, so a code
                        // can be entered without tapping each box.
                        if (s.toString().length() == 1) {
                            editText8.requestFocus();

                        }
                        // Picks book_background_view_cart when the first box is empty and the
                        // other five are filled; every other state picks
                        // button_background_less_radius.
                        if (editText7.getText().toString().equals("") && !editText8.getText().toString().equals("") && !editText9.getText().toString().equals("") && !editText10.getText().toString().equals("") && !editText11.getText().toString().equals("") && !editText12.getText().toString().equals("")) {
                            // setBackgroundResource replaces the view's padding with the
                            // drawable's own padding. The current padding is read first and set
                            // again afterwards so the button keeps its size.
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);

                        } else {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }

                    }
                });
                // This is the watcher for the second box, which moves focus to the third.
                editText8.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.toString().length() == 1) {
                            editText9.requestFocus();
                        }
                        if (editText7.getText().toString().equals("") && !editText8.getText().toString().equals("") && !editText9.getText().toString().equals("") && !editText10.getText().toString().equals("") && !editText11.getText().toString().equals("") && !editText12.getText().toString().equals("")) {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);

                        } else {

                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }
                    }
                });
                // This is the watcher for the third box, which moves focus to the fourth.
                editText9.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        if (s.toString().length() == 1) {
                            editText10.requestFocus();

                        }

                        if (editText7.getText().toString().equals("") && !editText8.getText().toString().equals("") && !editText9.getText().toString().equals("") && !editText10.getText().toString().equals("") && !editText11.getText().toString().equals("") && !editText12.getText().toString().equals("")) {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);
                        } else {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }
                    }
                });
                // This is the watcher for the fourth box, which moves focus to the fifth.
                editText10.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        if (s.toString().length() == 1) {
                            editText11.requestFocus();

                        }
                        if (editText7.getText().toString().equals("") && !editText8.getText().toString().equals("") && !editText9.getText().toString().equals("") && !editText10.getText().toString().equals("") && !editText11.getText().toString().equals("") && !editText12.getText().toString().equals("")) {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);
                        } else {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }
                    }
                });
                // This is the watcher for the fifth box, which moves focus to the sixth. Its
                // background test below uses its own condition.
                editText11.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        if (s.toString().length() == 1) {
                            editText12.requestFocus();

                        }
                        if (editText7.getText().toString().equals("") || editText8.getText().toString().equals("") || editText9.getText().toString().equals("") || editText10.getText().toString().equals("") || editText11.getText().toString().equals("") || editText12.getText().toString().equals("")) {
                            // The padding is saved and reapplied around the background change for
                            // the same reason as in the first box's watcher.
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);
                        } else {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }
                    }
                });
                // The last box has no forward focus move. It only restyles the continue button.
                editText12.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        if (editText7.getText().toString().equals("") && !editText8.getText().toString().equals("") && !editText9.getText().toString().equals("") && !editText10.getText().toString().equals("") && !editText11.getText().toString().equals("") && !editText12.getText().toString().equals("")) {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
                            continueButton.setPadding(left, top, right, bottom);

                        } else {
                            int left = continueButton.getPaddingLeft();
                            int top = continueButton.getPaddingTop();
                            int right = continueButton.getPaddingRight();
                            int bottom = continueButton.getPaddingBottom();
                            continueButton.setBackgroundResource(R.drawable.button_background_less_radius);
                            continueButton.setPadding(left, top, right, bottom);

                        }
                    }


                });

            }
        } catch (Exception ex) {
        }
    }


    /**
     * Joins the six boxes into codeNoMob. A six-character code goes to verifyOTP; any other length
     * only shows an "incorrect" toast.
     */
    public void continueText() {

        // Each box is expected to hold one character. For example, "1","2","3","4","5","6" joins
        // to "123456", which has length 6.
        codeNoMob = editText7.getText().toString() + editText8.getText().toString() +
                editText9.getText().toString() + editText10.getText().toString() +
                editText11.getText().toString() + editText12.getText().toString();
        codeNoArray1 = codeNoMob.toCharArray();
        // If any box is empty or holds extra characters, the joined length is not 6 and the else
        // branch runs.
        if (codeNoArray1.length == 6) {
            if (editText7.getText().toString().equals("" + codeNoArray1[0]) && editText8.getText().toString().equals(codeNoArray1[1] + "") && editText9.getText().toString().equals(codeNoArray1[2] + "") && editText10.getText().toString().equals(codeNoArray1[3] + "") && editText11.getText().toString().equals(codeNoArray1[4] + "") && editText12.getText().toString().equals(codeNoArray1[5] + "")) {
                try {
                    codeNoMob = editText7.getText().toString() + editText8.getText().toString() +
                            editText9.getText().toString() + editText10.getText().toString() +
                            editText11.getText().toString() + editText12.getText().toString();


                    // The button is disabled before the request goes out so that repeated taps
                    // cannot send duplicate verifications. verifyOTP re-enables it when the server
                    // does not report success.
                    continueButton.setClickable(false);
                    continueButton.setEnabled(false);

                    verifyOTP();


                } catch (Exception e) {
                }



            }
        }
        else {
            // A separate LoginHelper is created only to show the toast; the shared loginHelper
            // field is not used here.
            LoginHelper helper = new LoginHelper();
            helper.showToast("Verification code incorrect",this);
        }
    }


    /**
     * Leaves the screen through the normal back handling.
     */
    public void getBackTo() {
        onBackPressed();
    }

    /**
     * Left-pads the seconds to two digits for the timer label. For example, 7 becomes "07" and 40
     * stays "40".
     */
    private String properFormat(int temp) {

        String cNum;
        if (temp < 10) {
            cNum = "0" + temp;
        } else {
            cNum = String.valueOf(temp);
        }

        return cNum;
    }

    /**
     * Closes the screen the same way as getBackTo.
     */
    public void cross() {
        onBackPressed();
    }

    /**
     * Posts the email, phone, email OTP and phone OTP through HelperVolley. The callback either
     * finishes sign-up or shows the server's message.
     */
    public void verifyOTP() {

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // Only the exact status string "success" continues. Any other value, including
                    // a missing key that throws inside the try, does not finish sign-up.
                    if (response.getString("status").equals("success")) {
                        // Finishes registration using the course, city, college and state ids kept
                        // as statics on SignUp_2_Activity, together with that activity's
                        // progressBar. This activity and its continue button are passed along too.
                        loginHelper.signUpFinal(emailid, phone, String.valueOf(SignUp_2_Activity.selectedcourseid), String.valueOf(SignUp_2_Activity.selectedcityid), String.valueOf(SignUp_2_Activity.selectedcollegeid), String.valueOf(SignUp_2_Activity.selectedstateid), getApplicationContext(), 0, preferences, OTPVerify_Activity.this, SignUp_2_Activity.progressBar, continueButton, null, OTPVerify_Activity.this);

                    } else {
                        // Shows the server's message and re-enables the button that continueText
                        // disabled, so the user can correct the code and try again.
                        loginHelper.showToast(response.getString("message"), OTPVerify_Activity.this);
                        continueButton.setClickable(true);
                        continueButton.setEnabled(true);
                    }
                } catch (Exception e) {
                }
            }

            // Network errors are ignored, so after a failed request the continue button stays
            // disabled.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };


        // The request runs asynchronously, and mResultCallback receives the parsed JSON response.
        HelperVolley helperVolley = new HelperVolley(mResultCallback, this);
        try {
            // The email OTP comes straight from the intent extra. The user never types it on this
            // screen.
            codeNo = email_otp.trim();
            // The values are concatenated without URL encoding. An email holding "&" or "=" would
            // change the parameter boundaries.
            String postData = "email=" + emailid + "&phone=" + phone + "&emailOtp=" + codeNo + "&phoneOtp=" + codeNoMob;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", postData, null, this, "https://api.app.example/apis/v1/user/register-otp.php?");
        } catch (Exception ex) {
        }
    }

    /**
     * Asks the server to send new codes by posting only the email and phone to the same endpoint
     * that verifyOTP uses.
     */
    public void getotp() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {

                    // On success the resend hint appears again. The response body is not
                    // inspected.
                    tv_resendotp.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley volley = new HelperVolley(mResultCallback, this);

        try {
            // Leaves out both OTP fields, unlike the verify request.
            String postData = "email=" + emailid + "&phone=" + phone;
                volley.postDataVolleyParamsEncrypted("POSTCALL", postData, null, this, "https://api.app.example/apis/v1/user/register-otp.php?");
        }
        catch (Exception ex) {

        }

    }

    /**
     * Called by the SMS receiver. Only a non-null, exactly six-character code fills the boxes;
     * anything else is ignored.
     */
    @Override
    public void onOTPReceived(String otp) {
        if (otp != null)
        {
            if( otp.equals("") || otp.length() != 6)
            {

            }
            else
            {

                // Each setText fires that box's watcher, which moves focus forward and restyles
                // the continue button as if the digit had been typed.
                editText7.setText("" + otp.charAt(0));
                editText8.setText("" + otp.charAt(1));
                editText9.setText("" + otp.charAt(2));
                editText10.setText("" + otp.charAt(3));
                editText11.setText("" + otp.charAt(4));
                editText12.setText("" + otp.charAt(5));

                // Verification starts right away, without the length check and button disabling
                // that continueText does on the manual path.
                verifyOTP();
            }
        }
    }
}
