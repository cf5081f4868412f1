/*
 * Shows a test's performance card and its solutions in two tabs. onCreate loads the user with a
 * key kept in shared preferences, reads the paper and function from the intent extras, resets
 * static solution state and creates both fragments. firstFunction may build the tabs early from a
 * cached analysis, then always requests a fresh one. On success, that request starts the solutions
 * request and passes the analysis to insertResponse, which either shows a not-attempted dialog or
 * stores the result, fills the tabs and loads the returned message HTML. The message WebView turns
 * the page's app:, ios: and share: links into native actions. The static fields are shared with
 * the fragments and survive between instances.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class for Performance Card.
 * <p>
 * Description: Include Performance Card Fragment And
 * Solution Fragment in a Tab Layout.
 */

public class Analysis extends CommonActivity {
    /**
     * Static, so a value set by an earlier instance stays unless the new intent carries the extra;
     * onCreate overwrites each only when its extra is non-null.
     */
    public static String ispdf, functionName;
    public static TextView share_txt;
    /**
     * viewSolu is reset to 0 in onCreate; insertSol becomes 1 once a solutions response arrives
     * with status "1".
     */
    public static int fragmentNo, viewSolu, insertSol;
    public static String message;
    public ViewPager pager;
    public TabLayout tabLayout;

    public RelativeLayout rl_main;

    public LinearLayout linearLayout;

    public LinearLayout linearLayoutWebView;
    public User user;
    public String from;
    public AnaysisFragment anaysisFragment;
    public SolutionFragment solutionFragment;
    SharedPreferences sharedPreferences;
    DatabaseHandler databaseHandler;
    DataHandlerUser dataHandlerUser;
    DataHandlerAnalysis dataHandlerAnalysis;

    WebView webView;
    FrameLayout frameLayout;
    TextView headertextid2, header;
    ImageView toolbar_back;
    int headID;
    String headTitle;
    ProgressBar progressBar;
    String paperID;
    Typeface font;
    String paperName;
    String aes;

    SharedPreferences preferences;
/**
 * 0 until setTabs runs. insertResponse reads it to decide between refreshing the existing analysis
 * tab and building the tabs for the first time.
 */
int tabSet = 0;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_main);
        ButterKnife.bind(this);
//Getting Database Reference

        databaseHandler = new DatabaseHandler(getApplicationContext());
        dataHandlerUser = new DataHandlerUser();
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getApplicationContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        // The stored user is decrypted with the preference key. Its email and course ID feed both
        // requests and the packages link below.
        user = dataHandlerUser.getUser(databaseHandler, aes);
        share_txt = findViewById(R.id.share_txt);
        // The intent must carry extras; if it does not, b is null and the getString call for
        // paperId throws.
        Bundle b = getIntent().getExtras();


        // Static state shared with SolutionFragment is cleared here so that a selection or message
        // from a previously opened paper does not carry into this one.
        message = "";
        Constant.quesList = "";
        SolutionFragment.selected = "no";
        SolutionFragment.selectedIndex = -1;
        viewSolu = 0;


        //Setting font awesome
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        share_txt.setTypeface(font);
        headertextid2.setText("Performance Card");

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        paperID = b.getString("paperId");
        paperName = b.getString("paperName");

        if (b.getString("functionName") != null) {
            functionName = b.getString("functionName");
        }

        if (b.getString("ispdf") != null) {
            ispdf = b.getString("ispdf");
        }
        from = b.getString("from");

        anaysisFragment = new AnaysisFragment();
        solutionFragment = new SolutionFragment();

        firstFunction();
    }

    /**
     * Decides from the cached analysis whether tabs can be shown before the network answers. For
     * example, a cached status of 2 builds the tabs now and then refreshes. A cached status of 3
     * skips the tabs, because insertResponse hides them for that status. With no cache, the
     * progress bar stays visible until insertResponse hides it.
     */
    public void firstFunction() {


        // Reset so that, with no early setTabs call, the response path builds the tabs itself.
        tabSet = 0;
        OverallAnalysis overallAnalysis = dataHandlerAnalysis.getOverallAnalysis(databaseHandler, aes, paperID);
        if (overallAnalysis != null) {
            if (overallAnalysis.getStatus() == 3) {
                volleyInitial(getApplicationContext(), user.getEmail(), paperID);
            } else {
                setTabs();
                volleyInitial(getApplicationContext(), user.getEmail(), paperID);
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);

            volleyInitial(getApplicationContext(), user.getEmail(), paperID);
        }


    }

    /**
     * Requests the overall and subject-wise analysis for paperID1. Failures are ignored, so on
     * error the progress bar stays as it was.
     */
    public void volleyInitial(Context context, String email, String paperID1) {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The solutions request starts before this analysis is stored, so the two
                // downloads overlap.
                volleyInitialSolutions(getApplicationContext());
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, context);

        try {


            // A null functionName is sent as the text "null". Note that the email comes from the
            // user field, not the email argument.
            String params = "email="
                    + user.getEmail()
                    + "&paperID="
                    + paperID1 + "&platform=android&version="
                    + "39" + "&function=" + functionName;

            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "" + params, null, context,
                    "https://api.example/apis/v1/analysis/analysis.php?");

        } catch (Exception ignored) {
        }

    }


    /**
     * Fetches the paper's solutions. A status of "1" hands the whole response to a new
     * BackgroundOperation that holds this activity; any other status leaves the server's message
     * for SolutionFragment to show.
     */
    public void volleyInitialSolutions(final Context context) {
        final BackgroundOperation backgroundOperation=new BackgroundOperation("solutions");
        // The task is given this activity and, before execute, the response, because it is created
        // before the network result exists.
        backgroundOperation.analysis=this;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {

                    // The status is compared as a string, so a numeric 1 in the JSON compares
                    // equal only if getString renders it as "1".
                    if (response.getString("status").equals("1")) {
                        solutionFragment.msgshow = 0;
                        insertSol = 1;
                        backgroundOperation.response=response;
                        backgroundOperation.execute("res");




                    } else {
                        solutionFragment.msgshow = 1;
                        solutionFragment.message = response.getString("message");
                    }

                } catch (Exception ignored) {
                }


            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, context);

        try {


            String params = "email="
                    + user.getEmail()
                    + "&paperID="
                    + paperID
                    + "&courseID="
                    + user.getCourseId()
                    + "&appName="
                    + Constant.appName
                    + "&platform=android&version="
                    + "39" + "&function=" + functionName;

            Log.e("params--", "params--" + params);

            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "" + params, null, context,
                    "https://api.example/apis/v1/analysis/solutions_new.php?");

        } catch (Exception ignored) {
        }

    }



    /**
     * Only refreshes the solutions tab when SolutionFragment has flagged itself visible (visible
     * == 1); otherwise nothing happens.
     */
    public void setSolutions() {
        if (solutionFragment.visible == 1) {
            solutionFragment.checkData();

        }
    }

    /**
     * Both arrays are read before anything is written, so a response missing either "solutions" or
     * "subjects" stores neither. Both results are keyed by paperID.
     */
    public void insertResponseBackground(JSONObject response) {

        try {

            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArray = response.getJSONArray("solutions");
            JSONArray jsonArray1 = response.getJSONArray("subjects");
            String solution = volleyOperations.getSolution(jsonArray, paperID);
            ArrayList<SolutionSubjects> solutionSubjects = volleyOperations.getSolutionSubjects(jsonArray1, paperID);

            dataHandlerAnalysis.insertSolution(solution, databaseHandler, paperID);
            dataHandlerAnalysis.insertSubject(solutionSubjects, databaseHandler, paperID);


        } catch (Exception ignored) {
        }
    }

    /**
     * Applies the analysis response. It fills the header fields of the analysis fragment, then
     * stores the analysis and shows it, or for status 0 shows the not-attempted dialog without
     * storing anything.
     */
    public void insertResponse(JSONObject response) {


        try {

            // Hidden first, so the spinner disappears even if parsing below throws.
            progressBar.setVisibility(View.GONE);
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArray = response.getJSONArray("overallAnalysis");
            JSONArray jsonArray1 = response.getJSONArray("subjectAnalysis");

            if (anaysisFragment != null) {
                anaysisFragment.paperName = response.getString("paperName");
                anaysisFragment.subpaperName = response.getString("paperSubTitle");
                anaysisFragment.nameOfUser = response.getString("userName");
                anaysisFragment.sharebtn = response.getString("shareBtnText");
                anaysisFragment.isratingshow = response.getString("isPredictedRank");
                anaysisFragment.ispdf = response.getString("isPDF");
                anaysisFragment.isqf = response.getString("isQuarterFinal");
                // This later assignment wins, so the fragment shows the locally stored full name
                // rather than the response's userName.
                anaysisFragment.nameOfUser = user.getFullName();
            }


            OverallAnalysis overallAnalysis = volleyOperations.getOverAllAnalysis(jsonArray, paperID);
            // Status 0 means the test was not attempted. The dialog's only button finishes the
            // activity.
            if (overallAnalysis.getStatus() == 0) {
                showDialog();
            } else {
                ArrayList<SubjectWiseAnalysis> subjectWiseAnalyses = volleyOperations.getSubjectWiseAnalysis(jsonArray1, paperID);

                dataHandlerAnalysis.insertOverAllAnalysis(overallAnalysis, subjectWiseAnalyses, databaseHandler);

                // When firstFunction already built the tabs from the cache (tabSet 1), only the
                // analysis fragment reloads from the newly stored data; rebuilding the adapter is
                // avoided.
                if(tabSet==1)
                {
                    anaysisFragment.getAnalysis();
                }else {
                    setTabs();
                }





                // An empty message hides the web panel, but the markup is still loaded below.
                if(overallAnalysis.getMessage().isEmpty()){
                    linearLayoutWebView.setVisibility(View.GONE);
                }else{
                    linearLayoutWebView.setVisibility(View.VISIBLE);
                }

                setWebView1(overallAnalysis.getMessage());

                // Status 3 leaves only the web message on screen, hiding the main layout and the
                // tabs that may have just been built.
                if (overallAnalysis.getStatus() == 3) {
                    rl_main.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    linearLayoutWebView.setVisibility(View.VISIBLE);
                }
            }






        } catch (Exception ignored) {
        }


    }

    /**
     * The dialog is not cancelable, so back or outside touches do nothing. The "Ok" text closes it
     * by finishing the whole activity.
     */
    public void showDialog() {
        if (getApplicationContext() != null) {

            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);

            // set the custom dialog components - text, image and button
            ImageView image = dialog
                    .findViewById(R.id.icon);

            TextView totalq = dialog
                    .findViewById(R.id.head1);
            TextView head2tv = dialog
                    .findViewById(R.id.head2);

            TextView okid = dialog.findViewById(R.id.head3);

            TextView pkg = dialog.findViewById(R.id.head4);
            image.setImageResource(R.mipmap.ic_launcher);
            totalq.setText("You have not attempted this test");
            okid.setText("Ok");
            // INVISIBLE rather than GONE keeps the space of the unused package button in the
            // layout.
            pkg.setVisibility(View.INVISIBLE);

            Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                    "verdana.ttf");

            totalq.setTypeface(typeface);

            okid.setTypeface(typeface);

            // if Ok is clicked, close the screen
            okid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            dialog.show();
        }

    }

    /**
     * Despite its name, url is rendered as HTML markup, not fetched as an address. The page
     * communicates back through its custom link schemes and, below API 19, through the AndroidApp
     * interface.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebView1(String url) {


        if(Build.VERSION.SDK_INT < 19) {
            // Below API 19 evaluateJavascript is unavailable, so the page instead calls back
            // through this interface's receiveHtml and receiveShareString methods.
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
        }
        webView.clearCache(true);
        webView.clearHistory();
        String yourUrl = url;
        webView.loadDataWithBaseURL("file:///android_asset/", yourUrl, "text/html", "utf-8", null);
        // Each setWebViewClient call replaces the previous client, so only the anonymous client
        // set last handles links. MyBrowser and the plain WebViewClient never take effect.
        webView.setWebViewClient(new MyBrowser());
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setTextZoom(100);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        // Alerts from the page are confirmed automatically, so JavaScript waiting on alert() is
        // not blocked.
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            // Handles the app:, ios: and share: links. Returning true keeps the WebView from
            // navigating to them. app:showAnalysis only switches layouts and falls through to
            // the final return.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                if (url != null && url.startsWith("app:showAnalysis")) {
                    linearLayoutWebView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if (url != null && url.startsWith("app:openWindow")) {

                    if (Build.VERSION.SDK_INT > 18) {
                        // Asks the page's getLocation() for its destination. The result arrives as
                        // a JSON-encoded string, hence the quote stripping below.
                        webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {

                                    if (value != null && !value.equals("")) {


                                        //remove starting and ending quotes from return value
                                        String data = value;
                                        // Strips the JSON quotes only when both ends are quotes.
                                        // For example, "\"x.::.T.::.7\"" becomes x.::.T.::.7.
                                        if (data.charAt(0) == '"' && data.charAt(data.length() - 1) == '"') {
                                            data = data.substring(1, data.length() - 1);
                                        }

                                        // split takes a regular expression, where each dot matches
                                        // any character. For example, x.::.T.::.7 gives [x, T, 7],
                                        // and nextIntent receives T twice and 7. Fewer than three
                                        // parts throws an index exception, which is printed.
                                        String[] dataAll = data.split(".::.");
                                        NotificationHelper notificationHelper=new NotificationHelper();
                                        notificationHelper.outsideIntent=1;
                                        notificationHelper.nextIntent(dataAll[1], dataAll[1], dataAll[2], getApplicationContext(),"",0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // The legacy path produces no value here; any result has to come back
                        // through the AndroidApp interface.
                        webView.loadUrl("javascript:getLocation1();");
                    }
                    return true;
                }
                if(url != null && url.startsWith("ios:openStore")) {

                    // Opens the store listing for this app's own package and falls back to the
                    // store's web page when no app handles the market scheme.
                    final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    return true;
                }
                if(url != null && url.startsWith("ios:showPackages")) {
                    // Defaults to 0 when no user is loaded, which leads to the Packages screen.
                    // For example, course 5 opens the in-app web page, while course 4 opens
                    // Packages.
                    int courseID=0;
                    if (user!= null) {
                        courseID= user.getCourseId();
                    }
                    if (courseID > 4) {
                        Intent i = new Intent(getApplicationContext(), com.obvelia.medical.obvelia.WebView.class);
                        i.putExtra("url", "https://shop.example/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } else {
                        Intent intent = new Intent(getApplicationContext(),Packages.class);
                        intent.putExtra("dashBoardType","packages");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    return true;
                }
                if(url != null && url.startsWith("share:share")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        // Asks the page for its share text, then removes every double quote and
                        // turns each literal backslash-n into a real line break. For example,
                        // "\"A\\nB\"" becomes A, newline, B.
                        webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                value=value.replace("\"","");
                                value=value.replace("\\n","\n");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                share.putExtra(Intent.EXTRA_TEXT, value);
                                startActivity(Intent.createChooser(share, "Share via"));
                            }
                        });


                    } else {
                        webView.loadUrl("javascript:getShareString1();");
                    }


                    return true;
                }

                // Below API 19 the page keeps AndroidApp, so it is not replaced by another page.
                return Build.VERSION.SDK_INT < 19;
            }
        });

    }

    /**
     * Builds a fresh adapter with the two existing fragments on each call. The custom tab views
     * must be applied after setupWithViewPager, because that call recreates the tabs from the
     * adapter.
     */
    public void setTabs() {
        tabSet = 1;
        AnalysisTabAdapter analysisTabAdapter = new AnalysisTabAdapter(anaysisFragment, solutionFragment, getApplicationContext(), getSupportFragmentManager());
        pager.setAdapter(analysisTabAdapter);
        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(pager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(analysisTabAdapter.getTabView(i));
        }


    }

    @Override
    public void onBackPressed() {
        // finish after super is redundant when super already finishes the activity, but it also
        // covers a superclass override that does not.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Would load each link inside the same WebView, but setWebView1 replaces it with a later
     * client.
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Registered as AndroidApp only below API 19. Its annotated methods mirror the openWindow and
     * share link handling for pages that cannot be queried with evaluateJavascript.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Parses data1 the same way as the openWindow path, but without stripping quotes. A null
         * pointer is ignored silently; other failures, such as fewer than three parts, are
         * printed.
         */
        @JavascriptInterface
        public void receiveHtml(final String data1) {
            try {

                if (data1 != null && !data1.equals("")) {
                    String data = data1;

                    String[] dataAll = data.split(".::.");
                    NotificationHelper notificationHelper=new NotificationHelper();
                    notificationHelper.outsideIntent=1;
                    notificationHelper.nextIntent(dataAll[1], dataAll[1], dataAll[2], getApplicationContext(),"",0);

                }

            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Cleans the text the same way as the share link path. A null shareString throws at
         * replace, and that exception is ignored silently.
         */
        @JavascriptInterface
        public void receiveShareString(final String shareString) {
            try {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String  value=shareString;
                value=value.replace("\"","");
                value=value.replace("\\n","\n");
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                share.putExtra(Intent.EXTRA_TEXT, value);
                startActivity(Intent.createChooser(share, "Share via"));

            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
