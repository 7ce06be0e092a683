// Stand-in for the OneSignal push SDK class of the same name, written for this project
// (not the vendor's code).
package com.onesignal;

public class OSNotification {
    public final String title;
    public final String body;
    public final String launchURL;

    public OSNotification(String title, String body, String launchURL) {
        this.title = title;
        this.body = body;
        this.launchURL = launchURL;
    }
}
