package com.midanix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holds the ad view of the ads_native_unified_card layout found inside itemView, with its asset
 * views registered. parent is that ad layout (itemView when it holds none), the view hidden when
 * there is no ad, so a wrapping row or container is left with no height.
 */
public class NativeUnifiedAdsViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView unifiedNativeAdView;
    public View parent;

    public NativeUnifiedAdsViewHolder(View itemView) {
        super(itemView);
        // Null when the layout has no unified_native_ad_view. The holder then binds no ad and only
        // hides itemView.
        unifiedNativeAdView = itemView.findViewById(R.id.unified_native_ad_view);
        // The ad layout itself is hidden when it exists, so a wrapping row keeps no empty ad
        // frame.
        parent = unifiedNativeAdView != null ? unifiedNativeAdView : itemView;
        if (unifiedNativeAdView != null) {
            // Asset views are registered once, here, so the ad view already knows which view shows
            // each asset when an ad is bound to it.
            unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
            unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
            unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
            unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon));
            unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
            unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
            unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
            unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
            unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        }
    }
}
