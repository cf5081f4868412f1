/*
 * Shows a subject's MCQ module screen, with cards for the question bank, bookmarked questions and
 * incorrect questions, each filled from one McqStart record. firstInforation reads that record
 * from the local database and shows it at once through commonfunction, which then starts a server
 * refresh in getHTML. With no cached record it fetches straight away if the device is connected.
 * After a fetch, the response is stored and read back, and currentCard may open the question bank.
 * Opening a card loads stored HTML into a WebView, and the page reports its actions back through
 * custom URL schemes or a JavaScript bridge. Answered pages are written back to the database as
 * updated HTML, and the fields mcqStart, currentWebView and isBackground carry the state between
 * these steps.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.CharacterCoding;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one subject's module; the subject, headings and function name all come from the
 * launching intent's extras.
 */
public class MCQBankTakeTest extends CommonActivity {

    /**
     * Chrome client that confirms every JavaScript alert before handing it to the default
     * handling, so the page's alert call gets its result straight away.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url,
                                 String message, final JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * FontAwesome typeface used to draw the icon glyphs in check1, check2, checkBookMark and
     * incorrectCheck.
     */
    Typeface font;
    CardView cardview_head;
    android.webkit.WebView webView, message;
    /**
     * Subject key taken from the "subjectId" extra; used for every database lookup and update, and
     * sent with the fetch request.
     */
    public int subjectID;
    /**
     * funname comes from the "funname" extra; "ibq" hides the subheading and its card, and the
     * value is also sent as the request's functionname parameter.
     */
    public String headInf, funname, subHEadInf;
    User user;


    LinearLayout linearLayout;

    /*Start Book Mark*/
    @BindView(R.id.bookMarkCard)
    CardView bookMarkCard;
    @BindView(R.id.bookMarkInf)
    TextView bookMarkInf;
    @BindView(R.id.checkBookMark)
    TextView checkBookMark;
    /*End of book Mark*/


    /* Start of MCQ Online*/
    @BindView(R.id.questionMcqInf)
    TextView questionMcqInf;
    @BindView(R.id.questionBankCard)
    CardView questionBankCard;

    /*End of MCQ Online*/


    /* Start of Incorrect*/
    @BindView(R.id.incorrectCard)
    CardView incorrectCard;
    @BindView(R.id.incorrectInf)
    TextView incorrectInf;
    @BindView(R.id.incorrectCheck)
    TextView incorrectCheck;

    public int prevQuesOnline;

    /*End of Incorrect*/


    /* Start of Previous Year*/
    @BindView(R.id.previousMcqInf)
    TextView previousMcqInf;
    @BindView(R.id.previousYearQuesCard)
    CardView previousYearQuesCard;

    /**
     * Last question id received from the page, through either the ValueCallback path or the bridge
     * path.
     */
    String quesId;

    /*End of Previous Year*/

    DatabaseHandler databaseHandler;
    public static int outsidePosition, insidePosition;
    TextView check1, check2, head, head1;

    DatabaseHandlerPrepare databaseHandlerPrepare;
    ProgressBar progressBar;
    ProgressDialog pd;
    SharedPreferences sharedPreferences;
    /**
     * Key read from the "AESKey" preference; it is passed to every database read and write and to
     * response parsing.
     */
    String aes;
    /**
     * Record currently on screen. It is replaced after each fetch, and WebView callbacks change it
     * before writing it back to the database.
     */
    McqStart mcqStart;
    /**
     * True when the shown record came from the cache or the user left, so commonfunction follows
     * it with a server refresh; getHTML resets it to false.
     */
    public boolean isBackground = false;
    View view1, view2, view3;
    /**
     * Card whose HTML is loaded: 1 is the question bank, 2 the bookmarks and 3 the incorrect
     * questions. receiveHtml persists only for 1.
     */
    int currentWebView = 0;
    /**
     * Set to 0 when an ask-doubt request starts and to 1 once a question id arrives.
     */
    int updated = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqbank_take_test);
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        // Font loading failures are swallowed so that a missing asset does not stop the screen
        // from opening.
        try {
            Typeface myTypeface1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            bookMarkInf.setTypeface(myTypeface1);
            incorrectInf.setTypeface(myTypeface1);
            previousMcqInf.setTypeface(myTypeface1);
            questionMcqInf.setTypeface(myTypeface1);

            head.setTypeface(myTypeface1);
            head1.setTypeface(myTypeface1);
        } catch (Exception e) {

        }


        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        databaseHandler = new DatabaseHandler(getApplicationContext());

        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        // The launching intent must carry these extras; without a bundle, extras is null and the
        // next reads throw.
        Bundle extras = getIntent().getExtras();
        headInf = extras.getString("headInf");
        subHEadInf = extras.getString("subHeadInf");
        subjectID = extras.getInt("subjectId");
        funname = extras.getString("funname");
        head.setText(subHEadInf);
        head1.setText(headInf);
        try {
            // A null funname throws here, and the catch leaves the headings in their layout
            // defaults.
            if (funname.equals("ibq")) {
                head1.setTextColor(Color.parseColor("#df3336"));
                head.setVisibility(View.GONE);
                cardview_head.setVisibility(View.GONE);
            } else {
                head1.setTextColor(Color.parseColor("#FFFFFF"));
                head1.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);
                cardview_head.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        check1.setTypeface(font);
        check2.setTypeface(font);
        HelperUtil helperUtil = new HelperUtil();
        helperUtil.setTypeFace(getApplicationContext(), check1);
        helperUtil.setTypeFace(getApplicationContext(), check2);

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);
        // evaluateJavascript only exists from API 19, so older devices get the AndroidApp bridge
        // instead, and page results arrive through its methods.
        if (Build.VERSION.SDK_INT < 19) {
            webView.getSettings().setTextZoom(100);
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
            message.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
        }
        // Starts loading once the views, key, user and bridge are in place.
        firstInforation();

    }

    /**
     * Methods the page can call as AndroidApp.*; this object is registered only on pre-19 devices.
     * WebView invokes these methods on its own background thread, not the UI thread.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void receiveHtml(String string) {
            try {
                String str = CharacterCoding.unescapeJava(string);
                if (str != null && !str.equals("")) {
                    int selected = currentWebView;
                    if (currentWebView == 1) {
                        mcqStart.setHtmlContent(str);
                        databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);
                    }
                }
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveQuesID(String quesID) {
            quesId = quesID;
            updated = 1;
            String ster = quesID;
            // Strips one pair of surrounding quotes, so "\"123\"" becomes 123; an id without them
            // passes through unchanged.
            if (quesID.charAt(0) == '"' && quesID.charAt(quesID.length() - 1) == '"') {
                ster = quesID.substring(1, quesID.length() - 1);
            }
            Intent intent = new Intent(getApplicationContext(), WebView1.class);
            intent.putExtra("name", "Ask Doubt");
            intent.putExtra("quesId", ster);
            intent.putExtra("paperId", "0");
            startActivity(intent);
        }

        @JavascriptInterface
        public void receiveShareString(String string) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                // Removes every double quote and turns literal backslash-n pairs into line breaks,
                // so "\"a\\nb\"" becomes a and b on separate lines.
                String text = string.replace("\"", "").replace("\\n", "\n");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receivePhone(String phone) {

        }

        @JavascriptInterface
        public void hello(String msg) {

        }
    }


    /**
     * Cache first: a stored record is shown immediately with isBackground set, so commonfunction
     * also refreshes it from the server. With no record, it fetches only when connected and
     * otherwise just shows a toast.
     */
    public void firstInforation() {


        mcqStart = databaseHandlerPrepare.getMcqStart(subjectID, databaseHandler, aes);
        if (mcqStart != null) {
            isBackground = true;
            commonfunction(mcqStart);
        } else {
            if (Connectivity.isConnected(getApplicationContext())) {
                progressBar.setVisibility(View.VISIBLE);
                getHTML();
            } else {
                Toast.makeText(getApplicationContext(), " Please check your Internet connection ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the module from the server. isBackground is cleared first so that the commonfunction
     * call after the fetch does not start yet another fetch.
     */
    public void getHTML() {
        isBackground = false;
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                try {
                    // Builds the record from the response's "mcqVariables" array and stores it. It
                    // is then read back by subjectID, so the screen shows the same form that later
                    // updates will write.
                    McqStart mcqStart1 = volleyOperations.getMCQStart(response.getJSONArray("mcqVariables"), aes);
                    databaseHandlerPrepare.insertMcq(mcqStart1, databaseHandler);

                    mcqStart = databaseHandlerPrepare.getMcqStart(subjectID, databaseHandler, aes);
                    if (mcqStart != null) {
                        commonfunction(mcqStart);
                    }
                    // currentCard opens the question bank or shows the schedule or plans dialog;
                    // this fetch path is the only place in this code that calls it.
                    currentCard();
                } catch (JSONException e) {
                    showLoadError();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showLoadError();
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getApplicationContext());
        try {
            // Sends form-encoded parameters with a fixed version of 39. Any exception while
            // building or sending the request is swallowed here, so no error toast comes from this
            // point.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "" + "email=" + user.getEmail() + "&id=" + subjectID + "&platform=android" + "&version=" + 39 + "&appName=" + Constant.appName + "&functionname=" + funname, null, getApplicationContext(), "https://api.app-backend.example/apis/v1/prepare/mcqs/mcqStart2.php");
        } catch (Exception e) {

        }
    }

    /**
     * Hides the spinner. The retry toast appears only when nothing is shown yet; if a cached
     * record is on screen, a failed refresh stays silent.
     */
    private void showLoadError() {
        progressBar.setVisibility(View.GONE);
        if (mcqStart == null) {
            Toast.makeText(getApplicationContext(), " Please try again later ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * currentWebView is set before loading so that receiveHtml knows which card the page belongs
     * to.
     */
    public void bookmarkCard() {
        currentWebView = 2;
        setWebView(2);
    }

    public void setIncorrectCard() {
        currentWebView = 3;
        setWebView(3);
    }

    /**
     * Access check. Status 1 with isOnline 1 opens the question bank. Status 1 while offline shows
     * the schedule dialog (doOperation 1, clickPackages 2). Any other status shows the plans
     * dialog (doOperation 0, clickPackages 1).
     */
    public void currentCard() {
        if (mcqStart != null) {
            if (mcqStart.getStatus() == 1) {
                if (mcqStart.getIsOnline() == 1) {
                    currentWebView = 1;
                    setWebView(1);
                } else {
                    // An empty date, or one containing "Coming", gives "This module will be live
                    // soon"; any other date is quoted, as in "This module will go live on " plus
                    // the date.
                    showDialog((mcqStart.getPaperDate().equals("") || mcqStart.getPaperDate().contains("Coming")) ? "This module will be live soon" : "This module will go live on " + mcqStart.getPaperDate(), " Want to see the complete schedule?", "close", 1, 2);
                }
            } else {
                showDialog("This module is available under Test Series/COMBO Pack.", "", "View Plans", 0, 1);
            }
        }
    }


    /**
     * Fills the cards from the record. A count of 0 hides its card, 1 reads "1 Question" and 3
     * reads "3 Questions". When isBackground is set, it then refreshes from the server.
     */
    public void commonfunction(McqStart mcqStart1) {
        progressBar.setVisibility(View.GONE);
        questionBankCard.setVisibility(View.VISIBLE);
        if (mcqStart1.getBookMarkQuestions() == 0) {
            bookMarkCard.setVisibility(View.GONE);
        } else {
            bookMarkCard.setVisibility(View.VISIBLE);
            if (mcqStart1.getBookMarkQuestions() > 1) {
                bookMarkInf.setText(mcqStart1.getBookMarkQuestions() + " Questions");
            } else {
                bookMarkInf.setText(mcqStart1.getBookMarkQuestions() + " Question");
            }
        }

        if (mcqStart1.getIncorrectQuestions() == 0) {
            incorrectCard.setVisibility(View.GONE);
        } else {
            incorrectCard.setVisibility(View.VISIBLE);
            if (mcqStart1.getIncorrectQuestions() > 1) {
                incorrectInf.setText(mcqStart1.getIncorrectQuestions() + " Questions");
            } else {
                incorrectInf.setText(mcqStart1.getIncorrectQuestions() + " Question");
            }
        }

        // A missing or "0" total makes the question bank card INVISIBLE, which keeps its layout
        // space, unlike GONE.
        if (mcqStart1.getTotalMCQQuestions() == null || mcqStart1.getTotalMCQQuestions().equals("0")) {
            questionBankCard.setVisibility(View.INVISIBLE);
        }

        message.setBackgroundColor(Color.TRANSPARENT);
        showCurrentIcon(mcqStart1);

        if (mcqStart1.getIsOnline() == 1) {
            // Totals are numeric strings, and parseInt throws on anything else. For example, 4
            // attempted of 10 reads "4/10 Questions".
            if (mcqStart1.getTotalMCQQuestions() != null && Integer.parseInt(mcqStart1.getTotalMCQQuestions()) > 1) {
                questionMcqInf.setText((mcqStart1.getAttemptedMCQQuestions() + "/" + mcqStart1.getTotalMCQQuestions()) + " Questions");
            } else {
                questionMcqInf.setText((mcqStart1.getAttemptedMCQQuestions() + "/" + mcqStart1.getTotalMCQQuestions()) + " Question");
            }
        } else {
            // Offline modules show their paper date in place of a progress count.
            questionMcqInf.setText(mcqStart1.getPaperDate());
        }

        if (isBackground) {
            getHTML();
        }
    }

    /**
     * Loads the HTML for card 1, 2 or 3, each with a doctype prepended; any other position loads
     * an empty page. The spinner shown here stays until the page finishes or fails to load.
     */
    public void setWebView(int position) {
        try {
            String url = "";
            webView.setVisibility(View.VISIBLE);
            if (position == 1) {
                url = mcqStart.getHtmlContent();
                url = "<!DOCTYPE html>" + url;
            }
            if (position == 2) {
                url = mcqStart.getBookMarkQuestionText();
                url = "<!DOCTYPE html>" + url;
            }
            if (position == 3) {
                url = mcqStart.getIncorrectText();
                url = "<!DOCTYPE html>" + url;
            }

            // JavaScript must be enabled for the page's getHtml, getQuesID and getShareString
            // functions, and for its custom-scheme links.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setTextZoom(100);
            // Clearing the cache and history means switching cards does not keep earlier pages in
            // back navigation.
            webView.clearCache(true);
            webView.clearHistory();
            // Remote debugging of web contents is turned on only when the app is built debuggable.
            android.webkit.WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // The asset base URL lets relative references in the stored HTML resolve to files in
            // the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", url, "text/html", "utf-8", null);
            // Each setWebViewClient call replaces the previous client. Page callbacks arrive after
            // this method returns, so the client installed below is the one that handles them.
            webView.setWebViewClient(new MyBrowser());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setScrollBarStyle(android.webkit.WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new MyWebChromeClient());
            // Dismisses any spinner still showing from an earlier card so that the dialogs do not
            // stack.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            pd = ProgressDialog.show(this, "", "Loading Please Wait....", true);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                    try {
                        super.onPageFinished(view, url);
                        pd.dismiss();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        pd.dismiss();
                        onBackPressed();
                    } catch (Exception e) {

                    }

                }

                // The page signals its actions through custom URL schemes
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {

                    // saveToDB on the question bank advances the attempted count, capped at the
                    // total. Attempted "4" of "10" becomes "5", while "10" of "10" stays at 10.
                    // The label and icon are then refreshed.
                    if (url != null && url.startsWith("ios:saveToDB")) {
                        if (position == 1) {

                            try {
                                int i = Integer.parseInt(mcqStart.getAttemptedMCQQuestions());
                                int attempted = Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) < Integer.parseInt(mcqStart.getTotalMCQQuestions()) ? Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) + 1 : i;
                                mcqStart.setAttemptedMCQQuestions("" + attempted);
                                if (Integer.parseInt(mcqStart.getTotalMCQQuestions()) > 1) {
                                    questionMcqInf.setText((mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions()) + " Questions");
                                } else {
                                    questionMcqInf.setText((mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions()) + " Question");
                                }
                                showCurrentIcon(mcqStart);
                            } catch (Exception e) {

                            }

                        }
                        // On API 19 and above, the page's HTML is read directly. Older devices run
                        // getHtml1 through a javascript: URL, so any result can only return
                        // through the AndroidApp bridge.
                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    String str = CharacterCoding.unescapeJava(s);
                                    // evaluateJavascript returns a JSON-encoded string, so the
                                    // surrounding quotes are removed after unescaping.
                                    str = str.substring(1, str.length() - 1);
                                    if (str != null && !str.equals("")) {
                                        int selected = position;
                                        // Only the question bank's HTML is persisted; saves made
                                        // from the bookmark or incorrect pages are not written
                                        // back.
                                        if (position == 1) {
                                            mcqStart.setHtmlContent(str);
                                            databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);
                                        }
                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getHtml1();");
                        }

                        return true;
                    } else if (url != null && url.startsWith("ios:closeView")) {
                        onBackPressed();
                        return true;
                    } else if (url != null && url.startsWith("ios:askDoubt")) {
                        // Resets updated; it becomes 1 only when a non-empty id comes back.
                        updated = 0;
                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // An empty or null id opens nothing.
                                    if (s != null && !s.equals("")) {
                                        quesId = s;
                                        updated = 1;
                                        String ster = s;
                                        if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
                                            ster = s.substring(1, s.length() - 1);
                                        }
                                        Intent intent = new Intent(getApplicationContext(), WebView1.class);
                                        intent.putExtra("name", "Ask Doubt");
                                        intent.putExtra("quesId", ster);
                                        intent.putExtra("paperId", "0");
                                        startActivity(intent);
                                    }

                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getQuesID1();");
                        }
                        return true;
                    } else if (url != null && url.startsWith("ios:saveBookmarkToDB")) {

                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    String str = CharacterCoding.unescapeJava(s);
                                    str = str.substring(1, str.length() - 1);
                                    if (str != null && !str.equals("")) {
                                        int selected = position;
                                        if (position == 1) {
                                            mcqStart.setHtmlContent(str);
                                            databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);
                                        }
                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getHtml1();");
                        }

                        return true;
                    } else if (url != null && url.startsWith("ios:showPackages")) {

                        try {
                            Intent intent = new Intent(getApplicationContext(), Packages.class);
                            intent.putExtra("dashBoardType", "packages");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                        return true;

                    } else if (url != null && url.startsWith("share:share")) {

                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);

                                    sendIntent.setType("text/plain");
                                    String text = s.replace("\"", "").replace("\\n", "\n");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getShareString1();");
                        }
                        return true;
                    }

                    // Other URLs load inside the WebView as normal.
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Client that lets every URL load in the WebView and does nothing when a page finishes.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {

        }
    }


    public void previousCard() {
    }

    /**
     * Picks check2's glyph. A locked icon shows when status is not 1, and check2 is hidden when
     * the module is offline. A check circle shows when the attempted string equals the total
     * string, and a play icon otherwise. Bookmark and incorrect cards always show the play icon.
     */
    public void showCurrentIcon(McqStart mcqStart) {

        if (mcqStart.getStatus() == 1) {
            if (mcqStart.getIsOnline() == 1) {
                if (mcqStart.getTotalMCQQuestions() != null && mcqStart.getTotalMCQQuestions().equals(mcqStart.getAttemptedMCQQuestions())) {
                    check2.setText(R.string.icon_check_circle);
                    check2.setTypeface(font);
                    check2.setTextColor(getResources().getColor(R.color.enroll_solid));
                } else {
                    check2.setText(R.string.icon_play_circle);
                    check2.setTextColor(getResources().getColor(R.color.enroll_solid));
                }
            } else {
                check2.setVisibility(View.GONE);
            }
        } else {
            check2.setText(R.string.icon_lock);
            check2.setTypeface(font);
        }

        checkBookMark.setText(R.string.icon_play_circle);
        checkBookMark.setTextColor(getResources().getColor(R.color.enroll_solid));

        incorrectCheck.setText(R.string.icon_play_circle);
        incorrectCheck.setTextColor(getResources().getColor(R.color.enroll_solid));

        checkBookMark.setTypeface(font);
        incorrectCheck.setTypeface(font);

    }

    /**
     * Builds the premium pop-up. doOperation 1 shows the calendar image and replaces the button
     * text with "View Schedule", so currentCard's "close" is never shown. clickPackages 1 opens
     * the plans screen, 2 opens the FAQ page, and any other value only closes the dialog.
     */
    public void showDialog(String entryHead, String instruction, String button, final int doOperation, final int clickPackages) {
        if (getApplicationContext() != null) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);
            ImageView image = (ImageView) dialog.findViewById(R.id.icon);
            // This local head1 shadows the activity field of the same name within this method.
            TextView head1 = (TextView) dialog.findViewById(R.id.head1);
            TextView paraFirst = (TextView) dialog.findViewById(R.id.head2);
            TextView ivrnTxt = (TextView) dialog.findViewById(R.id.head3);
            TextView ivrnTxt1 = (TextView) dialog.findViewById(R.id.head4);
            Typeface myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            head1.setTypeface(myTypeface);
            paraFirst.setTypeface(myTypeface);
            ivrnTxt.setTypeface(myTypeface);
            ivrnTxt1.setTypeface(myTypeface);
            head1.setText(entryHead);
            paraFirst.setText(instruction);
            ivrnTxt.setText(button);
            if (doOperation == 1) {
                ivrnTxt.setText("View Schedule");
                image.setImageResource(R.drawable.cal_pop);
            } else {
                image.setImageResource(R.drawable.ribbon_premium);
            }
            ivrnTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (clickPackages == 1) {
                        Intent intent = new Intent(getApplicationContext(), Packages.class);
                        intent.putExtra("dashBoardType", "packages");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                    if (clickPackages == 2) {
                        String url = Constant.faqUrl;
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), WebView.class);
                        intent.putExtra("url", url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
            // The second button only closes the dialog.
            ivrnTxt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * isBackground is set before leaving, so any later commonfunction call on this instance starts
     * a refresh.
     */
    @Override
    public void onBackPressed() {
        isBackground = true;
        super.onBackPressed();
    }

}
