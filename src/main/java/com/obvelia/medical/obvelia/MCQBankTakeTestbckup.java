/*
 * Shows one subject's MCQ module as cards for the main question set, the bookmarked questions and
 * the incorrect questions, and opens each as HTML in an embedded WebView. onCreate reads the
 * headings and subject id from the intent, then loads the user and the locally stored McqStart.
 * firstInforation either renders the cached record and refreshes it from the server, or fetches
 * the record first when nothing is cached. commonfunction fills the cards from the shared mcqStart
 * field, and setWebView loads one of its three HTML bodies. The page reports actions through
 * "ios:" and "share:" URLs, or on older devices through the AndroidApp JavaScript bridge, and
 * saved HTML is written back into mcqStart and the database.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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
 * Activity whose views are injected by ButterKnife in onCreate, so every bound view field stays
 * null until that bind call has run.
 */
public class MCQBankTakeTestbckup extends CommonActivity {
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    android.webkit.WebView webView;
    /**
     * Which HTML body the WebView shows: 1 for the main question set, 2 for bookmarked and 3 for
     * incorrect questions; it stays 0 until a card is opened. receiveHtml saves page HTML only
     * while this is 1.
     */
    int currentWebView = 0;
    /**
     * Set together with updated when the page returns a question id for the ask-doubt action;
     * updated is reset to 0 when that action starts and becomes 1 once an id arrives.
     */
    String quesId;
    int updated = 0;
    /**
     * Key read from shared preferences in onCreate and passed to every DatabaseHandlerPrepare,
     * DataHandlerUser and VolleyOperations call in this class.
     */
    String aes;
    public int subjectID;
    public String subHEadInf;
    public String headInf;
    public String funname;
    @BindView(R.id.previous_mcq_inf)
    TextView previousMcqInf;
    @BindView(R.id.question_mcq_inf)
    TextView questionMcqInf;
    @BindView(R.id.message)
    android.webkit.WebView message;
    /**
     * True when a record is already on screen, so commonfunction follows up with a server refresh.
     * getHTML clears it, so the commonfunction call in the refresh callback does not start yet
     * another request.
     */
    public boolean isBackground = false;

    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.head1)
    TextView head1;
    @BindView(R.id.cardview_head)
    CardView cardview_head;
    @BindView(R.id.bookmark_inf)
    TextView bookMarkInf;
    @BindView(R.id.incorrect_inf)
    TextView incorrectInf;
    @BindView(R.id.bookmark_card)
    CardView bookMarkCard;
    @BindView(R.id.question_bank_card)
    CardView questionBankCard;
    @BindView(R.id.incorrect_card)
    CardView incorrectCard;
    @BindView(R.id.check1)
    TextView check1;
    @BindView(R.id.check_book_mark)
    TextView checkBookMark;
    @BindView(R.id.check2)
    TextView check2;
    @BindView(R.id.incorrect_check)
    TextView incorrectCheck;
    /**
     * FontAwesome typeface for the icon text views; onCreate first declares a local variable with
     * the same name for the GOTHIC font, which does not set this field.
     */
    Typeface font;
    View view3;
    SharedPreferences sharedPreferences;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.previous_year_ques_card)
    CardView previousYearQuesCard;
    ProgressDialog pd;

    public static int outsidePosition;
    public static int insidePosition;

    User user;
    DatabaseHandler databaseHandler;
    DatabaseHandlerPrepare databaseHandlerPrepare;
    McqStart mcqStart;
    public int prevQuesOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound ids exist in the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqbank_take_test);
        ButterKnife.bind(this);
        // If the font asset cannot be loaded, the exception is swallowed and the labels keep their
        // default typeface.
        try {
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            bookMarkInf.setTypeface(font);
            incorrectInf.setTypeface(font);
            previousMcqInf.setTypeface(font);
            questionMcqInf.setTypeface(font);
            head.setTypeface(font);
            head1.setTypeface(font);

        } catch (Exception e) {

        }
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        databaseHandler = new DatabaseHandler(getApplicationContext());
        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        // The launching intent must supply headInf, subHeadInf, subjectId and funname extras.
        // getInt returns 0 when subjectId is absent.
        Bundle bundle = getIntent().getExtras();
        headInf = bundle.getString("headInf");
        subHEadInf = bundle.getString("subHeadInf");
        subjectID = bundle.getInt("subjectId");
        funname=bundle.getString("funname");
        head.setText(subHEadInf);
        head1.setText(headInf);
        // funname "ibq" shows only head1, in red, and hides the subtitle and its card; any other
        // value shows both headings in white. A null funname throws inside the try and leaves the
        // layout defaults unchanged.
        try{
            if(funname.equals("ibq")){
                head1.setTextColor(Color.parseColor("#df3336"));
                head.setVisibility(View.GONE);
                cardview_head.setVisibility(View.GONE);
            }else {
                head1.setTextColor(Color.parseColor("#FFFFFF"));
                head1.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);
                cardview_head.setVisibility(View.VISIBLE);

            }
        }catch (Exception e){

        }


        // Assigns the field used later by showCurrentIcon, so it must be set before
        // firstInforation renders the cards.
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");

        check1.setTypeface(font);
        check2.setTypeface(font);
        HelperUtil helperUtil = new HelperUtil();
        helperUtil.setTypeFace(getApplicationContext(), check1);
        helperUtil.setTypeFace(getApplicationContext(), check2);

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The user loaded here supplies the email that getHTML sends, so this must run before
        // firstInforation.
        user = dataHandlerUser.getUser(databaseHandler, aes);

        // evaluateJavascript is unavailable below KitKat, so on those devices the page's results
        // have to come back through the AndroidApp bridge. That bridge is registered on both
        // WebViews here, and the getHtml1, getQuesID1 and getShareString1 fallbacks depend on it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            webView.getSettings().setTextZoom(100);
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
            message.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");

        }

        // currentCard acts only when mcqStart is already set. With a cached record it immediately
        // opens the main WebView or a dialog; on a first run that must fetch the record, mcqStart
        // is still null here, so only the cards appear once the request completes.
        firstInforation();
        currentCard();


    }

    /**
     * Renders a cached record at once and marks it as background, so commonfunction then calls
     * getHTML to refresh it. With no cache, it fetches only when the network is connected and
     * shows the progress bar meanwhile; offline it shows only a toast.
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
     * Posts the user's email, subject id, platform and app name through HelperVolley. On success
     * it parses the "mcqVariables" array into an McqStart, inserts it, and reads it back for
     * subjectID, so the screen shows the stored copy. It then calls commonfunction, which does not
     * request again because isBackground is false here.
     */
    public void getHTML() {
        isBackground = false;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(final String requestType, final JSONObject response) {

                VolleyOperations volleyOperations = new VolleyOperations();
                try {
                    McqStart mcqStartInsert = volleyOperations.getMCQStart(response.getJSONArray("mcqVariables"), aes);
                    databaseHandlerPrepare.insertMcq(mcqStartInsert, databaseHandler);
                    mcqStart = databaseHandlerPrepare.getMcqStart(subjectID, databaseHandler, aes);
                    if (mcqStart != null) {
                        commonfunction(mcqStart);
                    }


                } catch (JSONException e) {
                    // A malformed response hides the progress bar, and warns only when there is no
                    // earlier record to keep showing.
                    progressBar.setVisibility(View.GONE);
                    if (mcqStart == null) {
                        Toast.makeText(getApplicationContext(), " Unable to load this module ", Toast.LENGTH_SHORT).show();
                    }
                }


            }


            @Override
            public void notifyError(String requestType, VolleyError volleyError) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getApplicationContext());
        // A form-encoded parameter string, not a URL; HelperVolley receives it as the request
        // parameters.
        String url = "email=" + user.getEmail() + "&id=" + subjectID + "&platform=android&version=39&appName=" + Constant.appName;
        try {
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", url, null, getApplicationContext(), "https://api.mcq.example/apis/v1/prepare/mcqs/mcqStart2.php");

        } catch (Exception e) {
        }
    }


    public void previousCard() {


    }


    /**
     * Sets currentWebView to 2 before loading, so HTML sent back through receiveHtml is not saved
     * for bookmarked questions.
     */
    public void bookmarkCard() {
        currentWebView = 2;
        setWebView(2);

    }

    /**
     * Uses currentWebView 3, so as with bookmarks, the incorrect-question HTML is displayed but
     * never written back.
     */
    public void setIncorrectCard() {
        currentWebView = 3;
        setWebView(3);
    }

    /**
     * Status 1 with isOnline 1 opens the main question set. Status 1 while offline shows a
     * schedule dialog. Any other status shows the plans dialog.
     */
    public void currentCard() {


        if (mcqStart != null) {
            if (mcqStart.getStatus() == 1) {
                if (mcqStart.getIsOnline() == 1) {
                    currentWebView = 1;
                    setWebView(1);

                } else {
                    String headText = "This module will be live soon";
                    // The paper date is used only when it is non-empty and lacks "Coming"; for
                    // example, "Coming soon" keeps the generic "live soon" text.
                    if (!(mcqStart.getPaperDate().equals("")) && !(mcqStart.getPaperDate().contains("Coming"))) {
                        headText = "This module will go live on " + mcqStart.getPaperDate();
                    }
                    // scheduleIcon 1 turns the button into "View Schedule" with the calendar icon,
                    // and clickPackages 2 makes it open the FAQ page.
                    showDialog(headText, " Want to see the complete schedule?", "close", 1, 2);

                }


            } else {

                // scheduleIcon 0 shows the premium ribbon, and clickPackages 1 makes the button
                // open the Packages screen.
                showDialog("This module is available under Test Series/COMBO Pack.", "", "View Plans", 0, 1);
            }


        }


    }


    /**
     * Refreshes every card from the given record, then optionally re-fetches it. Counts of 0 hide
     * a card, 1 uses the singular label and larger counts the plural, so 3 bookmarks show "3
     * Questions".
     */
    public void commonfunction(McqStart mcqStart) {


        progressBar.setVisibility(View.GONE);
        questionBankCard.setVisibility(View.VISIBLE);

        if (mcqStart.getBookMarkQuestions() == 0) {
            bookMarkCard.setVisibility(View.GONE);
        } else {
            bookMarkCard.setVisibility(View.VISIBLE);
            if (mcqStart.getBookMarkQuestions() > 1) {
                bookMarkInf.setText(mcqStart.getBookMarkQuestions() + " Questions");
            } else {
                bookMarkInf.setText(mcqStart.getBookMarkQuestions() + " Question");
            }
        }
        if (mcqStart.getIncorrectQuestions() == 0) {

            incorrectCard.setVisibility(View.GONE);
        } else {
            incorrectCard.setVisibility(View.VISIBLE);
            if (mcqStart.getIncorrectQuestions() > 1) {
                incorrectInf.setText(mcqStart.getIncorrectQuestions() + " Questions");
            } else {
                incorrectInf.setText(mcqStart.getIncorrectQuestions() + " Question");
            }
        }

        // INVISIBLE rather than GONE keeps the card's space in the layout when there are no
        // questions.
        if (mcqStart.getTotalMCQQuestions() == null || mcqStart.getTotalMCQQuestions().equals("0")) {
            questionBankCard.setVisibility(View.INVISIBLE);
        }


        message.setBackgroundColor(Color.TRANSPARENT);
        showCurrentIcon(mcqStart);
        // Shows progress as attempted over total, for example "4/20 Questions" or "0/1 Question".
        // A total that is not numeric makes parseInt throw here. When the module is not online,
        // the card shows its paper date instead.
        if (mcqStart.getIsOnline() == 1 && mcqStart.getTotalMCQQuestions() != null) {
            if (Integer.parseInt(mcqStart.getTotalMCQQuestions()) > 1) {
                questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions() + " Questions");
            } else {
                questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions() + " Question");
            }
        } else {
            questionMcqInf.setText(mcqStart.getPaperDate());

        }
        // Set by firstInforation, onBackPressed and closeView, so returning to the cards also
        // pulls fresh data from the server.
        if (isBackground) {
            getHTML();
        }

    }


    public void setWebView(final int current) {

        try {
            webView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            String theme = "";
            if (current == 1) {
                theme = mcqStart.getHtmlContent();
                theme = "<!DOCTYPE html>" + theme;

            }
            if (current == 2) {
                theme = mcqStart.getBookMarkQuestionText();
                theme = "<!DOCTYPE html>" + theme;

            }
            if (current == 3) {
                theme = mcqStart.getIncorrectText();

                theme = "<!DOCTYPE html>" + theme;

            }


            webView.getSettings().setJavaScriptEnabled(true);


            String FONT_SIZE_WEBSITE = "100";
            webView.getSettings().setTextZoom(Integer.parseInt(FONT_SIZE_WEBSITE));
            // Clearing cache and history on each open makes every load start from the stored HTML
            // string.
            webView.clearCache(true);
            webView.clearHistory();

            webView.setWebContentsDebuggingEnabled(true);
            webView.loadDataWithBaseURL("file:///android_asset/", theme, "text/html", "utf-8", null);
            webView.setWebViewClient(new MyBrowser());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new MyWebChromeClient());
            // A new progress dialog replaces pd on each open; only onPageFinished of the client
            // set below dismisses it.
            pd = ProgressDialog.show(this, "", "Loading Please Wait....", true);
            // Each setWebViewClient call replaces the previous client, so this anonymous client is
            // the one in effect for the page.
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
                        onBackPressed();
                    } catch (Exception e) {

                    }


                }

                // The page signals its actions through custom URL schemes
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                    // For the main set, each save adds one attempted question, capped at the
                    // total; for example 19 of 20 becomes 20, and 20 of 20 stays 20. The label and
                    // icon are updated before the page's HTML is fetched for saving.
                    if (url != null && url.startsWith("ios:saveToDB")) {
                        if (current == 1) {
                            int attemptquestion = 0;
                            try {
                                attemptquestion = Integer.parseInt(mcqStart.getAttemptedMCQQuestions());
                                if (Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) < Integer.parseInt(mcqStart.getTotalMCQQuestions())) {
                                    attemptquestion = Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) + 1;

                                }
                                mcqStart.setAttemptedMCQQuestions("" + attemptquestion);
                                if (Integer.parseInt(mcqStart.getTotalMCQQuestions()) > 1) {
                                    questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions() + " Questions");
                                } else {
                                    questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions() + " Question");
                                }
                                showCurrentIcon(mcqStart);
                            } catch (Exception e) {

                            }


                        }

                        // From KitKat on, evaluateJavascript returns the result as a JSON-quoted
                        // string. Older devices call getHtml1 instead, and any HTML the page sends
                        // back arrives through the bridge's receiveHtml.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String pIntakeHistory) {

                                    // The callback value arrives escaped and wrapped in quotes, so
                                    // it is unescaped and its first and last characters are
                                    // stripped before use.
                                    pIntakeHistory = CharacterCoding.unescapeJava(pIntakeHistory);
                                    pIntakeHistory = pIntakeHistory.substring(1, pIntakeHistory.length() - 1);

                                    if (pIntakeHistory != null && !(pIntakeHistory.equals(""))) {


                                        if (current == 1) {

                                            mcqStart.setHtmlContent(pIntakeHistory);

                                            // Storing the page's current HTML as htmlContent means
                                            // the next setWebView(1) reloads the page in the state
                                            // it was saved.
                                            databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);

                                        }


                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getHtml1();");
                        }

                        return true;
                    }
                    // Behaves like back navigation: it returns to the cards and triggers a refresh
                    // through commonfunction.
                    if (url != null && url.startsWith("ios:closeView")) {
                        webView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        isBackground = true;
                        commonfunction(mcqStart);
                        return true;
                    }
                    // Asks the page for the current question id and opens WebView1 with it and
                    // paperId "0". Surrounding quotes from the JSON result are removed first.
                    if (url != null && url.startsWith("ios:askDoubt")) {
                        updated = 0;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    if(s != null && !(s.equals(""))){
                                        quesId = s;
                                        updated = 1;
                                        if (s.charAt(0) == '\"' && s.charAt(s.length() - 1) == '\"') {
                                            s = s.substring(1, s.length()-1);
                                        }
                                        Intent in = new Intent(getApplicationContext(), WebView1.class);
                                        in.putExtra("name", "Ask Doubt");
                                        in.putExtra("quesId", s);
                                        in.putExtra("paperId", "0");
                                        startActivity(in);
                                    }



                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getQuesID1();");
                        }
                        return true;
                    }
                    // Saves the page HTML the same way as saveToDB, but leaves the attempted
                    // counter unchanged; it stores only while the main set is shown.
                    if (url != null && url.startsWith("ios:saveBookmarkToDB")) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String pIntakeHistory) {

                                    pIntakeHistory = CharacterCoding.unescapeJava(pIntakeHistory);
                                    pIntakeHistory = pIntakeHistory.substring(1, pIntakeHistory.length() - 1);

                                    if (pIntakeHistory != null && !(pIntakeHistory.equals(""))) {


                                        if (current == 1) {

                                            mcqStart.setHtmlContent(pIntakeHistory);

                                            databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);

                                        }


                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getHtml1();");
                        }

                        return true;
                    }
                    if (url != null && url.startsWith("ios:showPackages")) {
                        try {

                            Intent in = new Intent(getApplicationContext(), Packages.class);
                            in.putExtra("dashBoardType", "packages");
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);

                        } catch (Exception e) {

                        }

                        return true;
                    }
                    // Every double quote is removed, not only the outer ones, and literal
                    // backslash-n pairs become real line breaks, so the JSON result "Q1\nA" is
                    // shared as two lines.
                    if (url != null && url.startsWith("share:share")) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {


                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    s = s.replace("\"", "");
                                    s = s.replace("\\n", "\n");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, s);
                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getShareString1();");
                        }
                        return true;
                    }


                    // Returning false lets the WebView load any other URL itself.
                    return false;
                }


            });
        } catch (Exception e) {

        }


    }

    /**
     * The main card's icon is a lock when status is not 1, hidden when the module is not online, a
     * check when attempted equals total as strings, and a play icon otherwise. The comparison is
     * on text, so "05" and "5" count as different. The bookmark and incorrect icons always show
     * play.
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


    public void showDialog(String headOneText, String headTwoText, String headThreetext, int scheduleIcon, int clickPackages) {
        // The dialog is built on the activity itself; the application context is used only for
        // loading the font asset.
        if (getApplicationContext() != null) {
            final Dialog dialog = new Dialog(MCQBankTakeTestbckup.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);
            ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
            TextView head1 = (TextView) dialog.findViewById(R.id.head1);
            TextView head2 = (TextView) dialog.findViewById(R.id.head2);
            TextView head3 = (TextView) dialog.findViewById(R.id.head3);
            TextView head4 = (TextView) dialog.findViewById(R.id.head4);

            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            head1.setTypeface(font);
            head2.setTypeface(font);
            head3.setTypeface(font);
            head4.setTypeface(font);
            head1.setText(headOneText);
            head2.setText(headTwoText);
            head3.setText(headThreetext);

            if (scheduleIcon == 1) {
                head3.setText("View Schedule");
                icon.setImageResource(R.drawable.cal_pop);
            } else {

                icon.setImageResource(R.drawable.ribbon_premium);
            }
            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // clickPackages selects the button action: 1 opens Packages, 2 opens the FAQ
                    // URL in the WebView activity, and any other value only closes the dialog.
                    if (clickPackages == 1) {
                        Intent in = new Intent(getApplicationContext(), Packages.class);
                        in.putExtra("dashBoardType", "packages");
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);

                        dialog.dismiss();

                    }
                    if (clickPackages == 2) {

                        String url = Constant.faqUrl;
                        dialog.dismiss();
                        Intent in = new Intent(getApplicationContext(), WebView.class);
                        in.putExtra("url", url);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                    }
                }
            });

            head4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Confirms each JavaScript alert right away, so page scripts waiting on the alert carry on.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

    }


    private class MyBrowser extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return false;
        }


        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {


        }

    }


    // Bridge called by the page on devices without evaluateJavascript
    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // The page chooses the duration: true gives a long toast, false a short one.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void hello(String msg) {

        }

        /**
         * Unlike the evaluateJavascript path, no surrounding quotes are stripped, since the HTML
         * arrives as a plain string argument. It is saved only while the main set is shown.
         */
        @JavascriptInterface
        public void receiveHtml(String html) {
            try {
                html = CharacterCoding.unescapeJava(html);
                if (html != null && !(html.equals(""))) {
                    int currentWebView1 = currentWebView;
                    if (currentWebView == 1) {
                        mcqStart.setHtmlContent(html);
                        databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, databaseHandler, mcqStart, aes);
                    }

                }
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receivePhone(String html) {

        }

        /**
         * Older-device counterpart of the askDoubt callback, with the same quote stripping and
         * WebView1 extras.
         */
        @JavascriptInterface
        public void receiveQuesID(String s) {

            quesId = s;
            updated = 1;
            if (s.charAt(0) == '\"' && s.charAt(s.length() - 1) == '\"') {
                s = s.substring(1, s.length()-1);
            }
            Intent in = new Intent(getApplicationContext(), WebView1.class);
            in.putExtra("name", "Ask Doubt");
            in.putExtra("quesId", s);
            in.putExtra("paperId", "0");
            startActivity(in);
        }

        /**
         * Older-device counterpart of the share callback: it removes all quotes, turns literal
         * backslash-n into line breaks, and swallows any failure.
         */
        @JavascriptInterface
        public void receiveShareString(String s) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                s = s.replace("\"", "");
                s = s.replace("\\n", "\n");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the WebView is showing, back returns to the cards and refreshes them through
     * commonfunction, which then re-fetches the record from the server. Otherwise back leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.getVisibility() == View.VISIBLE) {
            try {
                webView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                isBackground = true;
                if (mcqStart != null) {
                    commonfunction(mcqStart);
                }
            } catch (Exception e) {

            }
        } else {
            super.onBackPressed();
        }
    }
}
