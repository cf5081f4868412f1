package com.obvelia.medical.obvelia.Util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvelia.medical.obvelia.Constant.Constant;

/**
 * Target of the reminder alarms set in SuggestedTestCellAdapter: when the alarm fires, it posts
 * the Notification carried in the NOTIFICATION extra under the id in the NOTIFICATION_ID extra.
 */
public class ScheduleNotificationPusher extends BroadcastReceiver {

    /** Int extra: the id the notification is posted under. */
    public static final String NOTIFICATION_ID = "notification_id";
    /** Parcelable extra: the android.app.Notification to post. */
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        if (notification == null) {
            return;
        }
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is built for the channel Constant.appName, which has to exist on
        // Android 8 and up. It is made here if nothing made it before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(Constant.appName) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(Constant.appName,
                    Constant.appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(id, notification);
    }
}
