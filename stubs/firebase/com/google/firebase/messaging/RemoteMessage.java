/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no
 * registry here serves. This is NOT Firebase. It was written for this app from the app's call
 * sites: a message that holds the data payload it is made with.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The data payload: key/value pairs, empty when the message has none. */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * The notification payload. The stand-in's messages carry data only, so this is always null,
     * as it is for a data message.
     */
    public Notification getNotification() {
        return null;
    }

    /** The type of a notification payload; the stand-in never makes one. */
    public static class Notification {
        private Notification() {
        }
    }
}
