// Stand-in for the Google Mobile Ads SDK class of the same name, written for this project
// (not the vendor's code).
package com.google.android.gms.ads;

public abstract class MediaContent {

    public abstract boolean hasVideoContent();
}
