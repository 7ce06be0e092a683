// Stand-in for the OneSignal push SDK class of the same name, written for this project
// (not the vendor's code).
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification notification;

    public OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
