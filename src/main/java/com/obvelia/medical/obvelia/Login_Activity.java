/*
 * Drives the login screen. It makes or loads an AES key kept in the "nursing" preferences, and
 * checks a stored user if one exists. It sends email/password sign-ins, Facebook sign-ins and
 * sign-ins passed in as intent extras through LoginHelper. onCreate has to call ButterKnife.bind
 * after setContentView, so the view fields exist before the watchers and the extras-driven login
 * use them. It also has to set aes before the stored user is read. The binding class routes clicks
 * to loginClick, facebookLogin, img_backArrow and forgotPassword1. The Facebook path gets its
 * result through the CallbackManager that onActivityResult forwards to.
 */
package com.obvelia.medical.obvelia;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Login_Activity extends CommonActivity {
    /**
     * Connectivity checker for loginClick. It is created in onCreate before the extras-driven
     * loginClick call can read it.
     */
    NetworkConnection nw;
    EditText email;
    EditText password;
    TextView login;
    TextView textView16;
    ImageView img_backArrow;
    TextView forgotPassword;
    LinearLayout facebookLogin;
    TextView errorMessage;
    TextView fb_title;
    /**
     * Request code sent with each runtime permission request that getDummyContactWrapper makes.
     */
    int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    LoginHelper loginHelper;
    /**
     * Only fb_name starts as an empty string; the other three start null. fb_name is overwritten
     * by the Facebook graph callback or the "nameGoogle" extra. It goes as the first argument to
     * every loginHelper.login call, so a plain email login sends whatever value was last set.
     */
    String fb_facebookid, fb_email, fb_image, fb_name = "";
    /**
     * Key for this install. It is generated once on first launch and read back from preferences
     * afterwards. The stored user is read with it, and the stored email is passed to GetData with
     * it.
     */
    String aes;
    /**
     * Set only in facebookLogin; onActivityResult forwards results to it.
     */
    CallbackManager callbackManager;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    public ProgressDialog pd;
    public static ProgressBar progressBar;

    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // The boolean picks the duration: true gives LENGTH_LONG, false gives LENGTH_SHORT.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void receiveCourse(String course) {
            // Removes every double-quote character, so a JSON-quoted value arrives without its
            // surrounding quotes.
            String var = course.replace("\"", "");

        }

        @JavascriptInterface
        public void receivePhone(String phone) {
            String var = phone.replace("\"", "");

        }

        @JavascriptInterface
        public void hello (String phone){

        }
    }

    // Base64 SHA hash of the app's signing certificate (the last one if there are several)
    static protected String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        // Stays null if the package lookup fails, the SHA digest is unavailable, or the signatures
        // array is empty; callers get null in those cases.
        String key = null;

        try {
            String packageName = context.getApplicationContext().getPackageName();
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the encoded text with a newline.
                key = new String(Base64.encode(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.d("Name not found", "e1", e1);
        } catch (NoSuchAlgorithmException e) {
            Log.d("No such an al gorithm", "e", e);
        } catch (Exception e) {
            Log.d("Exception", "e", e);
        }
        return key;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runtime permission requests only exist from API 23; getDummyContactWrapper also checks
        // the version again before each request.
        if (Build.VERSION.SDK_INT >= 23) {
            getDummyContactWrapper();
        }
        printKeyHash(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Has to follow setContentView, because the binding searches the decor view, which only
        // holds the login layout once it is set. The email, password, login and errorMessage
        // fields used below all come from this call.
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        loginHelper = new LoginHelper();
        pref = getSharedPreferences("nursing", Activity.MODE_PRIVATE);
        editor = pref.edit();
        // A null "firstOpen" means no key has been created on this install yet.
        String strFirstOpen = pref.getString("firstOpen", null);
        nw = new NetworkConnection(Login_Activity.this);
        // errorMessage is drawn with the font loaded from this bundled asset.
        Typeface face = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        errorMessage.setTypeface(face);
        // First launch generates the key and writes it together with the marker. commit writes
        // synchronously, so the key is persisted before the method goes on.
        if (strFirstOpen == null) {
            CommonForVolley common = new CommonForVolley();
            aes = common.GenerateAESKey();
            editor.putString("AESKey", aes);
            editor.putString("firstOpen", "aesDone");
            editor.commit();

        } else {
            // The "" default only applies if the marker exists but the key entry does not.
            aes = pref.getString("AESKey", "");
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An "email" extra fills both fields and logs in at once. If the password extra is
            // absent, the "+ \"\"" concatenation turns it into the text "null".
            if (extras.get("email") != null) {
                email.setText(extras.get("email") + "");
                password.setText(extras.get("password") + "");
                loginClick();
            }
            extras.get("fromSignUp");
            // The local email shadows the field, so facebookNext receives the extra's text.
            // fb_name is taken from "nameGoogle" before the call so that login sees it.
            if (extras.get("emailGoogle") != null) {
                String email = "" + extras.get("emailGoogle");
                String g = "" + extras.get("google");
                fb_name = extras.getString("nameGoogle");
                if (g.equals("1")) {
                    facebookNext(email);
                } else {
                    facebookNext(email);
                }
            }
        }
        // Runs after any extras-driven login has started. If a stored user is found with aes, its
        // email is passed through GetData with the same key, and then to checkUserDetails along
        // with the progress bar and preferences.
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        DataHandlerUser user = new DataHandlerUser();
        User user1 = user.getUserEnc(db, aes);
        if (user1 != null) {
            loginHelper.checkUserDetails(CommonForVolley.GetData(user1.getEmail(), aes), getApplicationContext(), progressBar, user1, getSharedPreferences("nursing", Activity.MODE_PRIVATE), this, this);
        }
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The active background is used only when both fields are non-blank after trimming
                // and verifyEmail accepts the email text. verifyEmail also receives the EditText
                // itself.
                if ((!email.getText().toString().trim().equals("")) && !password.getText().toString().trim().equals("") && loginHelper.verifyEmail(email.getText().toString(), email)) {
                    errorMessage.setVisibility(View.GONE);

                    // setBackgroundResource replaces the view's padding with the drawable's
                    // padding, so the four values are saved first and restored afterwards.
                    int p = login.getPaddingLeft();
                    int p1 = login.getPaddingTop();
                    int p2 = login.getPaddingRight();
                    int p3 = login.getPaddingBottom();
                    login.setBackgroundResource(R.drawable.button_background_less_radius);

                    login.setPadding(p, p1, p2, p3);

                } else {
                    // The error shows only for a non-blank email that fails verification. For
                    // example, "abc" shows it, while an empty field hides it. Password content has
                    // no effect on this check.
                    if (!(email.getText().toString().trim().equals("")) && !loginHelper.verifyEmail(email.getText().toString(), email))
                        errorMessage.setVisibility(View.VISIBLE);
                    else
                        errorMessage.setVisibility(View.GONE);
                    int p = login.getPaddingLeft();
                    int p1 = login.getPaddingTop();
                    int p2 = login.getPaddingRight();
                    int p3 = login.getPaddingBottom();
                    login.setBackgroundResource(R.drawable.book_background_view_cart);

                    login.setPadding(p, p1, p2, p3);
                }

            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test as the email watcher, but errorMessage is left alone here, so it only
                // changes on email edits.
                if ((!email.getText().toString().trim().equals("")) && !password.getText().toString().trim().equals("") && loginHelper.verifyEmail(email.getText().toString(), email)) {

                    int p = login.getPaddingLeft();
                    int p1 = login.getPaddingTop();
                    int p2 = login.getPaddingRight();
                    int p3 = login.getPaddingBottom();
                    login.setBackgroundResource(R.drawable.button_background_less_radius);

                    login.setPadding(p, p1, p2, p3);

                } else {
                    int p = login.getPaddingLeft();
                    int p1 = login.getPaddingTop();
                    int p2 = login.getPaddingRight();
                    int p3 = login.getPaddingBottom();
                    login.setBackgroundResource(R.drawable.book_background_view_cart);

                    login.setPadding(p, p1, p2, p3);
                }

            }
        });
    }

    public void img_backArrow() {
        // NEW_TASK with CLEAR_TOP opens Welcome_Activity and removes activities above an existing
        // instance of it. finish closes this screen so Back does not return to it.
        Intent intent = new Intent(Login_Activity.this, Welcome_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Lets the Facebook SDK finish the login flow started by loginHelper.facebookLogin.
        // callbackManager is only assigned once facebookLogin passes its connectivity check.
        callbackManager.onActivityResult(requestCode, resultCode, resultIntent);
    }


    public void loginClick() {
        // When offline, only a toast is shown and no request is made.
        if (nw.isConnectingToInternet()) {
            // Passes 0 as the fifth and seventh arguments, while facebookNext passes 1 as the
            // fifth. The form fields and button are handed over so the helper can update them.
            loginHelper.login(fb_name, email.getText().toString(), password.getText().toString(), getApplicationContext(), 0, pref, 0, this, progressBar, login, email, password, this);

        } else {
            loginHelper.showToast("Please check your Internet connection", this);
        }
    }

    public void facebookLogin() {
        try {
            // When offline, Connection_Dialog opens, and its OK button calls this method again.
            if (!(Connectivity.isConnected(this))) {
                Connection_Dialog();
            } else {
                // Each attempt initializes the SDK and creates a new CallbackManager, replacing
                // any earlier one.
                FacebookSdk.sdkInitialize(getApplicationContext());
                callbackManager = CallbackManager.Factory.create();
                loginHelper.facebookLogin(this, callbackManager, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null graph object ends the flow silently. The name is stored before
                        // facebookNext so the login call carries it.
                        if (object != null) {
                            fb_name = object.optString("name");
                            facebookNext(object.optString("email"));
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any exception during setup is logged and swallowed.
            Log.d("Exception", e.getMessage());
        }

    }

    public void facebookNext(String email) {
        // Sends a fixed password constant with 1 as the fifth argument. this.email is the
        // EditText, because the parameter shadows the field. An empty returned string shows
        // nothing; any other text is shown as an error.
        String msg = loginHelper.login(fb_name, email, "<SOCIAL_LOGIN_PASSWORD>", getApplicationContext(), 1, pref, 0, this, progressBar, login, this.email, password, this);
        if (!msg.equals("")) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_linear_layout));

            TextView text = (TextView) layout.findViewById(R.id.custom_toast_error_message);
            text.setText(msg);

            // Custom-layout toast with long duration and top-centre gravity.
            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Login_Activity.this);
        // Not cancelable, so Back and outside touches do not close it; only its two buttons do.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Dismisses and retries only once a connection exists; otherwise the dialog stays
                // open.
                if (Connectivity.isConnected(Login_Activity.this.getApplicationContext())) {
                    dialog.dismiss();
                    facebookLogin();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void forgotPassword1() {
        // Click is turned off while startActivity is called and turned back on right after.
        forgotPassword.setClickable(false);
        startActivity(new Intent(getApplicationContext(), ForgotPassword.class));
        forgotPassword.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void getDummyContactWrapper() {
        // permissionsNeeded collects names of ungranted permissions with no rationale to show;
        // permissionsList collects every ungranted permission.
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("WRITE_EXTERNAL_STORAGE");
        if (!addPermission(permissionsList, Manifest.permission.INTERNET))
            permissionsNeeded.add("INTERNET");
        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("READ_EXTERNAL_STORAGE");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
            permissionsNeeded.add("ACCESS_NETWORK_STATE");
        if (!addPermission(permissionsList, Manifest.permission.GET_TASKS))
            permissionsNeeded.add("GET_TASKS");
        if (!addPermission(permissionsList, Manifest.permission.SYSTEM_ALERT_WINDOW))
            permissionsNeeded.add("SYSTEM_ALERT_WINDOW");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_WIFI_STATE))
            permissionsNeeded.add("ACCESS_WIFI_STATE");

        // Both branches request the same list, so any ungranted permission leads to one request
        // with code 124. For example, if only READ_EXTERNAL_STORAGE is ungranted, the list is
        // [READ_EXTERNAL_STORAGE] and the request is made.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {

                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }
    }

    /**
     * On API 23+, adds the permission to the list when it is not granted. Returns false only if it
     * is ungranted and no rationale should be shown. Below 23 it returns true and leaves the list
     * untouched.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }
}
