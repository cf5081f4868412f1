/*
 * Lets the user type a six-character promo code into six single-character boxes and checks it with
 * the server. onCreate binds the views, reads the stored AES key, and gives each box a text
 * watcher so that filling one moves focus to the next. The last box gets an editor-action listener
 * instead. Pressing Done there joins the six boxes into codeNoMob and, when the result is six
 * characters long, calls verifypromocode. That method posts the code with the user's email. A
 * "status" of "1" shows a green toast and replaces the whole task with GoldenPoints_Activity; any
 * other status shows the same red toast the length check uses.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

import org.json.JSONObject;

/**
 * The view fields here are package-private and are assigned by
 * TargetHigh_Activitybckup_ViewBinding, so they stay null until ButterKnife.bind has run in
 * onCreate.
 */
public class TargetHigh_Activitybckup extends CommonActivity {

    /**
     * Holds boxes 7 to 12 joined in that order. The Done handler sets it right before calling
     * verifypromocode, which sends it as the coupon, so it must be set before that call.
     */
    public String codeNoMob;
    FragmentManager fm;
    ImageView back;
    TextView headerText;
    SharedPreferences sharedPreferences;
    String aes;
    EditText editText7, editText8, editText9, editText10, editText11, editText12;
    /**
     * The characters of codeNoMob, used only for the six-character length check.
     */
    char[] codeNoArray1;
    Unbinder unbinder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targethigh);
        // Must run before back, headerText or any editText field is used below, because the
        // binding assigns them here; touching them earlier throws NullPointerException.
        unbinder = ButterKnife.bind(this);
        // Reads "AESKey" from the private "nursing" preferences; when nothing is stored, aes
        // becomes the empty string.
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        fm = getSupportFragmentManager();
        headerText.setText("Target High 5th Premium Edition Package");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            // Each digit box moves focus to the next one once it holds a character
            editText7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box holds exactly one character, so deleting a
                    // character leaves focus in place rather than stepping back to the previous
                    // box.
                    if (s.toString().length() == 1) {
                        editText8.requestFocus();
                    }
                    if (editText7.getText().toString().equals("") && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText8.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        editText9.requestFocus();
                    }
                    if (editText7.getText().toString().equals("") && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText9.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        editText10.requestFocus();
                    }
                    if (editText7.getText().toString().equals("") && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText10.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        editText11.requestFocus();
                    }
                    if (editText7.getText().toString().equals("") && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText11.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The fifth box hands focus to the last one. editText12 has no such step, so
                    // entry ends there and verification waits for the Done key.
                    if (s.toString().length() == 1) {
                        editText12.requestFocus();
                    }

                    if (editText7.getText().toString().equals("") == false && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText12.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editText7.getText().toString().equals("") && editText8.getText().toString().equals("") == false && editText9.getText().toString().equals("") == false && editText10.getText().toString().equals("") == false && editText11.getText().toString().equals("") == false) {
                        editText12.getText().toString().equals("");
                    }
                }
            });
            editText12.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The soft keyboard is requested on every editor action, whatever its id,
                    // before the action is checked.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText12, InputMethodManager.SHOW_IMPLICIT);
                    // Only Done is handled. It is consumed by returning true even when the last
                    // box is empty and nothing is sent. Other actions return false, so the
                    // framework's default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (editText12.getText().toString().length() > 0) {
                            codeNoMob = editText7.getText().toString() + editText8.getText().toString() + editText9.getText().toString() + editText10.getText().toString() + editText11.getText().toString() + editText12.getText().toString();

                            codeNoArray1 = codeNoMob.toCharArray();
                            // Example: boxes "1","2","3","","5","6" join to "12356", length 5, so
                            // the red toast appears and no request is made. Six filled
                            // single-character boxes give length 6 and go on to verifypromocode.
                            if (codeNoArray1.length == 6) {
                                verifypromocode();
                            } else {
                                customtoast("Oops! Incorrect Promocode,Try Again", "#df3336");
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });


        } catch (Exception e) {

        }


    }

    @Override
    public void onBackPressed() {
        // The header's back arrow also calls this, so both routes end in the default back
        // behaviour.
        super.onBackPressed();
    }

    /**
     * Shows a long toast built from custom_toast_layout, with the message and a background colour.
     * colorcode goes to Color.parseColor, which throws IllegalArgumentException for strings it
     * cannot parse, so callers pass "#RRGGBB" values such as "#80CC28" and "#df3336".
     */
    public void customtoast(String text, String colorcode) {
        View customToastroot = getLayoutInflater().inflate(R.layout.custom_toast_layout, (ViewGroup) findViewById(R.id.custom_toast_container));
        TextView toastMessage = (TextView) customToastroot.findViewById(R.id.txtvw);
        LinearLayout lytLayout = (LinearLayout) customToastroot.findViewById(R.id.custom_toast_container);
        lytLayout.setBackgroundColor(Color.parseColor(colorcode));
        toastMessage.setText(text);
        Toast customtoast = new Toast(getApplicationContext());
        // Centres the toast vertically, then shifts it 100 pixels down from there.
        customtoast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
        customtoast.setDuration(Toast.LENGTH_LONG);
        customtoast.setView(customToastroot);
        customtoast.show();
    }

    /**
     * Builds the success callback, then posts the coupon through HelperVolley. The result arrives
     * later in notifySuccess, so this method returns before the server answers.
     */
    public void verifypromocode() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {
                    // Status is compared as the string "1", and any other value shows the error
                    // toast. A response without "status" throws JSONException, which is caught, so
                    // then no toast is shown.
                    if (response.getString("status").equals("1")) {
                        customtoast("Congratutations! Your Genuine Copy of Target High 5th Premium Edition has beedn verified", "#80CC28");
                        Intent i = new Intent(TargetHigh_Activitybckup.this, GoldenPoints_Activity.class);
                        // NEW_TASK together with CLEAR_TASK makes GoldenPoints_Activity the root
                        // of a fresh task, so Back from there does not return here. finish() also
                        // ends this instance.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {

                        customtoast("Oops! Incorrect Promocode,Try Again", "#df3336");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
        try {
            // Form-style parameter string: the email comes from MainActivity.user, courseID and
            // version are fixed values, and coupon is codeNoMob. If MainActivity.user is null, the
            // NullPointerException is caught below and no request is sent.
            String param = "email=" + MainActivity.user.getEmail() +
                    "&appName=" + Constant.appName +
                    "&platform=android&version=39&courseID=139&coupon=" + codeNoMob;
            // Passes the plain parameter string, "POSTCALL" as the request type, this activity as
            // context and the endpoint to the HelperVolley instance built with mResultCallback.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", param, null, this, "https://api.coursehub.example/apis/v1/targetHigh/promocode.php?");
        } catch (Exception e) {

        }
    }
}
