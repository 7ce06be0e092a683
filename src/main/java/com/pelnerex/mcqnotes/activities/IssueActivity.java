/*
 * Shows an "Issue Found" screen with an Up button and the main menu. It reads an int error type
 * from the "type_of_error" extra and closes when the intent carries no extras at all.
 */
package com.pelnerex.mcqnotes.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.utils.AppUtils;

public class IssueActivity extends AppCompatActivity {

    /**
     * Stays 0 when there are no extras; Bundle.getInt also gives 0 when only this key is absent.
     */
    int errorType = 0;

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Issue Found");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        setupActionBar();
        // Runs after the layout and action bar are set; with no extras, finish() closes the screen
        // only after onCreate returns.
        readErrorType();

    }

    public void readErrorType() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            errorType = extras.getInt("type_of_error");
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_rate) {
            AppUtils.shareApp(this, null);
        }
        return super.onOptionsItemSelected(item);
    }
}
