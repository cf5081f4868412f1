/*
 * Turns Firebase data messages into system notifications when the app is not in front.
 * onMessageReceived pulls five string fields from the data payload and passes them to
 * sendNotification. sendNotification bumps a stored counter, checks the top activity, picks a
 * target screen by whether a user id is stored, may download an image, and posts on a channel
 * named after the app. A message with an empty data payload produces nothing.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

public class MyService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // Absent keys arrive as null; key and value choose the screen to open, title and body
            // give the text, and mediaUrl gives the image.
            sendNotification(remoteMessage.getData().get("key"), remoteMessage.getData().get("value"), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), remoteMessage.getData().get("mediaUrl"));

        }
        remoteMessage.getNotification();

    }

    /**
     * onMessageReceived is called off the main thread, so the blocking image download below does
     * not stall the UI.
     */
    private void sendNotification(String keyData, String valueData, String title, String body, String mediaUrl) {

      ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
    // Only the top task's top activity is checked; with no running task the app is treated as not in front.
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    ComponentName cn = tasks.isEmpty() ? null : tasks.get(0).topActivity;


            // The counter is incremented and committed synchronously for every data message,
            // before the foreground check, so it also counts messages that show no notification.
            SharedPreferences sharedPreferences = this.getSharedPreferences("nursing", Context.MODE_PRIVATE);
            int qid = sharedPreferences.getInt("notificationNumber", 0);
            qid = qid + 1;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("notificationNumber", qid);
            editor.commit();
       // A notification is built only when the top activity is outside this app's package or none
       // is known; when the app is in front the message ends here.
       if(cn == null || !cn.getClassName().contains("com.obvelia.medical.obvelia"))
       {
         Intent intent;
         // A stored non-zero userId sends the tap to the screen NotificationHelper picks from key
         // and value, using the stored AESKey; a userId of 0 or none opens login.
         if (sharedPreferences.getInt("userId", 0) != 0) {
           intent = new NotificationHelper().nextIntent(keyData, "", valueData, MyService.this, sharedPreferences.getString("AESKey", ""), 1);
         } else {
           intent = new Intent(this, Login_Activity.class);
         }

         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // A distinct action makes each intent unequal under Intent.filterEquals, so with request
         // code 0 and FLAG_UPDATE_CURRENT a new notification does not overwrite the extras of an
         // earlier pending one.
         intent.setAction(Long.toString(System.currentTimeMillis()));
Bitmap bitmap=null;
         if (mediaUrl != "") {
            bitmap  = getBitmapfromUrl(mediaUrl);
         }

         PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
             PendingIntent.FLAG_UPDATE_CURRENT);

         Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
         // Android 8 and above need a channel; it is created once with Constant.appName as its id,
         // so its display name is the title of the first message that created it.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           if (notificationManager1.getNotificationChannel(Constant.appName) == null) {
             NotificationChannel notificationChannel = new NotificationChannel(Constant.appName, title, NotificationManager.IMPORTANCE_DEFAULT);
             notificationChannel.enableVibration(true);

             notificationChannel.setVibrationPattern(new long[]{0});
             notificationManager1.createNotificationChannel(notificationChannel);
           }
         }


         NotificationCompat.Builder notificationBuilder = null;
         // The picture style is used only with a downloaded bitmap; when the download fails or is
         // skipped, the expandable text style is used. In both branches the SDK split differs only
         // in passing the channel id.
         if(mediaUrl!=""&&bitmap!=null) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             notificationBuilder = new NotificationCompat.Builder(this, Constant.appName)
                 .setSmallIcon(R.drawable.push_icon)
                 .setContentText(body)
                 .setStyle(new NotificationCompat.BigPictureStyle()
                     .bigPicture(bitmap)
                     .setSummaryText(body)
                     .setBigContentTitle(title))
                 .setContentTitle(title)
                 .setAutoCancel(true)
                 .setLights(Color.BLUE, 500, 1000)
                 .setSound(defaultSoundUri)
                 .setContentIntent(pendingIntent);
           } else {
             notificationBuilder = new NotificationCompat.Builder(this)
                 .setSmallIcon(R.drawable.push_icon)
                 .setContentText(body)
                 .setStyle(new NotificationCompat.BigPictureStyle()
                     .bigPicture(bitmap)
                     .setSummaryText(body)
                     .setBigContentTitle(title))
                 .setContentTitle(title)
                 .setAutoCancel(true)
                 .setLights(Color.BLUE, 500, 1000)
                 .setSound(defaultSoundUri)
                 .setContentIntent(pendingIntent);
           }
         } else {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             notificationBuilder = new NotificationCompat.Builder(this, Constant.appName)
                 .setSmallIcon(R.drawable.push_icon)
                 .setContentTitle(title)
                 .setContentText(body)
                 .setAutoCancel(true)
                 .setLights(Color.BLUE, 500, 1000)
                 .setSound(defaultSoundUri)
                 .setStyle(new NotificationCompat.BigTextStyle()
                     .bigText(body))
                 .setContentIntent(pendingIntent);
           } else {
             notificationBuilder = new NotificationCompat.Builder(this)
                 .setSmallIcon(R.drawable.push_icon)
                 .setContentTitle(title)
                 .setContentText(body)
                 .setAutoCancel(true)
                 .setLights(Color.BLUE, 500, 1000)
                 .setSound(defaultSoundUri)
                 .setStyle(new NotificationCompat.BigTextStyle()
                     .bigText(body))
                 .setContentIntent(pendingIntent);
           }
         }
         try {
           if (Build.VERSION.SDK_INT >= 21) {
             // Accent color is set on API 21 and above; any error here is swallowed so the
             // notification still posts.
             int color = Color.rgb(240, 84, 94);
             notificationBuilder.setColor(color);
           }
         } catch (NoSuchMethodError e) {

         } catch (Exception e) {

         }
         NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

         // Ids are random in 0 to 4999, so notifications usually stay separate; two that draw the
         // same id replace each other.
         notificationManager.notify(new Random().nextInt(5000), notificationBuilder.build());


       }
    }



    /**
     * Downloads and decodes the image synchronously, closing the stream and then releasing the
     * connection in nested finally blocks. Any exception, including a null or malformed URL, is
     * printed and gives null, and decodeStream itself returns null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    return bitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();

            return null;

        }
    }


}
