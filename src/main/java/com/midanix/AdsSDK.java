package com.midanix;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.midanix.nativead.NativeAdManager;

/**
 * Entry point of the ad helper: keeps the ads switch and page counters, and starts the native ad
 * manager when ads are enabled. The last instance made is the one getInstance() returns.
 */
public class AdsSDK {

    private static AdsSDK adsSDK = null;

    private boolean IS_ADS_ENABLED;
    private int PAGE_COUNT_SHOW_ADS;
    private int pageCount;

    public AdsSDK(Context context, boolean adsEnabled, String adUnitId) {
        // Each construction replaces the instance getInstance() returns, and this happens even
        // when ads are disabled.
        adsSDK = this;
        this.IS_ADS_ENABLED = adsEnabled;
        if (adsEnabled) {
            // The native ad manager is started only when ads are enabled.
            NativeAdManager.init(context, adUnitId);
        }
    }

    public static AdsSDK getInstance() {
        return adsSDK;
    }

    public static AdRequest getAdRequest() {
        // Builds a new request with no extras on every call.
        return new AdRequest.Builder().build();
    }

    public NativeAdManager getAdsNative() {
        return NativeAdManager.getInstance();
    }

    public boolean isIS_ADS_ENABLED() {
        return IS_ADS_ENABLED;
    }

    public void setPAGE_COUNT_SHOW_ADS(int PAGE_COUNT_SHOW_ADS) {
        this.PAGE_COUNT_SHOW_ADS = PAGE_COUNT_SHOW_ADS;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Called when a new native ad has been cached. Ad rows take the cached ad when they are next
     * bound, and nothing registers for a refresh in this app, so there is nothing more to do.
     */
    public void refreshAdsCallBack() {
    }
}
