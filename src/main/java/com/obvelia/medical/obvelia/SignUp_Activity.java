/*
 * Registration form: name, email and password are checked in that order through LoginHelper's
 * verify methods, and only the first failure is shown in errorMessage. A form that passes is
 * handed to LoginHelper.signUp, but only while a connection exists. progressBar is static so that
 * LoginHelper can reach it after this screen returns. onDestroy releases that static reference
 * only if it still points at this screen's own bar.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;

/**
 * Registration screen: name, email and password go to LoginHelper.signUp (register.php). On
 * success LoginHelper keeps the new user in userForWebView and runs the profile check, which opens
 * SignUp_2_Activity for a new account.
 */
public class SignUp_Activity extends CommonActivity {

    /** The user returned by register.php / savePhone.php, set by LoginHelper. */
    public static User userForWebView;
    /** Hidden by LoginHelper when the server refuses the registration. */
    public static ProgressBar progressBar;

    EditText name, email, password;
    TextView signUp, login, errorMessage;
    ImageView back;
    LoginHelper loginHelper;
    NetworkConnection nw;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name = (EditText) findViewById(R.id.sign_up_name);
        email = (EditText) findViewById(R.id.sign_up_email);
        password = (EditText) findViewById(R.id.sign_up_password);
        errorMessage = (TextView) findViewById(R.id.errorMessage);
        signUp = (TextView) findViewById(R.id.signup_button);
        login = (TextView) findViewById(R.id.sign_up_login);
        back = (ImageView) findViewById(R.id.toolbar_back);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        loginHelper = new LoginHelper();
        nw = new NetworkConnection(this);
        // The "nursing" preferences file goes to LoginHelper.signUp; VideoActivity and
        // SolutionsDisplay read their AESKey from the same file.
        pref = getSharedPreferences("nursing", MODE_PRIVATE);

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUp_Activity.this, Login_Activity.class);
                // CLEAR_TOP finishes anything above a Login_Activity already in the back stack so
                // it comes to the top; finish then closes this form in either case.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Compared by identity: if another SignUp_Activity has since stored its own bar in the
        // static field, that reference is left alone.
        if (progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    public void signUp() {
        // Name and email are trimmed but the password is not, so leading or trailing spaces stay
        // part of the password.
        String nameText = name.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String passwordText = password.getText().toString();
        // Hidden first so that an error from an earlier attempt does not stay on screen when this
        // attempt passes or only fails the connection check.
        errorMessage.setVisibility(View.GONE);
        if (!loginHelper.verifyName(nameText, name)) {
            showError("Please Enter Your Name");
        } else if (!loginHelper.verifyEmail(emailText, email)) {
            showError("Please Enter a Valid Email ID");
        } else if (!loginHelper.verifyPassword(passwordText, password)) {
            showError("Please Enter Your Password");
        } else if (!nw.isConnectingToInternet()) {
            // A missing connection is reported as a toast, not in errorMessage, and nothing is
            // sent.
            loginHelper.showToast("Please check your Internet connection", this);
        } else {
            // This activity, its static progressBar and the signUp button are handed over so that
            // LoginHelper can update them when register.php answers.
            loginHelper.signUp(nameText, emailText, passwordText, getApplicationContext(), 0, pref, this, progressBar, signUp, null, this);
        }
    }

    void showError(String message) {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }
}
