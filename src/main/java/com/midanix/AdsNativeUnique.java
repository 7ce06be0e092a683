package com.midanix;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.midanix.nativead.NativeAdManager;
import com.midanix.nativead.NativeAdsUIUtil;
import com.midanix.nativead.UnifiedNativeAdData;

/**
 * Binds one ad taken from adsNative for the holder's activity into the holder. When ads are not
 * shown, or there is no valid ad, the holder's parent is hidden.
 */
public class AdsNativeUnique {

    public AdsNativeUnique(NativeAdManager adsNative, boolean showAd, NativeUnifiedAdsViewHolder holder, boolean hideOtherViews) {
        Context context = holder.itemView.getContext();
        UnifiedNativeAdData nativeAdData = null;
        // Ads are looked up per activity, so a holder whose context is not an Activity gets no ad.
        if (showAd && adsNative != null && context instanceof Activity) {
            nativeAdData = adsNative.getNativeAdData((Activity) context);
        }
        // Both the ad view and a cached, still valid ad are needed. Anything less hides the row.
        if (holder.unifiedNativeAdView != null && nativeAdData != null
                && nativeAdData.getCachedUNA() != null && nativeAdData.isCachedUNAValid()) {
            NativeAdsUIUtil.populateUnifiedNativeAdView(nativeAdData.getCachedUNA(), holder.unifiedNativeAdView, hideOtherViews);
            holder.unifiedNativeAdView.setVisibility(View.VISIBLE);
            holder.parent.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty ad slot takes no space.
            holder.parent.setVisibility(View.GONE);
        }
    }
}
