/*
 * Gates a module behind a six-character code that is typed one character per box and checked by
 * the server. onCreate reads the AES key, wires the six EditTexts so focus hops forward, and makes
 * the last box's Done key call submit. submit joins the boxes and calls verifypromocode, which
 * posts the code through HelperVolley. The reply is handled in the IResult callback: a status of
 * "1" starts GoldenPoints_Activity in a cleared task and finishes this screen. A refusal or a
 * network error only shows a red toast and leaves the boxes as they were typed.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

import org.json.JSONObject;

/**
 * Gate of the Target High module (dashboard "targetHigh"): the six-character code printed in the
 * book is typed one character per box and checked by the server (promocode.php). Only a reply with
 * status "1" opens GoldenPoints_Activity; every other answer, and any failure, keeps the gate shut.
 */
public class TargetHigh_Activity extends CommonActivity {

    /**
     * Header back arrow; it behaves like the system Back key.
     */
    ImageView back;
    TextView headerText;
    /**
     * The six code boxes, kept in on-screen order: the focus hop and the join in submit both
     * follow this index order.
     */
    EditText[] boxes;
    /**
     * Key read from the private preferences in onCreate, used only when verifypromocode has to
     * rebuild the user from the local database.
     */
    String aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targethigh);
        // The key is read here, before any submit can run, because verifypromocode may need it to
        // decrypt the stored user.
        SharedPreferences sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        back = (ImageView) findViewById(R.id.toolbar_back);
        headerText = (TextView) findViewById(R.id.headertextid2);
        // Array position matches the visual position, so index i + 1 is always the box to the
        // right of index i.
        boxes = new EditText[]{
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText7),
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText8),
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText9),
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText10),
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText11),
                (EditText) findViewById(R.id.forgot_password_fragment_2_editText12)};

        headerText.setText("Target High 5th Premium Edition Package");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each box moves the focus on once it holds a character.
        for (int i = 0; i < boxes.length - 1; i++) {
            // Captured per pass so each watcher focuses its own successor. The loop stops one
            // short of the end, so the last box gets no watcher and submits through its editor
            // action instead.
            final EditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a length of exactly one moves the focus on. Clearing a box back to
                    // empty keeps the focus where it is, and so does text longer than one
                    // character.
                    if (s.length() == 1) {
                        next.requestFocus();
                    }
                }
            });
        }
        // The keyboard's Done on the last box submits the code.
        boxes[boxes.length - 1].setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
    }

    /**
     * Sends the code when all six boxes hold a character, otherwise reports it as incorrect.
     */
    public void submit() {
        // Each box is trimmed before joining, so a box holding only a space adds nothing. For
        // example, boxes A, B, C, 1, 2 and an empty sixth box join to length 5, which shows the
        // error toast and sends no request.
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText().toString().trim());
        }
        if (code.length() == 6) {
            verifypromocode(code.toString());
        } else {
            customtoast("Oops! Incorrect Promocode,Try Again", "#df3336");
        }
    }

    /**
     * Shows text on the custom toast layout, tinted with colorcode, a "#rrggbb" string that
     * Color.parseColor accepts. If inflating or parsing throws, it falls back to a plain long
     * toast with the same text.
     */
    public void customtoast(String text, String colorcode) {
        try {
            View customToastroot = getLayoutInflater().inflate(R.layout.custom_toast_layout, (ViewGroup) findViewById(R.id.custom_toast_container));
            TextView toastMessage = (TextView) customToastroot.findViewById(R.id.txtvw);
            LinearLayout lytLayout = (LinearLayout) customToastroot.findViewById(R.id.custom_toast_container);
            lytLayout.setBackgroundColor(Color.parseColor(colorcode));
            toastMessage.setText(text);
            Toast customtoast = new Toast(getApplicationContext());
            // Centred vertically and shifted 100 pixels down from the centre.
            customtoast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
            customtoast.setDuration(Toast.LENGTH_LONG);
            customtoast.setView(customToastroot);
            customtoast.show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the server whether the code is valid. Only status "1" unlocks the module.
     */
    public void verifypromocode(String codeNo) {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // optString with a default makes a missing status count as a refusal. Per
                // org.json, a numeric 1 also reads as "1"; any other value refuses.
                if ("1".equals(response.optString("status", ""))) {
                    customtoast("Congratulations! Your Genuine Copy of Target High 5th Premium Edition has been verified", "#80CC28");
                    Intent i = new Intent(TargetHigh_Activity.this, GoldenPoints_Activity.class);
                    // Back from the hub does not return to the code entry.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    // This screen is removed, so the code entry cannot be reached again in the new
                    // task.
                    finish();
                } else {
                    customtoast("Oops! Incorrect Promocode,Try Again", "#df3336");
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A transport failure keeps the gate shut, just like a refusal, but with its own
                // message.
                customtoast("Could not verify the code, please try again", "#df3336");
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
        try {
            // The shared user is null when MainActivity has not set it in this process. It is then
            // rebuilt from the local database and also kept for later screens.
            if (MainActivity.user == null) {
                MainActivity.user = new DataHandlerUser().getUser(new DatabaseHandler(this), aes);
            }
            // Form body: the user's e-mail, the app name and the typed code as coupon, plus fixed
            // platform values; the helper posts it encrypted.
            String param = "email=" + MainActivity.user.getEmail() +
                    "&appName=" + Constant.appName +
                    "&platform=android&version=39&courseID=139&coupon=" + codeNo;
            // The outcome arrives later on mResultCallback; this method returns without waiting
            // for it.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", param, null, this, "https://api.coursehub.example/apis/v1/targetHigh/promocode.php?");
        } catch (Exception e) {

        }
    }
}
