/*
 * Checks the typed e-mail against Android's e-mail pattern, hides the keyboard and posts the
 * address with the app name and platform through HelperVolley. The reply reaches an IResult
 * callback. That callback hides the shared ForgotPassword progress bar and shows the server's
 * message as a toast, or a default message when the server's is empty. On success it also disables
 * the continue button. The callbacks show nothing once the fragment has lost its activity.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.ForgotPassword;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;

import org.json.JSONObject;

/**
 * First screen of "forgot password" from the login screen: the user types the account e-mail and
 * the server (forgot-pwd.php) sends the reset to it. The server's answer is shown as it comes.
 */
public class ForgotFirstFragment extends Fragment {

    ImageView back;
    TextView header;
    EditText emailEdit;
    TextView continueText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_first_fragment, container, false);
        back = (ImageView) view.findViewById(R.id.toolbar_back);
        header = (TextView) view.findViewById(R.id.headertextid2);
        emailEdit = (EditText) view.findViewById(R.id.forgot_email_edt);
        continueText = (TextView) view.findViewById(R.id.forgot_continue_txt);

        header.setText("Forgot Password");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueText();
            }
        });
        return view;
    }

    public void continueText() {
        String email = emailEdit.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            new LoginHelper().showToast("Please enter a valid email address", getActivity());
            return;
        }
        hideKeyboard();
        volley(email);
    }

    /**
     * Sends the e-mail to forgot-pwd.php. "success" means the server has sent the reset; any
     * other status shows the server's message.
     */
    public void volley(String email) {
        // The progress bar belongs to the ForgotPassword activity and is static, so every use
        // checks it for null first.
        if (ForgotPassword.progressBar != null) {
            ForgotPassword.progressBar.setVisibility(View.VISIBLE);
        }
        IResult resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                if (ForgotPassword.progressBar != null) {
                    ForgotPassword.progressBar.setVisibility(View.GONE);
                }
                try {
                    // The response can arrive after the fragment is detached; in that case nothing
                    // is shown.
                    if (getActivity() == null) {
                        return;
                    }
                    String message = response.optString("message", "");
                    // getString throws when status is missing, which lands in the catch below and
                    // shows the generic message; the match is case-sensitive, so "Success" is
                    // handled as a failure.
                    if (response.getString("status").equals("success")) {
                        if (message.isEmpty()) {
                            message = "Instructions to reset your password have been sent to your email.";
                        }
                        new LoginHelper().showToast(message, getActivity());
                        // Disabling continue stops a second reset request from this screen after
                        // one has succeeded; after a failure the button stays usable for a retry.
                        continueText.setEnabled(false);
                    } else {
                        if (message.isEmpty()) {
                            message = "Something went wrong, please try again.";
                        }
                        new LoginHelper().showToast(message, getActivity());
                    }
                } catch (Exception e) {
                    if (getActivity() != null) {
                        new LoginHelper().showToast("Something went wrong, please try again.", getActivity());
                    }
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (ForgotPassword.progressBar != null) {
                    ForgotPassword.progressBar.setVisibility(View.GONE);
                }
                if (getActivity() != null) {
                    new LoginHelper().showToast("Something went wrong, please try again.", getActivity());
                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(resultCallback, getActivity());
        try {
            String params = "email=" + email + "&appName=" + Constant.appName + "&platform=android&version=39";
            // "POSTCALL" is the request type passed back to notifySuccess and notifyError.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getActivity(), "https://api.example/apis/v1/user/forgot-pwd.php?");
        } catch (Exception e) {
            if (ForgotPassword.progressBar != null) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * getActivity() is null once the fragment is detached, and any exception here is swallowed, so
     * a keyboard that cannot be hidden does not stop the request.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }
}
