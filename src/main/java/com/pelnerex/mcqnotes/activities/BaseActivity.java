package com.pelnerex.mcqnotes.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.midanix.nativead.NativeAdsUIUtil;

/**
 * Base of the app's screens: releases the native ad held for the activity when it is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        NativeAdsUIUtil.invalidateNativeAds(this);
        super.onDestroy();
    }
}
