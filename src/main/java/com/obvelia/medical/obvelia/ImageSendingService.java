/*
 * Sends the locally stored video credits for the stored user to the server and stops the service
 * once the request ends. onStartCommand does the whole job. With no credits or no user it stops at
 * once. Otherwise the IResult callback clears the credits table on success and leaves it as it is
 * on error, so unsent credits go out on a later start. stopSelf(startId) also runs if building or
 * posting the request throws.
 */
package com.obvelia.medical.obvelia;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Started by MainActivity on every creation. Sends the locally counted video watch credits
 * (videoCreditsTable: video id, seconds watched, play speed) to the server (credits2.php) and
 * clears them once the server has answered, then stops itself.
 */
public class ImageSendingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final DatabaseHandler databaseHandler = new DatabaseHandler(this);
        final DatabaseHandlerVideo databaseHandlerVideo = new DatabaseHandlerVideo();
        // Only the array's length is checked here, so an empty array means there is nothing to
        // send.
        JSONArray credits = databaseHandlerVideo.getCredits(databaseHandler);
        SharedPreferences sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        String aes = sharedPreferences.getString("AESKey", "");
        User user = new DataHandlerUser().getUser(databaseHandler, aes);

        if (credits.length() == 0 || user == null) {
            // stopSelf(startId) stops the service only if no later start has arrived since this
            // one, so a newer run is not cut off.
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The server has the credits now; they are not sent again.
                databaseHandlerVideo.updateVideoCreditsSetToDefault(databaseHandler);
                stopSelf(startId);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Kept for the next start.
                stopSelf(startId);
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, this);
        try {
            // The params are joined by plain concatenation, and credits.toString() puts the whole
            // JSON array into the single credits value.
            String params = "email=" + user.getEmail() + "&appName=" + Constant.appName
                    + "&platform=android&version=39&courseID=" + user.getCourseId()
                    + "&credits=" + credits.toString();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, this, "https://api.example/apis/v1/apps/psychiatry/recordingCredits/credits2.php?");
        } catch (Exception e) {
            stopSelf(startId);
        }
        // START_NOT_STICKY: if the process is killed, the service is not restarted, and any kept
        // credits wait for the next start.
        return START_NOT_STICKY;
    }
}
