package com.pelnerex.mcqnotes.onesignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.activities.BrowserActivity;
import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.utils.AppUtils;

/**
 * A tapped notification opens its launch URL in BrowserActivity, or MainActivity when it has
 * none. It starts from the application context, so a new task is needed.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Context context = NotesMcqApplication.getApplication();
        String launchUrl = result.notification.launchURL;
        Intent intent;
        // A null or blank URL counts as having none.
        if (AppUtils.hasText(launchUrl)) {
            intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("webUrl", launchUrl);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        // setFlags replaces any earlier flags. NEW_TASK is required because the context is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
