// Stand-in for the Google Mobile Ads SDK class of the same name, written for this project
// (not the vendor's code).
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
