/*
 * Toggles the activity's progress bar by page lifecycle: it is shown when a page starts and hidden
 * when it finishes, and each super call is made first.
 */
package com.pelnerex.mcqnotes.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps pages inside the activity's WebView and shows its progress bar while a page loads.
 */
class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hiding here does not depend on the progress value, so the bar goes away once loading
        // ends even if progress never reported 100.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
