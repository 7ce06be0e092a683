/*
 * Runnable that binds a unified native ad into the view AppUtils.findContainer picks out of the
 * given layout by containerId, passing the compact flag through.
 */
package com.pelnerex.mcqnotes.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.midanix.nativead.NativeAdsUIUtil;

final class NativeAdBinder implements Runnable {
    final RelativeLayout layout;
    final Activity activity;
    final int containerId;
    final boolean compact;

    NativeAdBinder(RelativeLayout layout, Activity activity, int containerId, boolean compact) {
        this.layout = layout;
        this.activity = activity;
        this.containerId = containerId;
        this.compact = compact;
    }

    @Override
    public void run() {
        // A null layout makes run() a no-op, so no ad is bound.
        if (null != layout) {
            NativeAdsUIUtil.bindUnifiedNativeAd(activity, AppUtils.findContainer(layout, containerId),
                    compact
            );
        }
    }
}
