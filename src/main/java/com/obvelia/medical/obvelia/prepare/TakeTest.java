/*
 * Runs a test inside a WebView. onCreate reads the paper extras and the stored user, and
 * firstFunction posts a start request. Its success callback keeps the returned HTML and calls
 * setwebview to load it. The page signals through exam:pause and exam:end links, which store
 * paperInfo with status 0 or 1, and exam:end also opens Analysis. Back normally asks the page to
 * run onPauseClick, but after a load error backFlag makes Back leave the screen. webView,
 * paperInfo, headTitle and headId are static, so they are shared across instances, and finish
 * clears webView.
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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeTest extends AppCompatActivity {
    /**
     * Read from the "nursing" preferences under AESKey, empty if absent, and passed to getUser.
     */
    String aes;

    public static WebView webView;
    public User user;
    /**
     * Holds the HTML from the start response; setwebview loads it, so it must be set before that
     * call.
     */
    public String testTakingString = "";
    public String paperName, paperId;
    /**
     * Shown in setwebview and dismissed by onPageFinished or onReceivedError.
     */
    public ProgressDialog pd;
    public static PaperInfo paperInfo;
    public static String headTitle;
    public static int headId;
    DatabaseHandler databaseHandler;
    public static int receive, backPressedDialog = 1;
    String functionName;
    SharedPreferences preferences;

    /**
     * 0 makes Back pause the test through the page; onReceivedError sets it to 1 so Back leaves
     * the screen instead.
     */
    int backFlag = 0;
    /**
     * Stays empty unless the slectedyear extra is given; it is sent as selectedyear and picks the
     * "from" value passed to Analysis.
     */
    String slectedyear="";
    /*
 * Called when the activity is first created.
 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.take_test_layout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                // FLAG_SECURE keeps the test screen out of screenshots and the recent-apps
                // preview.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            webView = (WebView) findViewById(R.id.take_test_content);
            Bundle bundle = getIntent().getExtras();
            paperName = bundle.getString("paperName");
            paperId = bundle.getString("paperId");

            if(bundle.getString("slectedyear")!=null) {
                slectedyear = bundle.getString("slectedyear");
            }

            if(bundle.getString("functionName")!=null) {
                functionName = bundle.getString("functionName");
            }
            databaseHandler = new DatabaseHandler(getApplicationContext());
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            SharedPreferences aesSharedPreferences = getApplicationContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            aes = aesSharedPreferences.getString("AESKey", "");
            // This user is loaded for the screen, but firstFunction builds its request from the
            // static MainActivity.user.
            user = dataHandlerUser.getUser(databaseHandler, aes);
            // Any exception above, such as missing extras, closes the screen without sending the
            // request.
            firstFunction();
        }
        catch (Exception e)
        {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(backFlag==1)
        {
                // After a load error: reopen MainActivity if this is the only activity in the task and a user is logged in

                ActivityManager mActivityManager =(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // Index 0 is the most recent task, taken here as the one holding this screen.
                List< ActivityManager.RunningTaskInfo > taskInfo = mActivityManager.getRunningTasks(10);
                if(taskInfo.get(0).numActivities == 1){
                    // If this screen is alone in its task and the top is not MainActivity, leaving
                    // would return to nothing in the app, so MainActivity is reopened for a
                    // logged-in user.
                    if( !taskInfo.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity"))
                    {
                        if(preferences==null)
                            preferences  = getSharedPreferences("nursing", Context.MODE_PRIVATE);

                        // A non-zero userId counts as logged in; 0 is also the default when the
                        // key is absent.
                        if(preferences.getInt("userId", 0)!=0)
                        {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            super.onBackPressed();
                        }
                    }
                    else
                    {
                        super.onBackPressed();
                    }
                }
                else
                {
                    super.onBackPressed();
                }

        }
        else {
            // Back does not close the screen here; it only runs the page's onPauseClick.
            if (webView != null)
            {

                // evaluateJavascript exists from KitKat on; older versions run the same call
                // through a javascript: URL.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                {
                    webView.evaluateJavascript("onPauseClick();", null);
                }
                else
                {
                    webView.loadUrl("javascript:onPauseClick();");
                }
            }
        }
    }


    @Override
    public void finish() {

        // Reached from Back, exam:pause and exam:end. The static webView is dropped with the
        // screen.
        if (webView != null) webView.destroy();
        webView = null;
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setwebview() {
        // DOM storage and JavaScript are enabled before the load so the page's scripts, including
        // onPauseClick called from Back, can run.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Remote debugging of the WebView is turned on only in debuggable builds from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The asset base lets relative paths in the HTML resolve to files in the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", testTakingString, "text/html", "utf-8", null);
        if (Build.VERSION.SDK_INT <= 18) {
            // The "app" bridge is added only up to API 18.
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "app");
        }

        pd = ProgressDialog.show(TakeTest.this, "", "Loading Please Wait....", true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                try {
                    pd.dismiss();
                    // Setting the flag before calling onBackPressed sends it to the leaving branch
                    // instead of asking the page to pause.
                    backFlag=1;
                    onBackPressed();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    pd.dismiss();
                } catch (Exception e) {
                }
            }

            public void onProgressChanged(WebView view, int progress) {
                TakeTest.this.setProgress(progress * 1000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // calling on pause on this page
                if (url != null && url.startsWith("exam:pause"))
                {
                    final DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                    new DatabaseHandlerPrepare().updatePaperInfo(paperInfo, databaseHandler, 0);
                    finish();
                    return true;
                }
                else if (url != null && url.startsWith("exam:end")) {
                    // Status 1 is stored only when paperInfo is set, and Analysis opens either
                    // way.
                    if (paperInfo != null && getApplicationContext() != null) {
                        final DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                        new DatabaseHandlerPrepare().updatePaperInfo(paperInfo, databaseHandler, 1);
                    }

                    Intent intent = new Intent(getApplicationContext(), Analysis.class);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("paperName", paperName);
                    intent.putExtra("functionName", functionName);
                    // A selected year sends "from" as "7"; otherwise it is "1".
                    if(!slectedyear.isEmpty())
                    {
                        intent.putExtra("from", "7");
                    }
                    else
                    {
                        intent.putExtra("from", "1");
                    }

                    intent.putExtra("headId", headId);
                    intent.putExtra("headTitle", headTitle);
                    // NEW_TASK is set because the start goes through the application context
                    // rather than this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    finish();
                    return true;
                } else {

                    // Returning false lets the WebView load any other URL itself.
                    return false;
                }
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                result.confirm();
                return true;
            }
        });
    }

    /**
     * The request runs asynchronously, so setwebview runs only when a response arrives. A request
     * error, a missing "html" field or an exception while building the request each close the
     * screen.
     */
    public void firstFunction() {
        try {
            IResult mResultCallback = new IResult() {

                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    try {
                        // If the response lacks "html", the screen closes.
                        testTakingString = response.getString("html");
                        setwebview();
                    } catch (JSONException ex) {
                        finish();
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    finish();
                }
            };
            HelperVolley mHelperVolley = new HelperVolley(mResultCallback, this);
            String url = "https://api.coursehost.example/apis/v1/prepare/tests/startTest.php?";

            // selectedyear is sent empty when no year was passed; id is the paperId from the
            // extras.
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&id=" + paperId + "&selectedyear="+ slectedyear+ "&courseID=" + MainActivity.user.getCourseId(), null, this, url);
        } catch (Exception e) {
            finish();
        }
    }

    // WebChromeClient class
    private class MyWebChromeClient extends WebChromeClient {


        /**
         * Confirms every JavaScript alert at once without showing a dialog, so alert calls in the
         * page never wait for the user.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    // Javascript Interface Class
    public class WebViewJavaScriptInterface {
        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void receiveString(String file) {

        }
    }
}
