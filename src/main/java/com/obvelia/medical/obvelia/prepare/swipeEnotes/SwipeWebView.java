/*
 * Shows a swipeable pager of note pages for a subject list passed in the launching intent, and
 * lets the reader report an error in the notes. onCreate marks the window secure and keeps the
 * screen on. It then loads the stored user and a list of package names from the local database,
 * and wires up the report dialog and the pager. A one-second timer on the UI thread calls
 * checkRecordingPlayers every 21 ticks. If an installed non-system package matches a stored name,
 * it stops the timer, opens Blank_Activity with a "screenrecording" flag and finishes. The timer
 * is cancelled on back press and on destroy so it does not outlive the activity.
 */
package com.obvelia.medical.obvelia.prepare.swipeEnotes;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Blank_Activity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.swipeEnotes.ui.main.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SwipeWebView extends AppCompatActivity {
    /**
     * Toggle state for the three report options. Each is reset to false whenever the report dialog
     * opens, and each option's click handler reads it to decide whether a tap selects or
     * deselects.
     */
    Boolean wrongques_selected,formattingques_selected,other_selected;
    /**
     * error holds the code string built by the report OK handler before it is checked and passed
     * to volleyreport. aes is read from shared preferences and handed to getUser along with the
     * database handle.
     */
    String error,aes;
    TextView header,contact_us_txt;
    /**
     * position is the starting page taken from the intent. timerSeconds counts down the ticks
     * between checks; it starts at 0, so the first tick runs a check at once.
     */
    int position, timerSeconds;
    /**
     * Both come from the intent extras. allSubjectString is the JSON subject list given to the
     * pager, and notesid is sent with each report.
     */
    String allSubjectString, notesid;
    ViewPager viewPager;
    User user;
    ImageView back;
    Typeface font;
    Timer timer;
    /**
     * Loaded once in onCreate and compared by name against installed packages in
     * checkRecordingPlayers. A null value skips the matching entirely.
     */
    ArrayList<RecordingPlayer> recordingPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE blocks screenshots and hides the window content from non-secure displays and
        // the recents thumbnail. It is set before the content view is attached, so the first frame
        // is already covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_web_view);
        viewPager = findViewById(R.id.view_pager);
        contact_us_txt = findViewById(R.id.contact_us_txt);
        header = findViewById(R.id.headertextid2);
        back = findViewById(R.id.toolbar_back);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        user = dataHandlerUser.getUser(db, aes);
        recordingPlayers= db.getRecordingValues("");
        // Icon font used for the report button here and for the option sign glyphs inside the
        // report dialog.
        font= Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");

        contact_us_txt.setTypeface(font);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds a new dialog and selection list on every tap, so ticked options and typed text
        // never carry over from one opening to the next.
        contact_us_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(SwipeWebView.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.report_error_enotes);
                // Codes of the ticked options in tap order. For example, tapping "wrong question"
                // then "other" gives ["1","3"].
                final List<String> selectederror = new ArrayList<String>();
                TextView sign_first,sign_second,sign_third;
                wrongques_selected= false;
                formattingques_selected= false;
                other_selected= false;
                if(selectederror.size()>0){
                    selectederror.clear();
                }
                TextView okButton = dialog.findViewById(R.id.ok);
                final RelativeLayout formatting_issue = dialog.findViewById(R.id.formatting_issue);
                final RelativeLayout wrong_ques = dialog.findViewById(R.id.wrong_ques);
                final RelativeLayout other = dialog.findViewById(R.id.other);
                sign_first=dialog.findViewById(R.id.sign_first);
                sign_second=dialog.findViewById(R.id.sign_second);
                sign_third=dialog.findViewById(R.id.sign_third);
                sign_first.setTypeface(font);
                sign_second.setTypeface(font);
                sign_third.setTypeface(font);
                // Each option toggles between red (selected) and black. It adds or removes its
                // code string, so tapping an option twice leaves the list as it was.
                wrong_ques.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                final EditText ed_txt = dialog.findViewById(R.id.ed_txt);
                // Copies the dialog's current window attributes, then stretches the dialog to full
                // width, anchors it at the bottom and applies the DialogAnimation style.
                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(lp);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset on every press so codes from an earlier press are never reused.
                        error = null;
                        if (selectederror.size() > 0) {
                            // Several codes are joined with commas, so ["1","3"] becomes "1,3". A
                            // single code is used as it is.
                            if (selectederror.size() > 1) {
                                error = TextUtils.join(",", selectederror);
                            } else {
                                error = selectederror.get(0);
                            }
                        }
                        // The reason is checked before the selection. With both missing, only
                        // "Please add reason." is shown.
                        if (ed_txt.getText().toString().isEmpty()) {
                            showToast("Please add reason.", SwipeWebView.this, 0);
                        } else if (error == null || error.isEmpty()) {
                            showToast("Please select any error", SwipeWebView.this, 0);
                        } else {
                            String reason = ed_txt.getText().toString();
                            // The report dialog stays open until the server answers successfully.
                            // On a network error it remains, so the user can retry.
                            volleyreport(dialog, reason, error);
                        }
                    }
                });
                dialog.show();
            }
        });

        // The pager is set up only when "allSubject" is present. Without "position" or "notesid"
        // those fields keep their defaults of 0 and null.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("allSubject")) {
            allSubjectString = extras.getString("allSubject");
            if (extras.containsKey("position")) {
                position = extras.getInt("position");
            }
            if (extras.containsKey("notesid")) {
                notesid = extras.getString("notesid");
            }
            // The report button is hidden whenever a subject list is supplied. It is therefore
            // only reachable when the intent lacks "allSubject".
            contact_us_txt.setVisibility(View.GONE);
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), allSubjectString, position);
            viewPager.setAdapter(sectionsPagerAdapter);
            viewPager.setCurrentItem(position);
        }

        try{
            // If this font asset cannot be loaded, the exception is swallowed and the header text
            // is also left unset.
            Typeface font2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdana.ttf");
            header.setTypeface(font2);
            header.setText("Read Notes");
        } catch (java.lang.Exception e) {
        }

        // The first run comes after 1000 ms and then every 1000 ms. TimerTask runs on a background
        // thread, so the work is posted to the UI thread, and timerSeconds is only touched there.
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // Trace: at 1 s the value is 0, so it is reset to 20 and a check runs. The
                        // next 20 ticks count 20 down to 0, so checks fall at 1 s, 22 s, 43 s and
                        // so on.
                        if(timerSeconds==0){
                            timerSeconds=20;
                            checkRecordingPlayers();
                        }else{
                            timerSeconds--;
                        }
                    }
                });
            }

        }, 1000, 1000);
    }

    @Override
    public void onBackPressed() {
        // Cancelled here as well as in onDestroy. Calling cancel on an already cancelled Timer has
        // no effect.
        try {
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

    public void volleyreport(final Dialog dialog, String reason, String error){
        // On success the report dialog is closed whatever the status. The confirmation, whose OK
        // finishes this activity, appears only when "status" is the string "true".
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    dialog.dismiss();
                    if(response.getString("status").equals("true")){
                        showToast("Report Submitted Successfully.",SwipeWebView.this,1);
                    }
                } catch (JSONException e) {
                }
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
                showToast("Something went wrong. Please try again.", SwipeWebView.this, 0);
            }
        };
        HelperVolley mVolley = new HelperVolley(mResultCallback, getApplicationContext());
        String url = "https://api.notes.example/apis/v1/prepare/reportNotesError.php?";

        try {
            // The form body is built by plain concatenation of email, note id, comma-joined error
            // codes, reason text, app name and platform. It is handed to the helper together with
            // the url.
            mVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&notesID=" + notesid + "&error=" + error + "&reason=" + reason + "&appName=" + Constant.appName + "&platform=android" + "&version=39", null, getApplicationContext(), url);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a modal message that back presses and outside taps cannot dismiss. isfinish 1 makes OK
     * finish this activity, while any other value only closes the message. The activity argument
     * is used only for the dialog and its assets.
     */
    public void showToast(String text, final Activity activity, final int isfinish) {
        final TextView okButton;
        final TextView text_btn;
        TextView error;
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        okButton = dialog.findViewById(R.id.ok);
        text_btn = dialog.findViewById(R.id.imageView16);
        error = dialog.findViewById(R.id.error_msg);
        TextView error_msg = dialog.findViewById(R.id.text);
        error_msg.setVisibility(View.GONE);
        error.setText(text);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
        text_btn.setTypeface(font);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(isfinish==1){
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Walks the installed apps, skipping system apps and this app, and asks the system to kill the
     * background processes of each remaining app. The first package whose name matches a stored
     * entry ends the reading session.
     */
    public void checkRecordingPlayers() {
        try {
            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = getPackageManager();
            packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            String myPackage = getApplicationContext().getPackageName();

            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM has the bit value 1, so the masked result equals 1 exactly for
                // system apps.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
                if (packageInfo.packageName.equals(myPackage)) continue;
                // Runs before the match test, so every package scanned before a match has already
                // been asked to stop.
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                if (recordingPlayers != null) {
                    for (int local = 0; local < recordingPlayers.size(); local++) {
                        if (packageInfo.packageName.equals(recordingPlayers.get(local).getName())) {
                            // The timer is cancelled before leaving so no further check is queued.
                            // The user's email is passed to the next screen, and the return ends
                            // the scan at the first match.
                            timer.cancel();
                            Intent i = new Intent(SwipeWebView.this, Blank_Activity.class);
                            i.putExtra("flag", "screenrecording");
                            i.putExtra("videocdn", "android");
                            i.putExtra("email", user.getEmail());
                            startActivity(i);
                            finish();
                            return;

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
