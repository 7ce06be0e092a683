/*
 * Puts native ads on screen. bindUnifiedNativeAd asks NativeAdManager for the activity's ad and
 * shows it in the holder's UnifiedNativeAdView only if ads are enabled and the ad is under 3540
 * seconds old; in every other case it hides the holder's parent view. populateUnifiedNativeAdView
 * copies the ad's text, image and rating assets into whichever asset views the layout provides,
 * chooses between the icon and the media view, and then registers the ad with the view.
 * invalidateNativeAds passes an activity on to the manager so that its ads are destroyed.
 */
package com.midanix.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.midanix.AdsSDK;
import com.midanix.NativeUnifiedAdsViewHolder;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdsUIUtil {

    /**
     * Adapters pass their NativeUnifiedAdsFullViewHolder here; hideOtherViews is forwarded and
     * decides whether the icon or the media view is shown.
     */
    public static void bindUnifiedNativeAd(Activity activity, NativeUnifiedAdsViewHolder adView, boolean hideOtherViews) {
        if (AdsSDK.getInstance() != null && AdsSDK.getInstance().isIS_ADS_ENABLED()
                && NativeAdManager.getInstance() != null && activity != null) {
            // This call claims the cached ad for the activity; an ad that another row of the
            // activity shows stays alive until the activity's ads are invalidated.
            UnifiedNativeAdData nativeAdData = NativeAdManager.getInstance().getNativeAdData(activity);
            if (adView.unifiedNativeAdView != null && nativeAdData != null) {
                if (nativeAdData.getCachedUNA() != null) {
                    // An ad loaded 3540 seconds or more ago fails here and the row is hidden.
                    if (nativeAdData.isCachedUNAValid()) {
                        populateUnifiedNativeAdView(nativeAdData.getCachedUNA(), adView.unifiedNativeAdView, hideOtherViews);
                        adView.unifiedNativeAdView.setVisibility(View.VISIBLE);
                        adView.parent.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // Every failed check ends here; GONE removes the row from layout, and adView.parent must
        // not be null.
        adView.parent.setVisibility(View.GONE);
    }

    public static void invalidateNativeAds(Activity activity) {
        // Does nothing without a manager or an activity.
        if (NativeAdManager.getInstance() != null && activity != null) {
            NativeAdManager.getInstance().invalidateNativeAdData(activity);
        }
    }

    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView
            adView, boolean hideOtherViews) {
        // A null view or ad leaves everything unchanged; each asset is set only if its view exists
        // and is of the expected widget class.
        if (adView != null && nativeAd != null) {
            if (adView.getHeadlineView() != null && adView.getHeadlineView() instanceof TextView) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
            if (adView.getBodyView() != null && adView.getBodyView() instanceof TextView) {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (adView.getCallToActionView() != null && adView.getCallToActionView() instanceof Button) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            NativeAd.Image icon = nativeAd.getIcon();
            if (adView.getIconView() != null && adView.getIconView() instanceof ImageView) {
                // A missing icon hides the icon view with GONE, and the block below relies on that
                // visibility.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }
            // Example: for an ad with no video, if the icon was just shown, the media view is
            // hidden and the icon kept. If the icon view is absent or hidden, the media view is
            // shown instead. An ad with video always shows media and hides the icon. This block
            // must run after the icon block.
            if (hideOtherViews) {
                if (nativeAd.getMediaContent() == null || !nativeAd.getMediaContent().hasVideoContent()) {
                    if (adView.getIconView() != null && adView.getIconView().getVisibility() != View.GONE) {
                        if (adView.getMediaView() != null) {
                            adView.getMediaView().setVisibility(View.GONE);
                        }
                        if (adView.getIconView() != null) {
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (adView.getMediaView() != null) {
                            adView.getMediaView().setVisibility(View.VISIBLE);
                        }
                        if (adView.getIconView() != null) {
                            adView.getIconView().setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adView.getMediaView() != null) {
                        adView.getMediaView().setVisibility(View.VISIBLE);
                    }
                    if (adView.getIconView() != null) {
                        adView.getIconView().setVisibility(View.GONE);
                    }
                }
            }
            // Missing price, store, rating or advertiser values use INVISIBLE, which keeps their
            // space in the layout, unlike the icon's GONE.
            if (adView.getPriceView() != null && adView.getPriceView() instanceof TextView) {
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(
                            nativeAd.getPrice());
                }
            }
            if (adView.getStoreView() != null && adView.getStoreView() instanceof TextView) {
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(
                            nativeAd.getStore());
                }
            }
            if (adView.getStarRatingView() != null && adView.getStarRatingView() instanceof RatingBar) {
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }
            if (adView.getAdvertiserView() != null && adView.getAdvertiserView() instanceof TextView) {
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
            }
            // This comes last, after the assets are filled; under the Google Mobile Ads SDK it
            // registers the ad with this view and its asset views.
            adView.setNativeAd(nativeAd);
        }
    }
}
