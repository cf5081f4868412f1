/*
 * Runs the login, sign-up and logout flows for the app's screens. Each flow method builds an
 * ampersand-joined parameter string, posts it through HelperVolley, and handles the reply in an
 * IResult callback. A successful login or first-stage sign-up goes on to checkUserDetails. That
 * method either calls commonFunction, which stores the user and opens MainActivity or
 * IntroActivity, or opens SignUp_2_Activity when the server reports no stored details. The static
 * courseID and phone are filled from a web page through setWebView's URL interception and reset on
 * each setWebView call; server messages are shown through showToast's dialog.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.User;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {
    /**
     * Filled from the page's saveCourse() result in setWebView on API 19 and above, and reset to 0
     * each time setWebView runs; being static, it is shared by every LoginHelper instance.
     */
    static public int courseID=0;
    /**
     * Filled by the page's savePhone() result in setWebView, with quotes stripped, and reset to an
     * empty string on each setWebView call.
     */
    public static String phone ="";
    /**
     * Nothing in this class assigns scrollView, so unless a caller sets it, the goBack branch in
     * setWebView only hides the WebView.
     */
    ScrollView scrollView,secondMain;
    /**
     * Returns verifyLogin's message: non-empty means no request was sent and the caller should
     * show the text, while empty means a POST went out and the outcome arrives later in the
     * callbacks.
     */
    public String login(String name,final String email, final String password, final Context context, final int socialLogin, final SharedPreferences shared, final int token, final Activity activity,final ProgressBar progressBar,final TextView login_sign, final EditText editText1, final EditText editText2, final Context ActivityContext){
        String response= verifyLogin(email,password,editText1,editText2);
                // An empty string is the only value verifyLogin returns when both the email and
                // password checks pass.
                if (response.equals("")) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Disabling login_sign while the request is in flight stops repeated taps;
                    // both callbacks re-enable it.
                    if (login_sign != null)
                        login_sign.setClickable(false);
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            progressBar.setVisibility(View.GONE);
                            if (login_sign != null)
                                login_sign.setClickable(true);
                            try {
                                VolleyOperations mVolleyOperations = new VolleyOperations();
                                // A null user is treated as a failed login: the "message" field is
                                // passed with the stored AESKey preference to
                                // CommonForVolley.GetData, and the result is shown in the error
                                // dialog.
                                User user = mVolleyOperations.getUserDetails(response);
                                if (user == null) {
                                    String AESKey = shared.getString("AESKey", "");
                                    String decodeHash = response.getString("message");
                                    String json = CommonForVolley.GetData(decodeHash, AESKey);
                                    showToast(json, activity);
                                } else {
                                    checkUserDetails(email, context, progressBar, user, shared,activity, ActivityContext);
                                }
                            } catch (Exception ex) {
                                Log.d("exp", ex.getMessage());
                            }
                        }
                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            progressBar.setVisibility(View.GONE);
                            if (login_sign != null)
                                login_sign.setClickable(true);
                            showToast("Something went wrong. Please try again.", activity);
                        }
                    };
                    HelperVolley mHelperVolley = new HelperVolley(mResultCallback, context);
                    // Parameters are joined with "&", so a raw "&" inside a value would split it;
                    // each one is replaced, for example "a&b" becomes "a.::.b".
                    String string = email.replaceAll("&", ".::.");
                    String pass = password.replaceAll("&", ".::.");
                    // Only the email is trimmed, and only after the replacement; the password is
                    // sent with any leading or trailing spaces it has.
                    string = string.trim();
                    // An empty name falls back to the trimmed email, so the name field is never
                    // sent empty.
                    if(name.equals(""))
                        name=string;

                    try {
                        // Besides the credentials, the body carries the Firebase token, the
                        // location and IP address held in CommonActivity's statics, and the device
                        // model, OS release and manufacturer from Build.
                        mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "name=" + name + "&email=" + string + "&password=" + pass + "&socialLogin=" + socialLogin + "&appName=" + Constant.appName + "&platform=android&version=39"+"&token="+FirebaseInstanceId.getInstance().getToken()+"&lat="+CommonActivity.lat+"&long="+CommonActivity.lang+"&ipAddress="+CommonActivity.ipaddress+"&deviceName="+Build.MODEL+"&deviceVersion="+Build.VERSION.RELEASE+"&deviceManufacture="+Build.MANUFACTURER,
                                null,context ,"https://portal.example/apis/v1/user/login.php?");
                    } catch (Exception e) {

                    }
                }

        // Returned at once; the network reply is handled later in mResultCallback.
        return response;
    }

    /**
     * Asks the server whether profile details exist for this email, and routes to the main flow or
     * to the second sign-up screen; login, signUp and signUpFinal all end here on success.
     */
    public void checkUserDetails(final String email, final Context context, final ProgressBar progressBar, final User user,final SharedPreferences sharedPreferences, final Activity activity, final Context ActivityContext) {
        final String AESKey=sharedPreferences.getString("AESKey","");
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject result) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A "1" sends the user into commonFunction with course 0 and an empty phone,
                    // so no stored values are overridden; any other value opens SignUp_2_Activity
                    // with the email. A missing key throws JSONException, which is caught after
                    // the progress bar is already hidden, so nothing else happens.
                    String userDateAvailable = result.getString("userDateAvailable");
                    if(userDateAvailable.equals("1")){
                        commonFunction(context, user, sharedPreferences, activity, 0, "", AESKey, userDateAvailable, email);
                    }else{
                        Intent intent = new Intent(context,SignUp_2_Activity.class);
                        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TASK
                        // with it empties the existing task, so Back does not return to the login
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("emailid",email);
                        context.startActivity(intent);
                    }
                }catch (JSONException e){
                }
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.d("error","Volley requester "+requestType);
                Log.d("error","Volley JSON postThat didn't work!"+error.getMessage());
                progressBar.setVisibility(View.GONE);
                showToast("Something went wrong. Please try again.", activity);
            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback,context);
        try {
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL","email="+email ,null, context,"https://portal.example/apis/v1/user/checkUserInfo.php?");
        }catch (Exception e){
        }
    }
    /**
     * Stores the user in insertUser mode 0, which differs from commonFunction's mode 1, then loads
     * the user-details page for the email. It listens for custom-scheme URLs through which the
     * page reports a course, a phone number or a close request.
     */
    public void setWebView(final WebView webView, final Context context, final String email, final User user, final SharedPreferences sharedPreferences, final Activity activity, final Context ActivityContext) {
        try{
        DatabaseHandler mDatabaseHandler = new DatabaseHandler(context);
        DataHandlerUser mDataHandlerUser =new DataHandlerUser();
        mDataHandlerUser.insertUser(user, mDatabaseHandler,sharedPreferences, 0);
        // ProgressDialog.show needs a window, hence ActivityContext rather than context; the
        // dialog is dismissed in onPageFinished.
        final ProgressDialog pd = ProgressDialog.show(ActivityContext, "", "Loading Please Wait....", true);
        final String AESKey = sharedPreferences.getString("AESKey", "");
        // Uri.encode keeps characters such as "@" and "&" in the email from breaking the query
        // string.
        webView.loadUrl("https://web.example/api/app/v2/userDetails.php?email="+Uri.encode(email)+"&appName="+Constant.appName);
        if (Build.VERSION.SDK_INT >= 19) {
            // setWebContentsDebuggingEnabled exists from API 19; remote debugging is switched on
            // only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Resets the shared statics, so values left over from an earlier page do not reach a
        // caller that reads them after this page.
        courseID=0;
        phone ="";

        webView.setWebChromeClient(new MyWebChromeClient());

        // The page signals the app by navigating to "ios:" and "app:" URLs; returning true for
        // these stops the WebView from trying to load them.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try{
                    super.onPageFinished(view, url);
                    // dismiss is wrapped because it throws if the dialog's window is already gone,
                    // for example when the activity has finished.
                    pd.dismiss();
                }catch (RuntimeException e){

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try{
                    webView.setVisibility(View.GONE);
                }catch (Exception e){

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // goBack is checked on every API level, before the version split below.
                if (url != null && url.startsWith("ios:goBack")) {
                    if(scrollView!=null)
                        scrollView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    return true;
                }else{
                    // evaluateJavascript, available from API 19, hands back the function's return
                    // value. The older path below runs saveCourse1/savePhone1 through a
                    // "javascript:" URL, which returns nothing to this class.
                    if (Build.VERSION.SDK_INT > 18) {
                        if (url != null && url.startsWith("ios:closeView")) {
                            webView.setVisibility(View.GONE);
                            return true;
                        }else if (url != null && url.startsWith("app:saveCourse")) {
                            webView.evaluateJavascript("saveCourse();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // The value arrives JSON-encoded, so a course id comes as
                                    // "\"42\"" and becomes 42 once the quotes are removed; a
                                    // non-numeric result such as "null" fails to parse and leaves
                                    // courseID unchanged.
                                    s = s.replace("\"","");
                                    try{
                                        courseID = Integer.parseInt(s);
                                    }catch (Exception e){

                                    }
                                }
                            });
                            return true;
                        }else if (url != null && url.startsWith("app:savePhone")) {
                            webView.evaluateJavascript("savePhone();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // Stored as the raw result text without quotes, so a function
                                    // returning nothing leaves phone as the text "null". Saving
                                    // the phone also hides the WebView.
                                    phone = s.replace("\"","");
                                    webView.setVisibility(View.GONE) ;
                                }
                            });
                            return true;
                        }
                    } else {
                        if (url != null && url.startsWith("ios:closeView")) {
                            webView.setVisibility(View.GONE) ;
                            return true;
                        }else if (url != null && url.startsWith("app:saveCourse")) {
                            webView.loadUrl("javascript:saveCourse1();");
                            return true;
                        }else if (url != null && url.startsWith("app:savePhone")) {
                            webView.loadUrl("javascript:savePhone1();");
                            return true;
                        }
                    }
                }
                // False lets the WebView load every other URL itself.
                return false;
            }
        });
        }catch (Exception ex){
                }
    }
    /**
     * Confirms each JavaScript alert at once, so the page's script continues without waiting for
     * the user.
     */
    private  class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

    }
    /**
     * The courseID parameter shadows the static field of the same name, so inside this method it
     * means the argument. It applies course and phone when given, stores the user in insertUser
     * mode 1, then replaces the task with MainActivity or IntroActivity.
     */
    public void commonFunction(Context context, User user, SharedPreferences shared, Activity activity, int courseID, String phoneNo, String AESKey, String JWTToken, String email) {
        try {
            DatabaseHandler mDatabaseHandler = new DatabaseHandler(context);
            DataHandlerUser mDataHandlerUser = new DataHandlerUser();

            // 0 is the "no course" value that checkUserDetails passes.
            if (courseID != 0)
                user.setCourseId(courseID);
            if (phoneNo != "")
                user.setPhone(phoneNo);

            mDataHandlerUser.insertUser(user, mDatabaseHandler, shared, 1);

            Intent intent;
            // The flag defaults to false, so a user whose flag was never saved goes to
            // IntroActivity.
            if (shared.getBoolean(Constant.isTutorialShown,false))
                intent= new Intent(context, MainActivity.class);
            else
                intent= new Intent(context, IntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            // Finishing after the start removes the calling screen, along with the cleared task.
            activity.finish();
        } catch (RuntimeException arrayIndexOutOfBoundsException) {
        }
    }
    /**
     * Despite its name, shows a modal, non-cancelable dialog from the loginerror layout; only the
     * ok view has a click listener, so it is the one way to close it.
     */
    public void showToast(String msg,Activity activity){
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);

        final TextView ok= (TextView)dialog.findViewById(R.id.ok);
        TextView crossTextView= (TextView) dialog.findViewById(R.id.imageView16);
        TextView error_msg= (TextView) dialog.findViewById(R.id.error_msg);
        error_msg.setText(msg);
        // The cross view's text is drawn with the bundled icon font, so its characters render as
        // an icon glyph.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
        crossTextView.setTypeface(face);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * On status "1", parses the user, keeps it in SignUp_Activity.userForWebView for the sign-up
     * screen, and continues with checkUserDetails just as login does. Otherwise it hides
     * SignUp_Activity's static progress bar and shows the server's message.
     */
    public void signUp(String name, final String email, final String password, final Context context, final int socialLogin, final SharedPreferences shared, final Activity activity, final ProgressBar progressBar, final TextView login_sign, final WebView webView2, final Context ActivityContext){
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                    String staus= response.getString("status");
                        if(staus.equals("1")) {
                        VolleyOperations mVolleyOperations = new VolleyOperations();
                        User user = mVolleyOperations.getUserDetails(response);
                            SignUp_Activity.userForWebView=user;
                            String AESKey=shared.getString("AESKey","");
                            checkUserDetails(email, context, progressBar, user, shared, activity, ActivityContext);
                    }else{
                            String AESKey=shared.getString("AESKey","");
                            if(SignUp_Activity.progressBar!=null)
                                SignUp_Activity.progressBar.setVisibility(View.GONE);

                            String json = CommonForVolley.GetData(response.getString("message"),AESKey);
                            showToast(json,activity);
                        }
                    }catch (JSONException e){
                    }

                }
                @Override
                public void notifyError(String requestType, VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    showToast("Something went wrong. Please try again.", activity);
                }
            };

            HelperVolley mHelperVolley = new HelperVolley(mResultCallback,context);
        try {
            String string = email.replaceAll("&",".::.");
            String pass = password.replaceAll("&",".::.");
            // Unlike login, the name is escaped here too, because it sits among the "&"-joined
            // parameters.
            String name1 = name.replaceAll("&",".::.");
            string = string.trim();
            // A socialLogin of 0 sends email and password. Any other value treats the password
            // argument as the social account id, sent unescaped as fbID, with password sent as the
            // literal two quote characters.
            if(socialLogin==0) {
                mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + string + "&password=" + pass + "&socialLogin=" + socialLogin+"&name="+name1+"&appName="+ Constant.appName+"&platform=android&version=39",
                        null, context, "https://portal.example/apis/v1/user/register.php?");
            }else {
                mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + string + "&fbID=" + password + "&password=''" + "&socialLogin=" + socialLogin+"&name="+name1+"&appName="+Constant.appName+"&platform=android&version=39",
                        null, context, "https://portal.example/apis/v1/user/register.php?");
            }
        }catch (Exception e){}
    }
    /**
     * Sends the second-stage profile fields (phone, course, city, college, state) for the email
     * and handles a status "1" reply the same way as signUp. The values go into the string without
     * the "&" replacement used elsewhere.
     */
    public void signUpFinal(String email,String phone,String course,String city,String college,String state, final Context context, int token, final SharedPreferences shared, final Activity activity, final ProgressBar progressBar, final TextView login_sign, final WebView webView2, final Context ActivityContext){
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    String responseFromServer=response.getString("status");
                    if(responseFromServer.equals("1")) {
                        VolleyOperations mVolleyOperations = new VolleyOperations();
                        User user = mVolleyOperations.getUserDetails(response);
                        SignUp_Activity.userForWebView=user;
                        String AESKey=shared.getString("AESKey","");
                        checkUserDetails(email, context, progressBar, user, shared, activity, ActivityContext);
                    }else{
                        String AESKey=shared.getString("AESKey","");
                        if(SignUp_Activity.progressBar!=null)
                            SignUp_Activity.progressBar.setVisibility(View.GONE);

                        String json = CommonForVolley.GetData(response.getString("message"),AESKey);
                        showToast(json,activity);
                    }
                }catch (JSONException e){
                }

            }
            // Left empty, so a network failure changes nothing on screen, including the progress
            // bar.
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };

        HelperVolley mHelperVolley = new HelperVolley(mResultCallback,context);
        try {
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL","&email="+email+"&phone="+phone+"&course="+course+"&city="+city+"&college="+college+"&state="+state+"&appName="+ Constant.appName+"&platform=android&version=39",null, context, "https://portal.example/apis/v1/user/savePhone.php?");
        }catch (Exception e){}
    }
    public boolean verifyEmail(String email_string,EditText editText1){
        String email=email_string.trim();
        final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern mPattern = Pattern.compile(EMAIL_REGEX);
        Matcher mMatcher = mPattern.matcher(email);
        boolean bvalid=mMatcher.matches();
        if(!bvalid)
            editText1.requestFocus();
        return bvalid;
    }
    public boolean verifyPhoneNo(String phone_string,EditText editText1){
        String phono= phone_string.trim();
        // Accepts ten digits starting with 6, 7, 8 or 9, optionally after a single leading 0. For
        // example "09876543210" and "9876543210" pass, while "5876543210" fails.
        final String EMAIL_REGEX = "^(?:(\\s*)?|[0]?)?[6789]\\d{9}$";
        Pattern mPattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher mMatcher = mPattern.matcher(phono);
        boolean bvalid=mMatcher.matches();
        if(!bvalid)
            editText1.requestFocus();
        return bvalid;
    }
    /**
     * Rejects "", a single space and any all-whitespace text such as "   " through the trim check,
     * moving focus to the field; any text with a visible character passes.
     */
    public boolean verifyName(String name,EditText editText1){
        if (name.equals("")||name.equals(" ")) {
            editText1.requestFocus();
            return false;
        }else{
            if(name.trim().length()>0){
                return true;
            }else{
                editText1.requestFocus();
                return false;
            }
        }
    }
    /**
     * Only "" and exactly one space are rejected; two spaces or any other text pass.
     */
    public boolean verifyPassword(String password_string,EditText editText2){
        if (password_string.equals("")||password_string.equals(" ")) {
            editText2.requestFocus();
            return false;
        }else{
            return true;
      }
    }
    /**
     * Email is checked first, so when both fields are bad only the email message is returned and
     * focus ends on editText1.
     */
    public String verifyLogin(String email,String pass,EditText editText1,EditText editText2){
        if (!verifyEmail(email,editText1)) {
            return "Please Enter Your Email ID";
        }else{
            if (!verifyPassword(pass,editText2)) {
                return "Please Enter Your Password";
            }else{
                return "";
            }
        }
    }
    /**
     * Checks only for presence, just as verifyName does; the number's format is checked separately
     * by verifyPhoneNo.
     */
    public boolean verifyMobilenum(String mobileNum,EditText editText){
        if (mobileNum.equals("")||mobileNum.equals(" ")) {
            editText.requestFocus();
            return false;
        }else{
            if(mobileNum.trim().length()>0){
                return true;
            }else{
                editText.requestFocus();
                return false;
            }
        }
    }
    /**
     * Builds a Yes/No dialog from logout_popup: Yes dismisses it and calls logoutfromdevice, while
     * No only dismisses it.
     */
    public void logoutconfirmation(final String email, final Context context11, String msg, final Activity activity, final String AESKey) {
        try{

            final Dialog dialog = new Dialog(context11);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_popup);

            final TextView text1,text2,cancel,ok;
            text1 = (TextView)dialog.findViewById(R.id.text1);
            text2 = (TextView)dialog.findViewById(R.id.text2);
            ok = (TextView)dialog.findViewById(R.id.text3);
            cancel = (TextView)dialog.findViewById(R.id.text4);

            text1.setText("Alert");
            text2.setText(msg);
            ok.setText("Yes");
            cancel.setText("No");


            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    logoutfromdevice(email, context11,activity,AESKey);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }catch(Exception ex){}
    }

    /**
     * Posts the email to the token-removal endpoint and shows the server's message, passed through
     * CommonForVolley.GetData, in a centered toast. It changes no local storage, and errors show
     * nothing.
     */
    public void logoutfromdevice(String email, final Context context11, Activity activity, final String AESKey){

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {

                    Toast toast=Toast.makeText(context11, CommonForVolley.GetData(response.getString("message"),AESKey), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }catch (Exception ex){}

            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback,context11);
        try {
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email="+email+"&appName="+Constant.appName+"&platform=android&version=39", null, context11, "https://portal.example/apis/v1/user/removeToken.php?");
        }catch (Exception ex){}
    }

    /**
     * Signs in with Facebook; the screen's onActivityResult hands the sign-in's result to the
     * callbackManager. On success the account's name and email, as Graph gives them, go to next. A
     * cancelled sign-in leaves the screen as it is.
     */
    public void facebookLogin(Activity activity, CallbackManager callbackManager, final GraphRequest.GraphJSONObjectCallback next) {
        // The callback is registered before the sign-in starts, so the result has a handler when
        // the screen forwards it.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), next);
                Bundle parameters = new Bundle();
                // Limits the profile request to id, name and email; next receives whichever of
                // these Graph returns.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Errors are only logged, so the screen shows nothing on failure.
                Log.d("facebookLogin", "error", error);
            }
        });
        // Asks for the public_profile and email read permissions, which the profile request's name
        // and email fields depend on.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }
}
