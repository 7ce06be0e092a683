/*
 * Shows one web page in a WebView, with JavaScript and built-in zoom controls turned on. The URL
 * comes from the "webUrl" extra, or a fixed default when that extra is absent or empty. Page and
 * browser events go to BrowserWebViewClient and BrowserChromeClient, each given this activity, and
 * the Up button closes the screen.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.utils.AppUtils;

public class BrowserActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;
    /**
     * Default used when the intent brings no usable URL.
     */
    private String url = "http://google.com";
    private String TAG = BrowserActivity.class.getSimpleName();

    private void setupWebView() {
        progressBar = findViewById(R.id.web_progress_bar);
        Intent intent = getIntent();
        String lastUrl = "";
        if (intent != null) {
            // getStringExtra gives null when the key is absent, so lastUrl can be null here.
            lastUrl = intent.getStringExtra("webUrl");
        }

        // Only a non-empty extra replaces the default.
        if (lastUrl != null && !TextUtils.isEmpty(lastUrl)) {
            url = lastUrl;
        }

        webView = findViewById(R.id.web_view);
        // Both clients are set before loadUrl, so they receive the first load's events.
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        setupWebView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.showBannerAd(findViewById(R.id.browser_banner), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
