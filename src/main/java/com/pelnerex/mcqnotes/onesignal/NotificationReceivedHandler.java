package com.pelnerex.mcqnotes.onesignal;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Logs each push notification as it arrives; showing it is left to the push SDK.
 */
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private static final String TAG = "NotificationReceived";

    @Override
    public void notificationReceived(OSNotification notification) {
        // A null title or body prints as "null" in the concatenation instead of failing.
        Log.d(TAG, "title: " + notification.title + ", body: " + notification.body);
    }
}
