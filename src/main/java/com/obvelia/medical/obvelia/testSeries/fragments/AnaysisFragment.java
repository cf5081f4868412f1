/*
 * Shows the stored result of one test paper. It reads the overall and per-section analysis from
 * the local database for the paper id in the host activity's intent, fills the score views, and
 * wires buttons for rating, re-attempting, skipping, the PDF and video solutions. onCreateView
 * must run first, because it sets the paper id, the database handlers, the user and the bottom
 * dialog that getAnalysis, setData and showSubjectStrength use. An optional HTML promo is shown in
 * a WebView whose custom link schemes become native actions such as opening packages, the store,
 * scrolling or sharing. Network actions post a parameter string through HelperVolley and react in
 * callbacks, and a successful re-attempt or skip finishes the host activity.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebViewNotes1;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.draw.data.InputData;
import com.obvelia.medical.obvelia.tests.Tests_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnaysisFragment extends Fragment {
    public LinearLayout linr_pdf, linr_tests,videoLinear;
   public TextView icon_predicted;
    TextView skipfornow, submitrating, correct_txt, ques_attempt_txt, percentage, ques_ans_txt, rank_txt, userName, marks_text, logout, ques_incorrect_txt, ques_skipped_txt, ques_guesses_txt, ques_total_txt, topper_marks_txt, incorrect_txt, text1, text3, text2, text4, text6, text7, reattampttest, text22, text33;
    LinearLayout btn_submitrating;
    String aes;
    LinearLayout predicted, share, performance;
    DataHandlerAnalysis dataHandlerAnalysis;
    DatabaseHandler databaseHandler;
    User user;
    OverallAnalysis overallAnalysis;
    RatingBar ratingbar;
    TextView name, name2, marks, rank, outOf;
    public LinearLayout subject_strength, linearMain;
    Dialog dialog;
    ArrayList<SubjectWiseAnalysis> subjectWiseAnalysis;
    SharedPreferences sharedPreferences;
   public String paperName = "";
    String paperID;
    /**
     * Static, so every instance shares it. onCreateView gives it and paperID the same value, and
     * the request and PDF handlers read this static copy.
     */
    public static String paperId;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, mParam2;
    Context context;
    /**
     * These public strings are read by setData and shareexternal and should be filled before those
     * run. An empty ispdf or isqf hides the matching section, and an empty nameOfUser falls back
     * to the stored user's full name.
     */
    public String ispdf = "";
    public String isqf = "";
    public String subpaperName = "";
    Dialog dialog_progress;
    public String nameOfUser = "", sharebtn = "";
    View view1;
    /**
     * Either a plain flag such as "1" or a flag and a stored rating joined by ".::.", for example
     * "1.::.4". setData splits the second form and writes the flag back here.
     */
    public String isratingshow = "";
    AlertDialog.Builder builder;
    Unbinder unbinder = null;
    boolean background = false;
    int setCharView = 0;
    WebView promo;
    HashMap<String, String> statesStringHashMap = new HashMap<>();
    int chartDrawDone = 0;
    Typeface font;
    Dialog selectState;

    Timer timer;

    /**
     * Keeps its value across setData calls. It is set from isratingshow or by the on-screen bar's
     * listener, and a value of 1 or more means a rating already exists.
     */
    float ratingvalue;

    /**
     * Stores both parameters in the fragment's arguments Bundle so they survive re-creation.
     * onCreate reads them back under the same keys.
     */
    public static AnaysisFragment newInstance(String param1, String param2) {
        AnaysisFragment fragment = new AnaysisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AnaysisFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_analysis_new, container, false);
        // The returned Unbinder is kept in the field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);

        // Applies one font to all listed text views. An exception on any line stops the remaining
        // assignments and is swallowed, so the view still inflates with default fonts.
        try {
            Typeface font_bold = Typeface.createFromAsset(getContext().getAssets(), "verdana.ttf");
            name.setTypeface(font_bold);
            name2.setTypeface(font_bold);
            marks.setTypeface(font_bold);
            percentage.setTypeface(font_bold);
            userName.setTypeface(font_bold);
            outOf.setTypeface(font_bold);
            ques_ans_txt.setTypeface(font_bold);
            ques_skipped_txt.setTypeface(font_bold);
            ques_incorrect_txt.setTypeface(font_bold);
            ques_attempt_txt.setTypeface(font_bold);
            logout.setTypeface(font_bold);
            ques_guesses_txt.setTypeface(font_bold);
            topper_marks_txt.setTypeface(font_bold);
            rank_txt.setTypeface(font_bold);
            marks_text.setTypeface(font_bold);
            correct_txt.setTypeface(font_bold);
            ques_total_txt.setTypeface(font_bold);
            incorrect_txt.setTypeface(font_bold);
            text1.setTypeface(font_bold);
            text2.setTypeface(font_bold);
            text22.setTypeface(font_bold);
            text3.setTypeface(font_bold);
            text4.setTypeface(font_bold);
            text33.setTypeface(font_bold);
            text6.setTypeface(font_bold);
            text7.setTypeface(font_bold);

        } catch (Exception e) {

        }

        context = getContext();
        // The paper id comes from the host activity's intent, not from this fragment's arguments.
        // If that intent has no extras, getExtras returns null and the next call throws.
        Intent fromPrevious = getActivity().getIntent();
        Bundle beginIntent = fromPrevious.getExtras();
        paperId = paperID = beginIntent.getString("paperId");

        databaseHandler = new DatabaseHandler(getContext());
        dataHandlerAnalysis = new DataHandlerAnalysis();
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);
        dialog = new Dialog(getContext());
        // The analysis dialog is built once and reused by showSubjectStrength. It spans the full
        // width and 60% of the screen height, anchored at the bottom. On a 1920 px tall screen
        // that gives (int)(1920 * 0.6) = 1152 px.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        dialog.setContentView(R.layout.analysis_adapter);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);

        // Runs only after the handlers and the user above exist, because it queries the database
        // through them and may fill every score view.
        getAnalysis();
        // share_txt is a static view owned by the host Analysis activity. Each time this
        // fragment's view is created, the view is made visible and its click handler is replaced.
        Analysis.share_txt.setVisibility(View.VISIBLE);
        Analysis.share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareexternal();

            }
        });

        return view;
    }

    /**
     * Opens the video screen for this paper and passes the same id as both subjectId and uniqueId.
     * The id and name are also copied into Constant fields. Any exception, including a failed
     * start, is swallowed.
     */
    public void videoSolutions() {
        try {
            Intent i = new Intent(getActivity(), FreeVideoActivity.class);
            Prepare_Second_Page_Fragment.refresh = 0;
            i.putExtra("subjectId", paperId);
            i.putExtra("uniqueId", paperId);
            i.putExtra("paper", "0");
            Constant.paperIDAna = paperID;
            Constant.paperNameAnal = paperName;
            try {
                // On API levels above 25, NEW_TASK with CLEAR_TASK clears the existing task before
                // the video activity starts, and Constant.picturePicture is set to 6.
                if (Build.VERSION.SDK_INT > 25) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Constant.picturePicture = 6;
                }
            } catch (Exception e) {
            }
            startActivity(i);
        } catch (Exception e) {
        }
    }


    /**
     * Sorts each section of subjectWiseAnalysis into one of four containers in the reused bottom
     * dialog by its score percentage, then shows the dialog dimmed. It reads the field that only
     * the multi-section path of getAnalysis fills.
     */
    public void showSubjectStrength() {
        LayoutInflater inflater = null;
        LinearLayout linear1, linear2, linear3, linear4;
        TextView section_name, marks, timeUsed;
        linear1 = (LinearLayout) dialog.findViewById(R.id.linear1);
        linear2 = (LinearLayout) dialog.findViewById(R.id.linear2);
        linear3 = (LinearLayout) dialog.findViewById(R.id.linear3);
        linear4 = (LinearLayout) dialog.findViewById(R.id.linear4);


        ImageView back = (ImageView) dialog.findViewById(R.id.back);
        // The containers are cleared first, so opening the dialog again does not add a second copy
        // of every row.
        linear1.removeAllViews();
        linear2.removeAllViews();
        linear3.removeAllViews();
        linear4.removeAllViews();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A new row is inflated for each section. A marks or total value that is not numeric
        // throws NumberFormatException, which this method does not catch.
        for (int i = 0; i < subjectWiseAnalysis.size(); i++) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.analysis_adapter1, null);
            section_name = view.findViewById(R.id.section_name);
            marks = view.findViewById(R.id.marks);
            timeUsed = view.findViewById(R.id.timeUsed);


            section_name.setText(subjectWiseAnalysis.get(i).getSectionName());
            marks.setText(subjectWiseAnalysis.get(i).getMarksObtained() + "/" + subjectWiseAnalysis.get(i).getTotalMarks());
            timeUsed.setText(subjectWiseAnalysis.get(i).getTimeTakenThisSection() + " sec");

            // Section score as a whole percentage
            int accuracy = (int) (Double.parseDouble(subjectWiseAnalysis.get(i).getMarksObtained())
                    / Double.parseDouble(subjectWiseAnalysis.get(i).getTotalMarks()) * 100.0);

            // For example, 18/20 gives (int)90.0 = 90 and goes to linear1, and 12/20 gives 60 and
            // goes to linear2. With a total of zero, 0/0 is NaN and casts to 0, while a positive
            // value over zero is Infinity and casts to Integer.MAX_VALUE, which lands in linear1.
            if (accuracy >= 80) {
                linear1.setVisibility(View.VISIBLE);
                linear1.addView(view);

            } else if (accuracy >= 50 && (accuracy < 80)) {
                linear2.setVisibility(View.VISIBLE);
                linear2.addView(view);
            } else if (accuracy < 50) {
                // Below 50%, sections with at least one attempted question go to linear3, and
                // sections with none attempted go to linear4. For example, 4/20 = 20% with 3
                // attempted goes to linear3.
                if (Integer.parseInt(subjectWiseAnalysis.get(i).getAttempted()) > 0) {
                    linear3.setVisibility(View.VISIBLE);
                    linear3.addView(view);
                } else {
                    linear4.setVisibility(View.VISIBLE);
                    linear4.addView(view);
                }

            } else {
                linear4.setVisibility(View.VISIBLE);
                linear4.addView(view);
            }
        }

        // Dims the screen behind the dialog to 60% before it is shown.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
        dialog.show();


    }

    /**
     * Loads the overall result for paperID and picks the layout by its status. Nothing is shown
     * when no row exists or the status is 0.
     */
    public void getAnalysis() {
        overallAnalysis = dataHandlerAnalysis.getOverallAnalysis(databaseHandler, aes, paperID);

        if (overallAnalysis != null) {
            // Status 3 fills the views from a local list without storing it in the field or
            // changing the promo, predicted or section-strength views. Any other status except 0
            // takes the full path below.
            if (overallAnalysis.getStatus() == 0 || overallAnalysis.getStatus() == 3) {
                if (overallAnalysis.getStatus() == 3) {
                    ArrayList<SubjectWiseAnalysis> subjectWiseAnalysis1 = dataHandlerAnalysis.getSubjectWiseAnalysis(databaseHandler, "", paperID);
                    if (subjectWiseAnalysis1 != null && subjectWiseAnalysis1.size() > 0) {
                        setData(overallAnalysis, subjectWiseAnalysis1);
                    }
                }
            } else {
                // Status 2 reveals the predicted view and sets its icon font, and only while the
                // fragment is attached to a context.
                if (overallAnalysis.getStatus() == 2) {
                    predicted.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
                        icon_predicted.setTypeface(font1);
                    }
                } else {

                    predicted.setVisibility(View.GONE);
                }

                // The literal is the receiver, so a null message counts as non-empty and still
                // reaches setWebView.
                if (!"".equals(Analysis.message)) {
                    promo.setVisibility(View.VISIBLE);
                    setWebView(Analysis.message);
                } else {
                    promo.setVisibility(View.GONE);
                }


                // The list is kept in the field for showSubjectStrength. The section-strength
                // entry and its divider appear only when there are at least two sections.
                subjectWiseAnalysis = dataHandlerAnalysis.getSubjectWiseAnalysis(databaseHandler, "", paperID);
                if (subjectWiseAnalysis.size() > 1) {
                    view1.setVisibility(View.VISIBLE);
                    subject_strength.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                    subject_strength.setVisibility(View.GONE);
                }
                setData(overallAnalysis, subjectWiseAnalysis);
            }
        }

    }

    /**
     * Loads the promo HTML and turns its special links into app actions. On API levels below 19,
     * which lack evaluateJavascript, a JavaScript bridge named AndroidApp is also added so page
     * script can call WebViewJavaScriptInterface.
     */
    public void setWebView(String result) {

        if (Build.VERSION.SDK_INT < 19) {
            promo.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
        }

        promo.clearCache(true);
        promo.clearHistory();
        // The base URL points at the app's asset folder, so relative references in the HTML
        // resolve to bundled assets.
        promo.loadDataWithBaseURL("file:///android_asset/", result, "text/html", "utf-8", null);
        promo.setWebViewClient(new MyBrowser());
        promo.getSettings().setLoadsImagesAutomatically(true);
        promo.getSettings().setJavaScriptEnabled(true);
        promo.getSettings().setBuiltInZoomControls(true);
        promo.getSettings().setDisplayZoomControls(false);
        promo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        promo.setWebViewClient(new WebViewClient());
        promo.setWebChromeClient(new MyWebChromeClient());
        // Each setWebViewClient call replaces the previous client, so only this anonymous client
        // decides navigation. Returning true keeps the WebView from loading the link itself, and
        // false lets it load normally.
        promo.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // evaluateJavascript hands back the value JSON-encoded, so a string arrives
                // wrapped in quotes that are stripped next. The split takes a regular expression
                // in which each '.' matches any character, so "x.::.y.::.z" gives ["x","y","z"].
                // Parts 1 and 2 are passed on, and a reply with fewer than three parts throws,
                // which is caught and printed.
                if (url != null && url.startsWith("app:openWindow")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        promo.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                try {
                                    if (s != null) {
                                        if (s.equals("")) {
                                            return;
                                        }

                                        if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
                                            s = s.substring(1, s.length() - 1);
                                        }
                                        String[] results = s.split(".::.");
                                        NotificationHelper helper = new NotificationHelper();
                                        helper.outsideIntent = 1;
                                        helper.nextIntent(results[1], results[1], results[2], getContext(), aes, 0);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // Older API levels cannot read a return value, so the page function
                        // getLocation1 is only triggered here.
                        promo.loadUrl("javascript:getLocation1();");
                    }
                    return true;
                } else if (url != null && url.startsWith("ios:showPackages")) {

                    Intent packages = new Intent(getContext(), Packages.class);
                    packages.putExtra("dashBoardType", "packages");
                    packages.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(packages);
                    return true;
                } else if (url != null && url.startsWith("ios:openStore")) {
                    String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app's market URI first. If no activity handles it, the
                        // same package id is opened in a browser through the web store address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    return true;
                } else if (url != null && url.startsWith("ios:scrollToAnalysis")) {
                    // Animates linearMain's scrollY from its current value to the promo's height
                    // over one second, moving the content that follows the promo into view.
                    ObjectAnimator.ofInt(linearMain, "scrollY", promo.getHeight()).setDuration(1000).start();

                    return true;
                } else if (url != null && url.startsWith("share:share")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        promo.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");

                                // The JSON-encoded reply loses every double quote, not just the
                                // outer pair, and each literal backslash-n becomes a real newline.
                                // For example, "Line1\nLine2" in quotes becomes two lines of plain
                                // text.
                                s = s.replace("\"", "");
                                s = s.replace("\\n", "\n");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, s);


                                startActivity(Intent.createChooser(sendIntent, "Share via"));
                            }
                        });
                    } else {
                        promo.loadUrl("javascript:getShareString1();");
                    }

                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    /**
     * Shows a non-cancelable notice that the test was not attempted. Only its Ok label closes it,
     * and nothing appears when the fragment is detached.
     */
    public void showDialog() {
        if (getContext() != null) {
            final Dialog share = new Dialog(getContext());
            share.setCancelable(false);
            share.requestWindowFeature(Window.FEATURE_NO_TITLE);
            share.setContentView(R.layout.premium_users_pop_up);

            final ImageView icon = share.findViewById(R.id.icon);
            final TextView head1 = share.findViewById(R.id.head1);
            final TextView head2 = share.findViewById(R.id.head2);
            final TextView head3 = share.findViewById(R.id.head3);
            final TextView head4 = share.findViewById(R.id.head4);
            icon.setImageResource(R.mipmap.ic_launcher);
            head1.setText("You have not attempted this test");
            head3.setText("Ok");
            head4.setVisibility(View.INVISIBLE);
            Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "verdana.ttf");
            head1.setTypeface(font1);
            head3.setTypeface(font1);
            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share.dismiss();
                }
            });

            share.show();
        }
    }

    /**
     * Confirms each JavaScript alert at once, so the page's script continues, then passes the call
     * to the default handler.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

    }

    /**
     * Loads every requested URL in the same WebView. setWebView installs it but replaces it right
     * after with other clients.
     */
    public class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Bridge methods the page can call by name through the AndroidApp object. setWebView registers
     * it only below API 19.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /*
         * Called from the page's JavaScript.
         */
        @JavascriptInterface
        public void receiveHtml(String result) {
            try {
                if (result != null) {
                    if (result.equals("")) {
                        return;
                    }
                    // Unlike the evaluateJavascript path, no surrounding quotes are removed here,
                    // because the page passes the raw string. The split rule and the three-part
                    // requirement are the same.
                    String[] results = result.split(".::.");
                    NotificationHelper helper = new NotificationHelper();
                    helper.outsideIntent = 1;
                    helper.nextIntent(results[1], results[1], results[2], getContext(), aes, 0);
                }
            } catch (NullPointerException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveShareString(String result) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // Applies the same clean-up as the share:share link path. A null result throws
                // NullPointerException, which is swallowed silently.
                result = result.replace("\"", "");
                result = result.replace("\\n", "\n");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, result);

                startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (NullPointerException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    int showVideoButton = 0;

    /**
     * Fills the score views and sets button visibility and click handlers. Everything up to
     * setCharView sits in one try block, so one bad value skips the remaining text updates. The
     * listeners below are still attached because they sit outside that block.
     */
    public void setData(OverallAnalysis overallAnalysis, ArrayList<SubjectWiseAnalysis> subjectWiseAnalysis) {
        try {
            if (Analysis.viewSolu == 1) {
                videoLinear.setVisibility(View.VISIBLE);
            } else {
                videoLinear.setVisibility(View.GONE);
            }
            int obtainedmarks = 0;
            float marksPercentage = 0;
            // The percentage is only computed for a positive score, which avoids dividing when
            // marks are zero or negative. For example, 45/60 gives 75.0, rounded to 75.
            if (Float.parseFloat(overallAnalysis.getMarksObtained()) > 0) {
                marksPercentage = (Float.parseFloat(overallAnalysis.getMarksObtained()) / Float.parseFloat(overallAnalysis.getTotalMarks())) * 100;
            }

            obtainedmarks = Math.round(marksPercentage);
            name.setText(paperName);
            name2.setText(subpaperName);

            if (ispdf.equals("1")) {
                linr_pdf.setVisibility(View.VISIBLE);
            } else {
                linr_pdf.setVisibility(View.GONE);
            }
            if (isqf.equals("1")) {
                linr_tests.setVisibility(View.VISIBLE);
            } else {
                linr_tests.setVisibility(View.GONE);
            }
            String[] parts;
            // The rewritten field holds only the flag, so a later call does not split it again. A
            // part after the separator that is not numeric throws and ends the try block.
            if (isratingshow.contains(".::.")) {
                parts = isratingshow.split(".::.");
                isratingshow = parts[0];
                ratingvalue = Float.parseFloat(parts[1]);
            }

            if (isratingshow.equals("1")) {
                ratingbar.setVisibility(View.GONE);
                btn_submitrating.setVisibility(View.VISIBLE);
            } else {
                ratingbar.setVisibility(View.GONE);
                btn_submitrating.setVisibility(View.GONE);
            }
            // A stored rating of 1 or more shows a non-clickable bar set to that value and hides
            // the submit button. Otherwise the bar stays hidden, and its listener turns the submit
            // text red for ratings of 1 or more and grey below that.
            if(ratingvalue>=1){
                ratingbar.setVisibility(View.VISIBLE);
                ratingbar.setRating(ratingvalue);
                btn_submitrating.setVisibility(View.GONE);
                ratingbar.setClickable(false);
                ratingbar.setOnClickListener(null);
                ratingbar.setClickable(false);
            }
            else {
                ratingbar.setVisibility(View.GONE);
                ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        ratingvalue = v;
                        if (v >= 1) {
                            submitrating.setTextColor(getResources().getColor(R.color.colorred));
                        } else {
                            submitrating.setTextColor(getResources().getColor(R.color.lightGray));
                        }

                    }
                });
            }
            btn_submitrating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ratingVideo(paperID);
                }
            });


            rank.setText(overallAnalysis.getMyRank() + "");

            outOf.setText("out of " + overallAnalysis.getTotalTestTakers());
            if (nameOfUser.equals("")) {
                userName.setText(user.getFullName());
            } else {
                userName.setText(nameOfUser);
            }
            marks.setText("Marks : " + overallAnalysis.getMarksObtained() + "/" + overallAnalysis.getTotalMarks());


            percentage.setText("Percentage : " + overallAnalysis.getMyPercentageMarks());
            ques_attempt_txt.setText(overallAnalysis.getTotalAttempted() + "");
            ques_ans_txt.setText(overallAnalysis.getAccuracy() + "");
            ques_incorrect_txt.setText(overallAnalysis.getTotalIncorrect() + "");
            ques_guesses_txt.setText(overallAnalysis.getGuessed() + "");
            topper_marks_txt.setText(overallAnalysis.getTopperMarks() + "/" + overallAnalysis.getTotalMarks());
            rank_txt.setText(overallAnalysis.getMyRank());
            marks_text.setText(overallAnalysis.getMarksObtained());
            correct_txt.setText(overallAnalysis.getAccuracy());
            ques_total_txt.setText(overallAnalysis.getTotalMarks());
            incorrect_txt.setText(overallAnalysis.getTotalIncorrect());
            ques_skipped_txt.setText(overallAnalysis.getTotalSkipped());
            // Set only when every step above finished without an exception.
            setCharView = 1;

        } catch (Exception e) {


        }

        // Values are handed to WebViewNotes1 through its static fields before it starts. NEW_TASK
        // plus CLEAR_TOP reuses an existing instance if one is already on top of the stack.
        linr_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webNotes = new Intent(getActivity(), WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.example/apis/v1/prepare/get-paper-pdf.php?";
                WebViewNotes1.paperId = paperId;
                webNotes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webNotes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(webNotes);
            }
        });


        reattampttest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reattampttest();

            }
        });

        skipfornow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipQF();
            }
        });
    }


    /**
     * Asks the server to reset this paper and shows the progress dialog while the request runs. On
     * status "true" the host activity finishes on both branches, and Tests_Activity.resume is set
     * to 1 first only when the flow is testSeries. The bottom analysis dialog is dismissed after
     * any success callback, and an error only hides the progress.
     */
    public void reattampttest() {
        try {
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        setDialog(false);
                        String status = response.getString("status");
                        if (status.equals("true")) {
                            if (Analysis.functionName.equals("testSeries")) {
                                Tests_Activity.resume = 1;
                                getActivity().finish();
                            } else {
                                getActivity().finish();
                            }
                        }
                    } catch (JSONException e) {

                    }
                    dialog.dismiss();
                }


                @Override
                public void notifyError(String requestType, VolleyError error) {

                    setDialog(false);
                }
            };
            HelperVolley helperVolley = new HelperVolley(iResult, getActivity());

            setDialog(true);

            String url = "https://api.example/apis/v1/prepare/tests/reAttemptTest.php?";

            // The body is a query-style string built by hand from the signed-in user's email, the
            // app name, a fixed platform and version, and the static paper id.
            String string = "email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&paperID=" + paperId;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", string + "", null, getActivity(), url);

        } catch (Exception e) {

        }
    }

    /**
     * Lazily builds a single progress dialog and reuses it for later calls.
     * AlertDialog.Builder.setView(int) exists only from API 21, so on older versions this method
     * does nothing.
     */
    private void setDialog(boolean show) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (builder == null) {
                builder = new AlertDialog.Builder(getActivity());
                builder.setView(R.layout.progress);

                dialog_progress = builder.create();
            }
            if (show) dialog_progress.show();
            else dialog_progress.dismiss();
        }
    }

    /**
     * Posts the skip request for this paper. It follows the same success handling as reattampttest
     * but shows no progress, and errors are ignored.
     */
    public void skipQF() {
        try {
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {

                        String status = response.getString("status");
                        if (status.equals("true")) {
                            if (Analysis.functionName.equals("testSeries")) {
                                Tests_Activity.resume = 1;
                                getActivity().finish();
                            } else {
                                getActivity().finish();
                            }
                        }
                    } catch (JSONException e) {

                    }
                    dialog.dismiss();
                }


                @Override
                public void notifyError(String requestType, VolleyError error) {

                }
            };
            HelperVolley helperVolley = new HelperVolley(iResult, getActivity());

            String url = "https://api.example/apis/v1/prepare/skipQuarterFinal.php?";

            String string = "email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&paperID=" + paperId;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", string + "", null, getActivity(), url);

        } catch (Exception e) {

        }
    }

    /**
     * Opens a full-screen rating dialog for the given paper id. The submit button turns red once
     * the rating reaches 1 or more, and cancel closes the dialog without sending anything.
     */
    public void ratingVideo(String uniqueId) {
        try {
            final Dialog ratingdialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ratingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingdialog.setContentView(R.layout.rating_dialog);

            RatingBar ratingBar = (RatingBar) ratingdialog.findViewById(R.id.ratingBarMain);
            final EditText rating_comment = (EditText) ratingdialog.findViewById(R.id.textView2);
            final TextView submit = (TextView) ratingdialog.findViewById(R.id.submit);
            final TextView head = (TextView) ratingdialog.findViewById(R.id.textView_heading);
            TextView cancel = (TextView) ratingdialog.findViewById(R.id.textView);


            font = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
            if (font != null) {
                cancel.setTypeface(font);
            }
            head.setVisibility(View.VISIBLE);
            head.setText("Please rate the Test on the basis of Level & Framing of Questions,functioning and your overall experience while attempting the test.");

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    if (v >= 1) {
                        submit.setBackgroundColor(getResources().getColor(R.color.colorred));
                    } else {
                        submit.setBackgroundColor(getResources().getColor(R.color.lightGray));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ratingdialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ratings below 1 are ignored and the dialog stays open. An ampersand would
                    // split the comment inside the '&'-joined request body, so each one is
                    // replaced with "and", turning "Q&A" into "QandA".
                    if (ratingBar.getRating() >= 1) {
                        ratingdialog.dismiss();
                        String comment = rating_comment.getText().toString().replaceAll("&", "and");
                        paperRating(ratingBar.getRating(), comment, uniqueId);
                    }
                }
            });
            ratingdialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Shares the text in sharebtn through the system chooser. It starts the chooser from the
     * context saved in onCreateView with NEW_TASK, and any failure is swallowed.
     */
    public void shareexternal() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String s = sharebtn;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, s);
            Intent chooser = Intent.createChooser(sendIntent, "Share via");
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the rating with the user's email, course and comment. On success the server's message
     * is shown in a dialog whose OK button finishes the activity, and errors are ignored.
     */
    public void paperRating(float rating_num, String comment, String uniquePaperId) {

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    showToast("" + response.getString("message"), getActivity(), 1);

                } catch (JSONException e) {

                }

            }


            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getActivity());

        try {
            // The float is concatenated as text, so a rating of 4 is sent as "rating=4.0".
            String string = "email=" + MainActivity.user.getEmail() + "&uniquePaperID=" + uniquePaperId + "&rating=" + rating_num + "&appName=" + Constant.appName + "&courseID=" + user.getCourseId() + "&platform=android&version=39&comment=" + comment;
            String url = "https://api.example/apis/v1/analysis/savePaperRating.php?";
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", string + "", null, getActivity(), url);

        } catch (Exception e) {

        }


    }

    /**
     * Shows a non-cancelable message dialog with the heading and divider hidden. The local dialog
     * shadows the field of the same name. When finish is 1, OK also finishes the host activity
     * after closing the dialog.
     */
    public void showToast(String message, final Activity activity, final int finish) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        TextView button = (TextView) dialog.findViewById(R.id.ok);
        TextView icon = (TextView) dialog.findViewById(R.id.imageView16);
        TextView message_1 = (TextView) dialog.findViewById(R.id.error_msg);
        TextView heading = (TextView) dialog.findViewById(R.id.text);
        View divider = dialog.findViewById(R.id.div_view);
        divider.setVisibility(View.GONE);
        heading.setVisibility(View.GONE);


        message_1.setText(message);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
        icon.setTypeface(font);
        button.setOnClickListener(new View.OnClickListener() {//ok button click listener
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (finish == 1) {
                    getActivity().finish();
                }
            }
        });

        dialog.show();

    }

    /**
     * Builds seven fixed sample values and dates them one day apart, ending with the current day.
     */
    private List<InputData> createChartData() {
        List<InputData> chartData = new ArrayList<>();

        chartData.add(new InputData(10));
        chartData.add(new InputData(25));
        chartData.add(new InputData(20));
        chartData.add(new InputData(30));
        chartData.add(new InputData(20));
        chartData.add(new InputData(50));
        chartData.add(new InputData(40));

        long currentTimeInMillis = System.currentTimeMillis();
        // Subtracting the remainder of one day's milliseconds rounds the epoch time down to the
        // start of the current UTC day.
        long currentDayStartInMillis = currentTimeInMillis - currentTimeInMillis % TimeUnit.DAYS.toMillis(1);

        for (int i = 0; i < chartData.size(); i++) {
            // Index i is placed (size - 1 - i) days before that start, so with seven items index 0
            // is six days earlier and index 6 is today.
            long dateInMillis = currentDayStartInMillis - TimeUnit.DAYS.toMillis(chartData.size() - 1 - i);
            chartData.get(i).setMillis(dateInMillis);
        }

        return chartData;
    }

}
