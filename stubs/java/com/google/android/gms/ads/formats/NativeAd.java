// Stand-in for the Google Mobile Ads SDK class of the same name, written for this project
// (not the vendor's code). Only the nested Image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
