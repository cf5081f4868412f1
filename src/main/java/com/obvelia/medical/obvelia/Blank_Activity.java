/*
 * Shows a blocking message explaining why the app cannot continue on this device, and closes once
 * it is acknowledged. onCreate loads the stored user, then picks the message from the intent's
 * "flag" extra. The root and drmsession flags show fixed texts, and screenrecording, casting and
 * developer go through recorderPersonData. Any other value gets the USB text. Every path ends in
 * showAlertDialogAndExitApp, whose only button finishes the activity; onBackPressed can send a
 * lone screen back to MainActivity when a user id is stored.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.model.User;

import java.util.List;

public class Blank_Activity extends CommonActivity {

    public static User user;
    DatabaseHandler db;
    /**
     * Key read from the "nursing" preferences and passed with the database to
     * DataHandlerUser.getUser.
     */
    String aes;
    SharedPreferences sharedPreferences;
    /**
     * Filled from the intent only for the screenrecording, casting and developer flags;
     * recorderPersonData reads flag, so it must be set before that call.
     */
    String email, videocdn, flag;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.blank_activity);

        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        db = new DatabaseHandler(this);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(db, aes);
        Intent intent = getIntent();
        // The flag is compared in order, and a value matching none of the five named ones falls
        // through to the USB message.
        if (intent.getStringExtra("flag").equals("root")) {
            showAlertDialogAndExitApp("This device is rooted. You can't use this app.", "Alert");

        }
        else if (intent.getStringExtra("flag").equals("screenrecording")) {
            try {

                flag = intent.getStringExtra("flag");
                email = intent.getStringExtra("email");
                videocdn = intent.getStringExtra("videocdn");
                recorderPersonData();


            } catch (Exception ex) {


            }

        } else if (intent.getStringExtra("flag").equals("casting")) {
            try {

                flag = intent.getStringExtra("flag");
                email = intent.getStringExtra("email");
                videocdn = intent.getStringExtra("videocdn");
                recorderPersonData();


            } catch (Exception ex) {


            }
        } else if (intent.getStringExtra("flag").equals("developer")) {
            try {

                flag = intent.getStringExtra("flag");
                email = intent.getStringExtra("email");
                videocdn = intent.getStringExtra("videocdn");
                recorderPersonData();


            } catch (Exception ex) {


            }
        } else if (intent.getStringExtra("flag").equals("drmsession")) {
            showAlertDialogAndExitApp("Your device does not support drm", "Error");

        } else {
            showAlertDialogAndExitApp("Your device is connected to PC.\n Please diconnect the USB data \n connection to play the videos.", "Disconnect USB");
        }


    }

    public void showAlertDialogAndExitApp(String message, String title) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(Blank_Activity.this).create();
            // Not cancelable, so pressing back or touching outside leaves the dialog open and OK
            // is the only way out.
            alertDialog.setCancelable(false);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);


            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK, GOT IT!", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // finish follows dismiss so acknowledging the message also closes this
                    // activity.
                    finish();
                }
            });

            // Showing Alert Message
            alertDialog.show();

        } catch (Exception ex) {

        }
    }

    public void recorderPersonData() {

        // Example: flag "casting" matches neither test and gets the projector text, while
        // "developer" gets the Privacy Warning title.
        if (flag.equals("screenrecording"))
            showAlertDialogAndExitApp("Please UnInstall ScreenRecording App. in your Android Mobile Phone.", "Stop Screen Record");
        else if (flag.equals("developer"))
            showAlertDialogAndExitApp("We've detected developer options has been turned on in your device. Please turn it off before playing videos.", "Privacy Warning");
        else
            showAlertDialogAndExitApp("The feature is not available when the phone casted to projectors/monitors.", "Stop Screen Record");


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks lists the most recent task first, so index 0 is the task holding this
        // screen.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(10);

        // Back reopens MainActivity only when three things hold: this is the sole activity in its
        // task, the top activity is not MainActivity, and a userId other than the default 0 is
        // stored. Every other case uses the default back behaviour.
        if (runningTaskInfo.get(0).numActivities == 1) {
            if (!runningTaskInfo.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                // Filled lazily here, apart from sharedPreferences, though both open the same
                // "nursing" file.
                if (preferences == null) {
                    preferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
                }
                if (preferences.getInt("userId", 0) != 0) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                } else {

                    super.onBackPressed();

                }
            } else {
                super.onBackPressed();
            }


        } else {
            super.onBackPressed();
        }
    }
}
