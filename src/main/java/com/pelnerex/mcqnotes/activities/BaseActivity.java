package com.pelnerex.mcqnotes.activities;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.midanix.nativead.NativeAdsUIUtil;

/**
 * Base of the app's screens: the action bar's up arrow goes back, and the native ad held for the
 * activity is released when it is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The ad held for this activity is released before the activity finishes tearing down.
        NativeAdsUIUtil.invalidateNativeAds(this);
        super.onDestroy();
    }
}
