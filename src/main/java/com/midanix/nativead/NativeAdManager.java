/*
 * Keeps one loaded native ad ready and hands it to activities. init replaces the process-wide
 * instance and starts a load. A load posts an AdLoader request; its success callback stores the ad
 * with a timestamp. getNativeAdData gives the cached ad to an activity, keyed by the activity's
 * hashCode, records it for later destruction and starts loading the next one.
 * invalidateNativeAdData destroys every ad recorded for an activity. isNativeAdRequested allows
 * only one outstanding request at a time.
 */
package com.midanix.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.midanix.AdsSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeAdManager {

    public static final String TAG = "NativeAdManager";

    /**
     * Null until init has run, so getInstance returns null before then.
     */
    private static NativeAdManager nativeAdManager = null;

    private AdLoader adLoader;
    private Context context;
    private String adId;
    /**
     * The loaded ad waiting to be handed out; it is null after a handoff until the next load
     * succeeds.
     */
    private UnifiedNativeAdData nativeAdData;
    private boolean isNativeAdCache = false;
    /**
     * Set when a load is posted and cleared by the success or failure callback; while it is set,
     * loadNativeAd does nothing.
     */
    private boolean isNativeAdRequested = false;
    /**
     * Maps an activity's hashCode to the ad most recently handed to that activity.
     */
    private SparseArray<UnifiedNativeAdData> nativeAdDataSparseArray;
    // Every ad handed to an activity, which may still show it in another row until it is destroyed.
    private List<UnifiedNativeAdData> boundAds = new ArrayList<>();

    private NativeAdManager(Context context, String adId) {
        nativeAdDataSparseArray = new SparseArray<>();
        this.context = context;
        this.adId = adId;
    }


    public static NativeAdManager getInstance() {
        return nativeAdManager;
    }

    /**
     * Each call builds a new instance and starts its first load, so ads recorded by an earlier
     * instance are no longer reachable through getInstance.
     */
    public static NativeAdManager init(Context context, String adId) {
        nativeAdManager = new NativeAdManager(context, adId);
        nativeAdManager.loadNativeAd();
        return nativeAdManager;
    }

    private void loadNativeAd() {
        // AdsSDK.getInstance() is dereferenced without a check, so AdsSDK must exist before any
        // load.
        if (adId != null && AdsSDK.getInstance().isIS_ADS_ENABLED() && context != null && !isNativeAdRequested) {
            // The flag is set before the 100 ms delay, so calls made during the delay or while the
            // request is in flight start no second request.
            isNativeAdRequested = true;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    AdLoader.Builder builder = new AdLoader.Builder(context, adId);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // A fresh holder is created for each loaded ad; its timestamp is what
                            // isCachedUNAValid measures against.
                            nativeAdData = new UnifiedNativeAdData();
                            nativeAdData.setCachedUNA(unifiedNativeAd);
                            nativeAdData.setCachedUNATime(System.currentTimeMillis());
                            isNativeAdCache = true;
                            AdsSDK.getInstance().refreshAdsCallBack();
                            isNativeAdRequested = false;
                        }
                    });

                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            // A failed load leaves nativeAdData unchanged, and the next
                            // getNativeAdData call that finds it null posts a retry.
                            isNativeAdRequested = false;
                        }
                    });
                    adLoader = builder.build();

                    adLoader.loadAd(AdsSDK.getAdRequest());
                }
            };
            // The request is posted to the looper of the calling thread and sent 100 ms later.
            new Handler().postDelayed(runnable, 100);
        }
    }


    /**
     * Example: activity A with hashCode h calls while ad X is cached. X is tagged with h,
     * recorded, stored under h, a new load starts, the cache is cleared and X is returned. A later
     * call before the new ad arrives finds no cache, posts no new request while one is
     * outstanding, and returns X from the map. Once ad Y has loaded, the next call returns Y. A
     * null activity gets null, although a load may still be started.
     */
    public UnifiedNativeAdData getNativeAdData(Activity context) {
        if (nativeAdData == null) {
            loadNativeAd();
        }
        if (context != null) {
            int contextHashCode = context.hashCode();
            if (nativeAdData != null) {
                nativeAdData.setAdUIBind(true);
                nativeAdData.setAdBindActivityHashCode(contextHashCode);


                // The new ad becomes the activity's current one; the old one may still be shown in
                // another row, so it is kept until the activity's ads are invalidated.
                boundAds.add(nativeAdData);
                getNativeAdDataSparseArray().put(contextHashCode, nativeAdData);

                //reset adData and recache the ad.
                loadNativeAd();
                nativeAdData = null;
                isNativeAdCache = false;
            }

            // Returns the entry for this activity, which is null if the activity has never
            // received an ad or its ads were invalidated.
            return getNativeAdDataSparseArray().get(contextHashCode);
        }
        return null;
    }

    public SparseArray<UnifiedNativeAdData> getNativeAdDataSparseArray() {
        // Recreated lazily if it is ever null, so callers always get a map.
        if (nativeAdDataSparseArray == null) {
            nativeAdDataSparseArray = new SparseArray<>();
        }
        return nativeAdDataSparseArray;
    }

    /**
     * Destroys and forgets every ad handed to the activity; an activity with no assigned ad is left
     * unchanged.
     */
    public void invalidateNativeAdData(Activity context) {
        if (context != null) {
            int contextHashCode = context.hashCode();
            // Removing through the iterator is what permits deleting during the loop; every
            // recorded ad tagged with this hashCode is destroyed, including the one stored in the
            // map.
            for (Iterator<UnifiedNativeAdData> it = boundAds.iterator(); it.hasNext(); ) {
                UnifiedNativeAdData data = it.next();
                if (data.getAdBindActivityHashCode() == contextHashCode) {
                    if (data.getCachedUNA() != null) {
                        data.getCachedUNA().destroy();
                    }
                    it.remove();
                }
            }
            // After this, the activity gets null from getNativeAdData until another ad has loaded.
            getNativeAdDataSparseArray().remove(contextHashCode);
        }
    }

    /**
     * True from a successful load until that ad is handed to an activity.
     */
    public boolean isNativeAdCache() {
        return isNativeAdCache;
    }
}
