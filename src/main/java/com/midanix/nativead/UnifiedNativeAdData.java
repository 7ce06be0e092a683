/*
 * Holds one loaded native ad together with its load time and the hashCode of the activity it was
 * handed to. The ad is valid while its load time is less than 3540 seconds in the past, measured
 * in whole seconds.
 */
package com.midanix.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedNativeAdData {
    private UnifiedNativeAd cachedUNA;
    /**
     * Stays 0 until set; an ad that is never stamped counts as expired, since its age is the full
     * current epoch time.
     */
    private long cachedUNATime = 0;
    /**
     * Set to true when NativeAdManager hands the ad to an activity.
     */
    private boolean isAdUIBind = false;
    /**
     * Stays 0 until the ad is handed to an activity; invalidation matches on this value.
     */
    private int adBindActivityHashCode = 0;


    public int getAdBindActivityHashCode() {
        return adBindActivityHashCode;
    }

    public UnifiedNativeAd getCachedUNA() {
        return cachedUNA;
    }

    public long getCachedUNATime() {
        return cachedUNATime;
    }

    public boolean isAdUIBind() {
        return isAdUIBind;
    }

    // True while the timestamp is less than 3540 seconds old
    private boolean isRecent(long validityTimeStamp) {
        // Integer division truncates: at 3539.9 seconds, 3539900 / 1000 gives 3539, which is still
        // valid, while at 3540 seconds the result is 3540 and the ad is invalid.
        return (System.currentTimeMillis() - validityTimeStamp) / 1000 < 3540;
    }

    public boolean isCachedUNAValid() {
        return isRecent(cachedUNATime);
    }

    public void setAdBindActivityHashCode(int adBindActivityHashCode) {
        this.adBindActivityHashCode = adBindActivityHashCode;
    }

    public void setAdUIBind(boolean adUIBind) {
        isAdUIBind = adUIBind;
    }

    public void setCachedUNA(UnifiedNativeAd cachedUNA) {
        this.cachedUNA = cachedUNA;
    }

    public void setCachedUNATime(long cachedUNATime) {
        this.cachedUNATime = cachedUNATime;
    }
}
