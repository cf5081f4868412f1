/*
 * First step of changing the password: shows a masked form of the stored user's contact details,
 * takes the verification code and checks it with the server. The binding routes the continue text
 * to continueText, which stores the trimmed code in the static codeNo, hides the keyboard and
 * calls volley. On a success status, volley replaces the content of forgot_password_main_container
 * with changePasswordFinalFragment and hands over the static email. It adds the step to the back
 * stack, so back returns here.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;

public class changePasswordOTPFragment extends Fragment {

    TextView text2;
    /**
     * Static, so the values outlive this instance. email is read in volley and assigned to
     * changePasswordFinalFragment; codeNo is filled by continueText.
     */
    public static String email, codeNo;
    TextView phone_email_title_txt;
    char[] codeNoArray;
    EditText change_password_otp_edt;
    ImageView back;
    TextView header;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.otp_change_password, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Any exception in this block, such as an e-mail shorter than four characters or a phone
        // shorter than three, skips the rest of it and leaves the title as inflated. The back
        // listener is outside the block and is still set.
        try {
            String temp="";
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "verdana.ttf");

            text2.setTypeface(typeface);
            change_password_otp_edt.setTypeface(typeface);
            phone_email_title_txt.setTypeface(typeface);
            header.setText("Change Password");

            DatabaseHandler databaseHandler = new DatabaseHandler(getContext());
            DataHandlerUser dataHandlerUser = new DataHandlerUser();

            User user = dataHandlerUser.getUser(databaseHandler, "");


            String phone = user.getPhone();
            // This local shadows the static email field, so the masking below never changes the
            // value that is later sent on.
            String email = user.getEmail();

            // Mask the e-mail and, if present, the phone number shown to the user
            email=email.substring(0,4)+"xxxxxxxxxxxxxx.com";

            // Example: phone 0123456789 becomes 012xxxxxx89/ and is placed before the masked
            // e-mail, which keeps its first four characters followed by a fixed suffix.
            if (phone != null && !phone.equals("")) {

                phone = phone.substring(0, 3) + "xxxxxx"+phone.substring(phone.length() - 2)+"/";
                temp=email;
                email=phone+temp;

            }
            phone_email_title_txt.setText(email);

        } catch (Exception e) {
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),Profile_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
        return v;
    }

    /**
     * An empty code after trimming shows an error toast and sends nothing. Otherwise the keyboard
     * is hidden first and then the request is sent; an exception from either is swallowed.
     */
    public void continueText() {
        codeNo = change_password_otp_edt.getText().toString().trim();
        if(codeNo.length()>0)
        {
            try {
                hideKeyboard(getActivity());
                volley();

            } catch (Exception e) {

            }
        }
        else
            new LoginHelper().showToast("Verification code incorrect",getActivity());
    }

    /**
     * Shows a progress dialog that the user can cancel. It is dismissed in each callback and again
     * if building the request throws.
     */
    public void volley() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading Please Wait");
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.show();
        IResult resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, JSONObject response) {
                progressDialog.dismiss();
                try {
                    // Only a "success" status moves on. Other statuses show the server message,
                    // and a JSON error shows a generic failure toast if the fragment is still
                    // attached.
                    if (response.getString("status").equals("success")) {
                        changePasswordFinalFragment fragment = new changePasswordFinalFragment();
                        // The next fragment learns the e-mail only through this static assignment.
                        // The value is this class's static field, not the masked local from
                        // onCreateView.
                        changePasswordFinalFragment.email = email;
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.forgot_password_main_container, fragment, fragment.getClass().getName());
                        // Adding the step to the back stack lets back return to the code screen.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }

                    else
                    Toast.makeText(getActivity(),response.getString("message"),Toast.LENGTH_SHORT).show();
                }catch (Exception ex)
                {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(),"Verification failed, please try again",Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void notifyError(String Tag, VolleyError error) {
                progressDialog.dismiss();
                // The fragment may already be detached when the error arrives.
                if (getActivity() != null)
                    Toast.makeText(getActivity(),"Network error, please try again",Toast.LENGTH_SHORT).show();
            }
        };

        HelperVolley helperVolley = new HelperVolley(resultCallback, getActivity());
        try {

            // The e-mail comes from MainActivity.user and the code from codeNo as set by
            // continueText, so continueText must run first.
            String param="email="+MainActivity.user.getEmail()+"&"+"otp="+codeNo+"&"+"appName="+Constant.appName+"&"+"platform=android&version=39";
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", param, null, getActivity(),"https://api.example/apis/v1/user/forgot-pwd.php?");

        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }
    /**
     * Needs an Activity context because it casts the context to read the focused view. With no
     * focused view there is no window token to pass, so it returns.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)  context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = ((Activity)context).getCurrentFocus();
        if (view == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
}
