/*
 * Final step of changing the password: the user enters the old password and the new one twice, and
 * the server is asked to make the change. The generated binding wires the reset button to
 * resetPassword, which checks the connection and the inputs before volleyInitial posts the form
 * parameters through HelperVolley. The response arrives on the IResult callbacks. The static email
 * field is set by changePasswordOTPFragment before this fragment is shown, and it is passed on to
 * Profile_Activity after a successful change.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;

import org.json.JSONObject;

public class changePasswordFinalFragment extends Fragment {

    ImageView back;
    TextView reset;
    EditText pass1;
    EditText pass2;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView header;
    EditText old_password_edt;
    public static String email;
    LoginHelper loginHelper;
    NetworkConnection nw;
    Unbinder unbinder;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.changepasswordfinalfragment, container, false);
        unbinder = ButterKnife.bind(this, v);


        // If the font asset is missing, createFromAsset throws and the remaining setTypeface calls
        // are skipped. The header text and the back listener below are still set because they sit
        // outside the try.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "verdana.ttf");
            old_password_edt.setTypeface(typeface);
            pass1.setTypeface(typeface);
            pass2.setTypeface(typeface);
            reset.setTypeface(typeface);
            text1.setTypeface(typeface);
            text2.setTypeface(typeface);
            text3.setTypeface(typeface);


        } catch (Exception e) {

        }
        loginHelper = new LoginHelper();
        nw=new NetworkConnection(getContext());
        header.setText("Change Password");
        // Back returns to Profile_Activity with CLEAR_TOP, so an existing instance below is
        // brought forward and the screens above it are removed; the host activity is then
        // finished.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Profile_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return v;
    }

    /**
     * Checks run in order and stop at the first failure, each showing a toast: the connection,
     * then the old password, then both new fields non-empty, then that they match. Example: old
     * "a", new "b" and confirm "c" reach the last check and show the mismatch message without
     * sending any request.
     */
    public void resetPassword() {
        if(nw.isConnectingToInternet())
        {
            if (old_password_edt.getText().toString().equals("") || old_password_edt.getText().toString().length()<1) {
                loginHelper.showToast("Please enter Old Password", getActivity());
                return;
            }
            if (pass1.getText().toString().equals("") || pass2.getText().toString().equals("")) {
                loginHelper.showToast("Please enter Password", getActivity());

            } else {
                if (pass1.getText().toString().equals(pass2.getText().toString()))
                    volleyInitial();
                else
                    loginHelper.showToast("Password and Confirm Password do not match", getActivity());

            }
        }
        else

            loginHelper.showToast("Please check your Internet connection",getActivity());

    }

    public void volleyInitial()
    {
        IResult resultCallback= new IResult() {
            @Override
            public void notifySuccess(String tag,JSONObject response) {
                try {
                    // Only a "success" status leaves the screen; any other status shows the
                    // server's "message". A missing key throws JSONException, which the empty
                    // catch swallows, so the user sees nothing.
                    if (response.getString("status").equals("success")) {

                        Intent intent = new Intent(getActivity(), Profile_Activity.class);
                        intent.putExtra("email", email);
                        intent.putExtra("password", pass1.getText().toString());
                        // CLEAR_TASK together with NEW_TASK replaces the whole task, so back from
                        // the profile cannot return to the password screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getContext().startActivity(intent);

                    } else
                        loginHelper.showToast(response.getString("message"), getActivity());
                }catch (Exception ex){

                }

            }

            // Network errors show a message asking the user to try again.
            @Override
            public void notifyError(String Tag,VolleyError error) {
                // The response may arrive after the fragment is detached, when getActivity() is
                // null; in that case the toast is skipped.
                if (getActivity() != null)
                    loginHelper.showToast("Unable to change password. Please try again", getActivity());
            }
        };

        HelperVolley helperVolley=new HelperVolley(resultCallback,getContext());
        try {

                String password = pass1.getText().toString();
                String oldpassword = old_password_edt.getText().toString();
                // The account e-mail comes from MainActivity.user, not from the static email
                // field. Only pass1 is sent because resetPassword has already checked that it
                // equals pass2.
                String param="email="+MainActivity.user.getEmail()+"&"+"oldPassword="+oldpassword+"&"+"newPassword="+password+"&"+"appName="+ Constant.appName;
                helperVolley.postDataVolleyParamsEncrypted("POSTCALL", param, null, getContext(),"https://api.example/apis/v1/user/change-pwd.php?");

            }
         catch (Exception e) {




        }
    }
}
