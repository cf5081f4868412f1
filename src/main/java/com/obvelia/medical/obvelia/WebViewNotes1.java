/*
 * Shows an HTML notes page in a WebView on a screen that blocks screenshots and stays awake, and
 * lets the user report an error in the notes. onCreate loads the signed-in user. It then either
 * renders the static html at once (callApi 0) or first fetches it through firstFunction, whose
 * success stores html and calls checkData. A one-second Timer calls checkRecordingPlayers on the
 * UI thread about every 21 seconds. The scan leaves for Blank_Activity when an installed package
 * matches a stored recording app name. The static url, html, paperId and callApi act as state
 * shared across instances, and callApi is reset to 0 after a fetch is started.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewNotes1 extends AppCompatActivity {
    /**
     * Endpoint that firstFunction posts to when callApi is nonzero; being static, it keeps its
     * value after this instance is gone.
     */
    public static String url;
    /**
     * Page content rendered by checkData, where null renders an empty page; being static, a later
     * launch shows the last stored value unless it fetches again.
     */
    public static String html;
    /**
     * 0 renders html as it is and sets the header to "Read Notes"; any other value starts one
     * fetch and is reset to 0 first, so the next launch does not fetch unless it is set again.
     */
    public static int callApi = 0;
    /**
     * Sent as paperID in the firstFunction request.
     */
    public static String paperId;
    /**
     * Title from the "headertxt" extra; empty falls back to "In PDF", and the callApi 0 path
     * overwrites either with "Read Notes".
     */
    public String headertxt = "";
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView header;
    @BindView(R.id.contact_us_txt)
    TextView contact_us_txt;
    @BindView(R.id.blog_detail_content)
    android.webkit.WebView webView;
    public User user;
    /**
     * notesid comes from the "notesid" extra and is sent with a report; aes is read from
     * preferences and passed to getUser to load the stored user.
     */
    String notesid, aes;
    /**
     * These three flags track the report dialog's three options; they are reset to false each time
     * the dialog opens and are toggled by the rows.
     */
    Boolean wrongques_selected;
    Boolean formattingques_selected;
    Boolean other_selected;
    /**
     * Comma-joined codes of the selected report options, rebuilt on each OK tap.
     */
    String error;
    /**
     * Countdown for the timer: starting at 0, the tick at 1 s scans and sets it to 20, the next 20
     * ticks count down to 0, and the tick at 22 s scans again.
     */
    int timerSeconds;
    Timer timer;
    /**
     * Recording app entries whose getName values are compared with installed package names.
     */
    ArrayList<RecordingPlayer> recordingPlayers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 11) {
            // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_notes);
        ButterKnife.bind(this);

        DataHandlerUser dataHandlerUser=new DataHandlerUser();
        DatabaseHandler db=new DatabaseHandler(getApplicationContext());

        // The key is read from the "nursing" preferences and must match the one the user row was
        // stored with.
        aes=getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        user=dataHandlerUser.getUser(db,aes);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {

            if (intent.getStringExtra("notesid") != null) {
                notesid = intent.getStringExtra("notesid");

            }
            if (intent.getStringExtra("headertxt") != null) {
                headertxt = intent.getStringExtra("headertxt");
            }
            // The report link is hidden inside this branch, so its dialog opens only when
            // getIntent returns null.
            contact_us_txt.setVisibility(View.GONE);
        }
        // Icon font shared by the report link and the dialog's three sign glyphs.
        final Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        contact_us_txt.setTypeface(font);
        contact_us_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(WebViewNotes1.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.report_error_enotes);
                // Each dialog gets a fresh list and fresh false flags, so choices never carry over
                // from an earlier opening.
                final List<String> selectederror = new ArrayList<>();
                final Boolean[] selectiTemp = {false, false, false};
                wrongques_selected = selectiTemp[0];
                formattingques_selected = selectiTemp[1];
                other_selected = selectiTemp[2];
                if (selectederror.size() > 0) {
                    selectederror.clear();
                }


                TextView txt;
                txt = (TextView) dialog.findViewById(R.id.ok);
                RelativeLayout formatting_issue = (RelativeLayout) dialog.findViewById(R.id.formatting_issue);
                RelativeLayout wrong_ques = (RelativeLayout) dialog.findViewById(R.id.wrong_ques);
                RelativeLayout other = (RelativeLayout) dialog.findViewById(R.id.other);
                final TextView sign_first = (TextView) dialog.findViewById(R.id.sign_first);
                final TextView sign_second = (TextView) dialog.findViewById(R.id.sign_second);
                final TextView sign_third = (TextView) dialog.findViewById(R.id.sign_third);

                sign_first.setTypeface(font);
                sign_second.setTypeface(font);
                sign_third.setTypeface(font);

                wrong_ques.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tap turns the sign red and adds "1"; a second tap turns it
                        // black and removes "1", so flag and list stay in step and the code is
                        // never added twice.
                        if (!wrongques_selected) {
                            sign_first.setTextColor(getResources().getColor(R.color.colorred));
                            wrongques_selected = true;
                            selectederror.add("1");
                        } else {
                            sign_first.setTextColor(getResources().getColor(R.color.black));
                            wrongques_selected = false;
                            selectederror.remove("1");
                        }

                    }
                });
                formatting_issue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!formattingques_selected) {
                            sign_second.setTextColor(getResources().getColor(R.color.colorred));
                            formattingques_selected = true;
                            selectederror.add("2");
                        } else {
                            sign_second.setTextColor(getResources().getColor(R.color.black));
                            formattingques_selected = false;
                            selectederror.remove("2");
                        }

                    }
                });
                other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!other_selected) {
                            sign_third.setTextColor(getResources().getColor(R.color.colorred));
                            other_selected = true;
                            selectederror.add("3");
                        } else {
                            sign_third.setTextColor(getResources().getColor(R.color.black));
                            other_selected = false;
                            selectederror.remove("3");
                        }
                    }
                });
                final EditText ed_txt = (EditText) dialog.findViewById(R.id.ed_txt);
                // Copies the dialog's current window attributes and then overrides them, so the
                // dialog spans the full width, sits at the bottom and uses DialogAnimation.
                final WindowManager.LayoutParams WMLP = new WindowManager.LayoutParams();
                WMLP.copyFrom(dialog.getWindow().getAttributes());
                WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
                WMLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
                WMLP.gravity = Gravity.BOTTOM;
                WMLP.windowAnimations = R.style.DialogAnimation;

                dialog.getWindow().setAttributes(WMLP);

                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        error = null;
                        // Codes keep tap order: tapping formatting and then wrong question gives
                        // ["2","1"] and error "2,1"; a single pick gives just "2".
                        if (selectederror.size() > 0) {
                            if (selectederror.size() > 1) {
                                error = TextUtils.join(",", selectederror);
                            } else {
                                error = selectederror.get(0);
                            }
                        }
                        // The reason is checked first, so with no text and no selection only
                        // "Please add reason." is shown.
                        if (ed_txt.getText().toString().isEmpty()) {
                            showToast("Please add reason.", WebViewNotes1.this, 0);
                        } else if (error == null || error.isEmpty()) {
                            showToast("Please select any error", WebViewNotes1.this, 0);
                        } else {
                            String cleaningtxt = ed_txt.getText().toString();
                            volleyreport(dialog, cleaningtxt, error);
                        }


                    }
                });
                dialog.show();
            }
        });
        // Must be loaded before checkData below, because checkData scans at once against this
        // list.
        recordingPlayers = db.getRecordingValues("");
        try {
            // If the font asset fails to load, the header keeps its default typeface.
            Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdana.ttf");
            header.setTypeface(typeface);
        } catch (Exception e) {
        }
        if (headertxt.isEmpty()) {
            header.setText("In PDF");
        } else {
            header.setText(headertxt);
        }

        // With callApi nonzero, nothing is rendered until the fetch succeeds, and the first scan
        // waits for the timer's first tick.
        if (callApi == 0) {
            header.setText("Read Notes");
            checkData();

        } else {
            callApi = 0;
            firstFunction();
        }


        timer = new Timer();
        // Every 20 seconds look again for installed recording apps
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks arrive on a background thread; the countdown and scan run on the UI
                // thread because the scan can start an activity and finish this one.
                WebViewNotes1.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (timerSeconds == 0) {
                            timerSeconds = 20;
                            checkRecordingPlayers();
                        } else {
                            timerSeconds--;
                        }
                    }
                });
            }
        }, 1000, 1000);
    }
    @Override
    public void onBackPressed() {
        try {
            // Cancelling here stops further scans once the user leaves; onDestroy cancels again,
            // which is harmless on a cancelled Timer.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();


    }
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Posts an error report for notesid. The dialog closes only when a response arrives. On a
     * network error it stays open and the user is asked to try again. A status other than "true"
     * closes it without a message.
     */
    public void volleyreport(final Dialog dialog, final String cleaningtxt, final String error) {
        IResult mResultCallback = null;


        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // Dismissed before parsing, so the dialog closes even when "status" is missing
                    // and a JSONException is swallowed.
                    dialog.dismiss();
                    String status = response.getString("status");
                    if (status.equals("true")) {
                        showToast("Report Submitted Successfully.", WebViewNotes1.this, 1);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showToast("Something went wrong. Please try again.", WebViewNotes1.this, 0);
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());
        try {
            // Sends email, notesID, the joined codes, reason text, app name, platform and version;
            // an exception while building or queueing the request is swallowed and leaves the
            // dialog open with no message.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail()+"&notesID="+notesid+"&error="+error+"&reason="+cleaningtxt+"&appName=" + Constant.appName + "&platform=android&version=39",null, getApplicationContext(),"https://notes.example/apis/v1/prepare/reportNotesError.php?");
        } catch (Exception e) {

        }


    }
    /**
     * Shows a modal message dialog that back cannot dismiss; OK closes it, and with finish equal
     * to 1 it also finishes this activity, as after a successful report.
     */
    public void showToast(String cleaningtxt, Activity activity, final int finish) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        TextView textView = (TextView) dialog.findViewById(R.id.ok);
        TextView cross = (TextView) dialog.findViewById(R.id.imageView16);
        TextView errormsg = (TextView) dialog.findViewById(R.id.error_msg);
        TextView heading = (TextView) dialog.findViewById(R.id.text);
        heading.setVisibility(View.GONE);

        errormsg.setText(cleaningtxt);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
        cross.setTypeface(font);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (finish==1)
                {
                    finish();
                }

            }
        });
        dialog.show();

    }
    /**
     * Posts email, app name, platform, version and paperId to the static url; on success it stores
     * "html" and renders it through checkData, while a network error or a missing key leaves the
     * page unrendered.
     */
    public void firstFunction() {
        try {

            IResult mResultCallback = null;


            mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {

                        html = response.getString("html");
                        checkData();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);

            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&paperID=" + paperId, null, this, url);
        } catch (Exception e) {

        }

    }
    /**
     * Shows html with the asset folder as base URL, so relative image and font paths resolve to
     * app assets. A null html is shown as an empty page. It then scans for recording apps at
     * once.
     */
    public void checkData() {

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is on so scripts inside the loaded notes HTML run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        final String DEFAULT_ENCODING = "utf-8";
        webView.loadDataWithBaseURL("file:///android_asset/", html != null ? html : "", "text/html", DEFAULT_ENCODING, null);
        checkRecordingPlayers();

    }
    /**
     * Walks the installed apps, skipping system apps and this app's own package. For every other
     * app it asks the system to kill that app's background processes and compares its package name
     * with each recording entry. On the first match it cancels the timer, opens Blank_Activity
     * with flag "screenrecording" and the user email, finishes and returns. Any exception, such as
     * a null user, ends the scan silently.
     */
    public void checkRecordingPlayers()
    {
        try {
            List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            String packagename=getApplicationContext().getPackageName();

            for (ApplicationInfo info : packages) {
                // FLAG_SYSTEM is bit value 1, so the masked result equals 1 exactly when that flag
                // is set.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                    continue;
                }
                if(info.packageName.equals(packagename))
                {
                    continue;
                }
                // This runs for every non-system app before the match check, whether or not it is
                // a recording app.
                manager.killBackgroundProcesses(info.packageName);
                if (recordingPlayers != null) {
                    for (int i = 0; i < recordingPlayers.size(); i++) {
                        if (info.packageName.equals(recordingPlayers.get(i).getName())) {
                            // Cancelled before leaving, so no later tick can start a second
                            // Blank_Activity.
                            if (timer != null) {
                                timer.cancel();
                            }
                            Intent intent= new Intent(WebViewNotes1.this,Blank_Activity.class);
                            intent.putExtra("flag","screenrecording");
                            intent.putExtra("videocdn","android");
                            intent.putExtra("email",user.getEmail());
                            startActivity(intent);
                            finish();
                            return;

                        }
                    }
                }
            }
        }catch (Exception e)
        {

        }

    }

}
