/*
 * Shows a study note as HTML in a WebView while keeping the screen from being captured, and lets
 * the user report errors in the note. onCreate either renders the html already held in the static
 * field or, when callApi is nonzero, fetches it with firstFunction using the static paperId and
 * url, after which checkData renders it. Both paths end in checkRecordingPlayers, which a Timer
 * also reruns on the UI thread, leaving for Blank_Activity if a listed recording app is installed.
 * The report dialog collects error codes and a reason and posts them through volleyreport, and
 * showToast presents the outcomes. The static fields are shared state that callers set before
 * starting this activity.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class WebViewNotes extends AppCompatActivity {
/**
 * Read only when callApi is nonzero, where firstFunction sends it as paperID.
 */
public static String paperId;
/**
 * Endpoint that firstFunction posts to. volleyreport declares its own local url and does not use
 * this one.
 */
public static String url;
/**
 * Nonzero means the next onCreate fetches the html from the server. onCreate sets it back to 0, so
 * one setting causes one fetch.
 */
public static int callApi=0;
/**
 * Static, so it outlives this activity. The html fetched by firstFunction stays here, and
 * checkData renders it on any later start with callApi at 0.
 */
public static String html;
    ArrayList<RecordingPlayer> recordingPlayers;
    Timer timer;
    /**
     * Countdown between recording checks. It starts at 0, so the first timer tick runs a check.
     */
    int timerSeconds;
    public User user;
    /**
     * Key read from the "nursing" preferences and passed to getUser. It is an empty string when
     * nothing is stored.
     */
    String aes;
    @BindView(R.id.back)
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is set
        // before any content is shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keeps the display awake while the note is read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_notes);
        ButterKnife.bind(this);

        DataHandlerUser dataHandler = new DataHandlerUser();
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        SharedPreferences aeskey = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = aeskey.getString("AESKey", "");
        // user supplies the email sent with each request. The request code runs inside try blocks,
        // so an exception there drops the request without any message.
        user = dataHandler.getUser(db, aes);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent extras = getIntent();
        if (extras != null) {
            // notesid is null when the extra is absent. It is used only as notesID in the error
            // report.
            notesid = extras.getStringExtra("notesid" );

            contact_us_txt.setVisibility(View.GONE);
        }
        final Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(),"fontawesome-webfont.ttf");
        contact_us_txt.setTypeface(font);
        contact_us_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(WebViewNotes.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.report_error_enotes);
                // Holds the codes "1", "2" and "3" of the three toggles, in the order they were
                // turned on. A new list is made for each dialog.
                final List<String> selectederror=new ArrayList<>();
                // The three flags are Boolean objects that start as null. They must be set here
                // before the toggle listeners compare them.
                wrongques_selected=false;
                formattingques_selected=false;
                other_selected=false;
                if(selectederror.size()>0){
                    selectederror.clear();
                }

                TextView ok = (TextView) dialog.findViewById(R.id.ok);
                RelativeLayout formatting_issue=(RelativeLayout)dialog.findViewById(R.id.formatting_issue);
                RelativeLayout wrong_ques=(RelativeLayout)dialog.findViewById(R.id.wrong_ques);
                RelativeLayout other=(RelativeLayout)dialog.findViewById(R.id.other);
                final TextView sign_first=(TextView)dialog.findViewById(R.id.sign_first);
                final TextView sign_second=(TextView)dialog.findViewById(R.id.sign_second);
                final TextView sign_third=(TextView)dialog.findViewById(R.id.sign_third);
                sign_first.setTypeface(font);
                sign_second.setTypeface(font);
                sign_third.setTypeface(font);
                // Each toggle flips its flag, colours its sign red or black, and adds or removes
                // its code, so the list and the flags stay in step. Tapping wrong question twice
                // leaves the list empty again.
                wrong_ques.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(wrongques_selected==false){
                            sign_first.setTextColor(getResources().getColor(R.color.colorred));
                            wrongques_selected=true;
                            selectederror.add("1");
                        }else{
                            sign_first.setTextColor(getResources().getColor(R.color.black));
                            wrongques_selected=false;
                            selectederror.remove("1");
                        }
                    }
                });
                formatting_issue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(formattingques_selected==false){
                            sign_second.setTextColor(getResources().getColor(R.color.colorred));
                            formattingques_selected=true;
                            selectederror.add("2");
                        }else{
                            sign_second.setTextColor(getResources().getColor(R.color.black));
                            formattingques_selected=false;
                            selectederror.remove("2");
                        }
                    }
                });
                other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(other_selected==false){
                            sign_third.setTextColor(getResources().getColor(R.color.colorred));
                            other_selected=true;
                            selectederror.add("3");
                        }else{
                            sign_third.setTextColor(getResources().getColor(R.color.black));
                            other_selected=false;
                            selectederror.remove("3");
                        }
                    }
                });
                final EditText ed_txt = (EditText) dialog.findViewById(R.id.ed_txt);
                // Copies the dialog's window attributes and changes them into a full-width panel
                // anchored at the bottom, with its own animation.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(params);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Joins the codes in selection order, so choosing other and then wrong
                        // question gives "3,1". With nothing chosen, error keeps its earlier
                        // value, but that case is rejected below before anything is sent.
                        if(selectederror.size()>0){
                            if(selectederror.size()>1){
                                error = TextUtils.join(",", selectederror);
                            }else{
                                error=selectederror.get(0);
                            }
                        }
                        // The reason is checked before the selection, so an empty reason is
                        // reported first even when no error is chosen.
                        if (ed_txt.getText().toString().isEmpty()) {
                            showToast("Please add reason.",WebViewNotes.this,0);
                        }else if(selectederror.isEmpty()){
                            showToast("Please select any error",WebViewNotes.this,0);
                        } else {
                            String reason=ed_txt.getText().toString();
                            volleyreport(dialog,reason,error);
                        }
                    }
                });
                dialog.show();
            }
        });
        // Package names of known recording apps, used by checkRecordingPlayers. They are loaded
        // before either load path because both paths end in that check.
        recordingPlayers = db.getRecordingValues("");
        // A font that fails to load only leaves the header in its default typeface.
        try{
            Typeface font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdana.ttf");
            header.setTypeface(font1);
        }catch (Exception ignored){}
        // With callApi at 0, the html already stored is rendered at once. Otherwise the flag is
        // reset and the page stays empty until firstFunction's reply arrives.
        if(callApi==0){
            header.setText("Read Notes");
            checkData();

        }else{
            callApi=0;
            firstFunction();
        }
    // Ticks every second after a one-second delay. Tick one sees 0, checks and sets 20, and the
    // next twenty ticks count down to 0, so a check runs every 21 seconds.
    timer = new Timer();
     timer.schedule(new TimerTask() {
         @Override
         public void run() {
             // TimerTask runs on the Timer's own thread. runOnUiThread moves the countdown and the
             // check onto the main thread, where the activity and its views can be used.
             runOnUiThread(new Runnable() {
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
        try{
            // The timer thread outlives the activity unless cancelled. It is also cancelled on a
            // recording match and in onDestroy.
            if(timer!=null){
                timer.cancel();
            }
        }catch (Exception e){

        }
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Last comma-joined error codes built by the report dialog's OK button.
     */
    String error;
    /**
     * Posts the user's email, notesid, the chosen codes and the reason to a fixed endpoint. The
     * reply comes back through mResultCallback.
     */
    public void volleyreport(final Dialog dialog, String reason, String selectederror) {
        String url = "https://notes-api.example/apis/v1/prepare/reportNotesError.php?";
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // The dialog closes on any parsed response. Only status "true" shows the
                    // success message, and its OK button then finishes the activity. A network
                    // error leaves the dialog open and asks the user to try again.
                    dialog.dismiss();
                    String status=response.getString("status");
                    if(status.equals("true")){
                        showToast("Report Submitted Successfully.",WebViewNotes.this,1);

                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Called with i as 0, so the activity stays open and the report can be sent again.
                showToast("Something went wrong. Please try again.", WebViewNotes.this, 0);
            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback, getApplicationContext());
        try {
           // Any exception while building or sending the request is swallowed, so the dialog stays
           // open with no message.
           String postData = "email=" + user.getEmail() + "&notesID=" + notesid+ "&error="+selectederror +"&reason="+ reason+ "&appName=" + Constant.appName +
                    "&platform=android&version=39";
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", postData, null, getApplicationContext(), url);
        } catch (Exception e) {
        }
    }
    /**
     * Despite its name, this builds a modal dialog that cannot be cancelled, so OK is the only way
     * to close it. An i of 1 also finishes the activity, which is used after a successful report.
     */
    public void showToast(final String message, final Activity context, final int i) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView sign = (TextView) dialog.findViewById(R.id.imageView16);
        TextView error_msg = (TextView) dialog.findViewById(R.id.error_msg);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        error_msg.setText(message);
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        sign.setTypeface(font1);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (i == 1) {
                    finish();
                }
            }
        });
        dialog.show();
    }


    @BindView(R.id.web)
    android.webkit.WebView webView;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.contact_us_txt)
    TextView contact_us_txt;
    /**
     * Selection state of the three report toggles, shared with the listeners created in onCreate.
     */
    Boolean wrongques_selected,formattingques_selected,other_selected;
    String notesid;
/**
 * Fetches the note's html with the static paperId and url, and renders it through checkData only
 * on success. On a network error, or a reply without data[0].html, nothing is loaded and the
 * WebView stays blank.
 */
public void firstFunction(){
    try{
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // Stored in the static field, so later starts with callApi at 0 reuse it
                    // without a request.
                    html = response.getJSONArray("data").getJSONObject(0).getString("html");

                    checkData();
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley mHelperVolley = new HelperVolley(mResultCallback, this);
        try {
            String postData = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39" +
                    "&paperID="+paperId;
            mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", postData, null, this, url);
        } catch (Exception e) {
        }
    }catch (Exception ignored){}
}
    public void checkData() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so that scripts inside the note html run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // The asset base URL lets relative links in the html resolve against the app's bundled
        // assets. A null html is shown as an empty page.
        webView.loadDataWithBaseURL("file:///android_asset/",WebViewNotes.html != null ? WebViewNotes.html : "", "text/html", "utf-8", null);

        // The first recording check runs as soon as the content is loaded, without waiting for the
        // timer.
        checkRecordingPlayers();
    }

    // Kills background processes of other non-system apps and leaves the screen if a known recording app is installed
    public void checkRecordingPlayers() {
        try {
            // Flags of 0 list every installed app, not only the running ones.
            List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            String app = this.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM is bit 0, so the mask yields 1 for system apps. These are skipped,
                // as is this app itself.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
                if (packageInfo.packageName.equals(app)) continue;
                // Each remaining app has its background processes killed before its name is
                // compared against the recording list.
                am.killBackgroundProcesses(packageInfo.packageName);
                if(this.recordingPlayers != null) {
                    for (int i = 0; i < this.recordingPlayers.size(); i++) {
                        // A match cancels the timer and hands over to Blank_Activity with the
                        // "screenrecording" flag. The check then returns, so the remaining packages
                        // are not walked.
                        if (packageInfo.packageName.equals(this.recordingPlayers.get(i).getName())) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            Intent intent = new Intent(this, Blank_Activity.class);
                            intent.putExtra("flag", "screenrecording");
                            intent.putExtra("videocdn", "android");
                            intent.putExtra("email", this.user.getEmail());
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
