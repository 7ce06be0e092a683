package com.midanix;

import android.view.View;

/**
 * Holder of an ad row that takes the whole row.
 */
public class NativeUnifiedAdsFullViewHolder extends NativeUnifiedAdsViewHolder {

    /**
     * Takes every asset view lookup from NativeUnifiedAdsViewHolder unchanged.
     */
    public NativeUnifiedAdsFullViewHolder(View itemView) {
        super(itemView);
    }
}
