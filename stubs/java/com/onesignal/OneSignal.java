// Stand-in for the OneSignal push SDK, written for this project (not the vendor's code).
// There is no push server: deliverNotification hands a notification to the registered handlers.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** The builder of the last init() call; its handlers receive delivered notifications. */
    private static Builder initialized;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Hands the notification to the received handler, then, as a tap on it, to the opened
     * handler of the last init()ed builder.
     */
    public static void deliverNotification(String title, String body, String launchURL) {
        OSNotification notification = new OSNotification(title, body, launchURL);
        // Needs init() called with both handlers set, or this throws NullPointerException; the
        // real SDK lets either handler stay unset.
        initialized.receivedHandler.notificationReceived(notification);
        initialized.openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
    }

    /**
     * The display and prompt settings are accepted and have no effect here.
     */
    public static class Builder {
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;

        private Builder() {
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public void init() {
            initialized = this;
        }
    }
}
