/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no
 * registry here serves. This is NOT Firebase: nothing delivers messages from a server. It was
 * written for this app from the app's call sites: a Service with the callback that the app's
 * service overrides. Whoever plays the messaging system calls onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each message that arrives. Does nothing here; subclasses override it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The service cannot be bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
