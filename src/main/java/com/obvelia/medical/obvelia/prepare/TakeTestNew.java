/*
 * Downloads a test's HTML page from the server and runs it inside a WebView that blocks
 * screenshots. The page talks back by navigating to exam: URLs, which either close the screen or
 * open the Analysis screen. onCreate reads the paper extras and the stored user, then
 * firstFunction posts the request. Its success callback stores the HTML and calls setwebview,
 * which configures and loads the WebView. backFlag is the state shared across these steps: while
 * it is 0, the back key is passed to the page as a pause, and any load failure sets it to 1 so
 * that back really leaves.
 */
package com.obvelia.medical.obvelia.prepare;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeTestNew extends AppCompatActivity {

    /**
     * Static so other code can reach the running test page; finish destroys it and clears the
     * reference.
     */
    public static WebView webView;
    public User user;
    public static McqTabValues paperInfo;
    public String paperName, paperId;
    public static int backPressedDialog = 1;
    /**
     * headId and headTitle are only read here when they are forwarded to Analysis at the end of
     * the exam.
     */
    public static int headId, receive;
    public static String headTitle;
    /**
     * Stays empty until the startTest response supplies the page HTML.
     */
    public String testTakingString = "";
    public ProgressDialog pd;
    DatabaseHandler databaseHandler;
    String functionName, aes;
    SharedPreferences preferences;
    /**
     * 0 means a back press is turned into onPauseClick() on the page; 1 means the page failed and
     * back should exit normally.
     */
    int backFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Any exception during setup, such as missing extras, closes the screen.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.take_test_layout);
            if (Build.VERSION.SDK_INT >= 11) {
                // FLAG_SECURE stops screenshots and screen recording, and hides the window content
                // in the recent-apps list.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }


            webView = (WebView) findViewById(R.id.take_test_content);
            // If the intent has no extras, the next line throws and the surrounding catch finishes
            // the activity.
            Bundle bundle = getIntent().getExtras();
            paperName = bundle.getString("paperName");
            paperId = bundle.getString("paperId");
            if (bundle.getString("functionName") != null) {
                functionName = bundle.getString("functionName");
            }

            databaseHandler = new DatabaseHandler(getApplicationContext());
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            // Key used to decrypt the stored user record; it defaults to empty when it was never
            // saved.
            aes = sharedpreferences.getString("AESKey", "");
            user = dataHandlerUser.getUser(databaseHandler, aes);
            // The WebView is not configured here; that waits for the server response.
            firstFunction();
        } catch (Exception ignore) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        if (backFlag == 1) {

            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // Inspects the top task; numActivities == 1 means this screen is the only activity
            // left in it.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);

            if (taskInfo.get(0).numActivities == 1) {
                // When leaving would empty the task and the root is not MainActivity, a logged-in
                // user (userId not 0) is sent to MainActivity instead of leaving the app.
                if (!taskInfo.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                    if(preferences == null) preferences= getSharedPreferences("nursing", Context.MODE_PRIVATE);
                    if(preferences.getInt("userId",0) != 0){
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }else{
                        super.onBackPressed();
                    }

                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }

        } else {
            // Newer APIs use evaluateJavascript; older ones fall back to a javascript: URL. The
            // page's onPauseClick decides what to do, and only a later exam:pause navigation
            // closes the screen.
            if (webView != null) {
                if(Build.VERSION.SDK_INT >=19){
                    webView.evaluateJavascript("onPauseClick();", null);
                }else{
                    webView.loadUrl("javascript:onPauseClick();");
                }

            }
        }
    }

    @Override
    public void finish() {
        // The null check covers finish() being called from onCreate's catch before the view
        // exists; clearing the static drops the destroyed view.
        if (webView != null) webView.destroy();
        webView = null;
        super.finish();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    public void setwebview() {
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Remote WebView debugging is turned on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The asset base URL lets relative links in the downloaded HTML resolve to files bundled
        // under assets.
        webView.loadDataWithBaseURL("file:///android_asset/",
                testTakingString, "text/html", "utf-8", null);
        // The "app" JavaScript bridge is added only on API 18 and below.
        if (Build.VERSION.SDK_INT <= 18) {
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "app");
        }

        // Blocking spinner, dismissed by onPageFinished or onReceivedError.
        pd = ProgressDialog.show(this, "",
                "Loading Please Wait....", true);

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {

                    pd.dismiss();
                    backFlag =1;
                    // backFlag is set to 1 first, so this onBackPressed leaves the screen instead
                    // of asking the page to pause.
                    onBackPressed();
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    pd.dismiss();
                } catch (Exception ignore) {

                }
            }


            public void onProgressChanged(WebView view, int progress) {
                TakeTestNew.this.setProgress(progress * 1000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null && url.startsWith("exam:pause")) {
                    finish();
                    return true;
                } else if (url != null && url.startsWith("exam:end")) {
                    Intent i = new Intent(getApplicationContext(), Analysis.class);
                    i.putExtra("paperId", paperId);
                    i.putExtra("paperName", paperName);
                    i.putExtra("from", "1");
                    i.putExtra("headId", headId);
                    i.putExtra("headTitle", headTitle);
                    i.putExtra("functionName", functionName);
                    // Required because the activity is started from the application context, not
                    // from an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(i);
                    finish();
                    return true;
                }


                return false;

            }


            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.confirm();
                return true;
            }
        });
    }


    /**
     * Builds a form-encoded body from the user's email, the app name, the platform, the version
     * and the paper id, and posts it encrypted through HelperVolley. A null user throws here and
     * closes the screen.
     */
    public void firstFunction() {


        try {
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {

                        // The "html" field is the whole test page. The WebView is configured only
                        // after it arrives; on a request error or a missing field the screen
                        // closes.
                        testTakingString = response.getString("html");
                        setwebview();


                    } catch (JSONException ignore) {
                        // A missing "html" field closes the screen the same way a request error
                        // does.
                        backFlag = 1;
                        onBackPressed();
                    }


                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    backFlag = 1;
                    onBackPressed();

                }
            };
            HelperVolley helperVolley = new HelperVolley(iResult, TakeTestNew.this);
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&" + "appName=" + Constant.appName + "&" +
                    "platform=android&version=39" + "&" + "id=" + paperId, null, TakeTestNew.this, "https://service.example/apis/v1/prepare/tests/startTest.php?");
        } catch (Exception ignore) {
            finish();
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Confirms each alert at once, so page scripts never wait on a dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    public class WebViewJavaScriptInterface {

        Context context;

        /**
         * Instantiate the interface and set the context
         */
        public WebViewJavaScriptInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void receiveString(String value) {


        }

    }
}
