/*
 * Landing screen that sends users to sign-up, e-mail login or Facebook login, and prepares
 * app-wide state when it starts. onCreate asks for runtime permissions on API 23 and later, binds
 * the three buttons through Welcome_Activity_ViewBinding and, on the first launch only, creates an
 * AES key and stores it in the "nursing" preferences. The Facebook path runs facebookLogin, then
 * the Graph callback, then facebookNext, which hands the name, e-mail and the shared static
 * progressBar to LoginHelper.login. onActivityResult must forward results to the same
 * callbackManager that facebookLogin created.
 */
package com.obvelia.medical.obvelia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Welcome_Activity extends CommonActivity {
    LinearLayout facebookLogin;
    TextView register;
    TextView loginbtn;

    /**
     * Static, so other code handed this bar (LoginHelper.login here) and later instances can reach
     * it; onDestroy clears it only while it still points at this activity's view.
     */
    public static ProgressBar progressBar;
    CallbackManager callbackManager;
    SharedPreferences.Editor editor;
    String fb_name = "";
    String fb_image;
    String fb_email,fb_facebookid,aes;

    LoginHelper loginHelper;

    NetworkConnection nw;
    SharedPreferences pref;
    /**
     * Request code passed with the permission request; the system reports that request's result
     * under this same value.
     */
    int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Builds a Base64 string of the SHA-1 digest ("SHA" in MessageDigest) of the app's signing
     * certificate. With several signatures each pass overwrites key, so only the last one's hash
     * is returned. With no signatures, or on any exception (which is logged), the result is null.
     * Flag 0 is Base64.DEFAULT, which ends the text with a line break.
     */
    protected static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                // A fresh digest for each signature keeps one certificate's bytes from being
                // hashed together with the previous one's.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.d("Name not found", "e1",e1);
        } catch (NoSuchAlgorithmException e) {
            Log.d("No such an al gorithm", "e",e);
        } catch (Exception e) {
            Log.d("Exception", "e",e);
        }
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runtime permission requests exist only from API 23 up; older versions grant permissions
        // at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            getDummyContactWrapper();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        /*
         * Bind the views
         */
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        loginHelper = new LoginHelper();
        pref = getSharedPreferences("nursing", MODE_PRIVATE);
        editor = pref.edit();

        // "firstOpen" stays null until the first run has stored a key, so it decides whether a key
        // must be generated.
        String firstOpen = pref.getString("firstOpen", null);
        nw = new NetworkConnection(Welcome_Activity.this);
        if (firstOpen == null) {
            CommonForVolley commonForVolley = new CommonForVolley();
            // A key is generated only while firstOpen is absent, so clearing the app's data leads
            // to a new key on the next launch.
            aes = commonForVolley.GenerateAESKey();
            editor.putString("AESKey", aes);
            editor.putString("firstOpen", "aesDone");
            // commit writes synchronously, and the key and the flag go in one commit, so both are
            // saved together before anything else reads them.
            editor.commit();

        } else {
            // Later launches reuse the stored key instead of generating a new one.
            aes = pref.getString("AESKey", "");
        }

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());


    }

    public void register() {
        startActivity(new Intent(getApplicationContext(), SignUp_Activity.class));
    }

    protected void facebookSDKInitialize() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    public void login() {
        startActivity(new Intent(getApplicationContext(), Login_Activity.class));
    }

    /**
     * Runs when the Facebook button is tapped. Without a connection it only shows the retry
     * dialog. Otherwise it creates a new callbackManager before LoginHelper registers with it,
     * because onActivityResult forwards the login result to that same object.
     */
    public void facebookLogin() {
        if (!Connectivity.isConnected(this)) {
            Connection_Dialog();
            return;
        }
        facebookSDKInitialize();
        loginHelper.facebookLogin(this, callbackManager, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // When the Graph call yields no object, the flow stops silently. fb_name is stored
                // first because facebookNext reads it from the field.
                if (object != null) {
                    fb_name = object.optString("name");
                    facebookNext(object.optString("email"));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is assigned only in facebookSDKInitialize, so forwarding depends on
        // facebookLogin having run in this instance.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the Facebook name and the e-mail from the Graph response to LoginHelper.login, along
     * with the preferences, this activity and the shared progressBar. An empty returned message
     * means there is nothing to show. Any other text appears in the custom toast layout at the top
     * of the screen.
     */
    public void facebookNext(String value) {

        String message = loginHelper.login(fb_name, value, "nursingnext", getApplicationContext(), 1, pref, 0, this, progressBar, null, null, null, Welcome_Activity.this);
        if (!message.equals("")) {
            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_linear_layout));
            TextView toastError = (TextView) toastLayout.findViewById(R.id.custom_toast_error_message);

            toastError.setText(message);
            Toast toast = new Toast(Welcome_Activity.this);
            toast.setView(toastLayout);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Shows a connection-error dialog that the back key cannot close. OK closes it only once
     * Connectivity reports a connection again, so tapping OK while offline leaves the dialog up.
     * The dismiss button closes it whatever the connection state.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Welcome_Activity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);

        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(getApplicationContext())) {
                    dialog.dismiss();
                }
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The comparison matters because a newer instance may already have replaced the static
        // bar. Only this activity's own view is released, so the static field no longer holds a
        // view of the destroyed activity.
        if (progressBar != null && progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    /**
     * Collects every listed permission not yet granted and asks for all of them in one request.
     * The second list only records readable names for permissions that are denied with no
     * rationale to show; whichever branch follows, the same permissionsNeeded array is requested.
     * Example: if only READ_PHONE_STATE is missing and no rationale is due, permissionsNeeded
     * holds that one permission, permission holds "READ_PHONE_STATE", and one request with code
     * 124 is sent.
     */
    private void getDummyContactWrapper() {

        List<String> permission=new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();

        if(!addPermission(permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permission.add("WRITE_EXTERNAL_STORAGE");
        if(!addPermission(permissionsNeeded, Manifest.permission.INTERNET))
            permission.add( "INTERNET");
        if(!addPermission(permissionsNeeded, Manifest.permission.READ_EXTERNAL_STORAGE))
            permission.add( "READ_EXTERNAL_STORAGE");
        if(!addPermission(permissionsNeeded, Manifest.permission.BLUETOOTH_ADMIN))
            permission.add( "BLUETOOTH_ADMIN");
        if(!addPermission(permissionsNeeded, Manifest.permission.BLUETOOTH))
            permission.add( "BLUETOOTH");
        if(!addPermission(permissionsNeeded, Manifest.permission.ACCESS_NETWORK_STATE))
            permission.add( "ACCESS_NETWORK_STATE");
        if(!addPermission(permissionsNeeded, Manifest.permission.GET_TASKS))
            permission.add( "GET_TASKS");
        if(!addPermission(permissionsNeeded, Manifest.permission.SYSTEM_ALERT_WINDOW))
            permission.add( "SYSTEM_ALERT_WINDOW");
        if(!addPermission(permissionsNeeded, Manifest.permission.ACCESS_WIFI_STATE))
            permission.add( "ACCESS_WIFI_STATE");
        if(!addPermission(permissionsNeeded, Manifest.permission.READ_PHONE_STATE))
            permission.add( "READ_PHONE_STATE");



        // Nothing is requested when every permission is already granted.
        if(permissionsNeeded.size()>0)
        {
            if(permission.size()>0)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded
                            .size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                }

            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded
                            .size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                }

            }


        }

    }

    /**
     * On API 23 or later, adds the permission to permissionsList when it is not granted. Returns
     * false only in that case, and only when the system says no rationale should be shown. Returns
     * true when the permission is granted, when a rationale is due, or below API 23.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23){
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;


            }
        }
        return true;
    }


}
