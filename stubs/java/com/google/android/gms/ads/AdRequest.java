// Stand-in for the Google Mobile Ads SDK class of the same name, written for this project
// (not the vendor's code). A request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
