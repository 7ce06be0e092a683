package com.pelnerex.mcqnotes.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private final Context context;

    private NetworkChecker(Context context) {
        // Only the application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    /**
     * A new checker on each call, so it always asks the current application context.
     */
    public static NetworkChecker getInstance(Context context) {
        return new NetworkChecker(context);
    }

    /**
     * True when the active network is connected.
     */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the ACCESS_NETWORK_STATE permission. This is null when there is no active network,
        // for example in airplane mode.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
