/*
 * Offers four difficulty buttons, and each one starts MCQActivity with a label and a time limit.
 * All four go through onClick, which maps the button to an offset, and startQuiz, which sends 20
 * minus that offset as "time" along with fixed title extras. The options menu comes from
 * menu_main, and Up behaves like Back.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.utils.AppUtils;

public class DifficultyTestActivity extends BaseActivity implements
        View.OnClickListener {

    private void setupActionBar() {
        getSupportActionBar().setTitle("Difficulty Up");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void startQuiz(int time, String diff) {
        Intent mcqIntent = new Intent(this, MCQActivity.class);
        mcqIntent.putExtra("title", diff);
        mcqIntent.putExtra("parent_title", "Difficulty Up");
        // Sent as a boolean here, so the receiving side must read it with getBooleanExtra.
        mcqIntent.putExtra("parentid", true);
        // harder levels leave less time per question
        mcqIntent.putExtra("time", 20 - time);
        startActivity(mcqIntent);
    }

    private void bindButtons() {
        findViewById(R.id.easy).setOnClickListener(this);
        findViewById(R.id.medium).setOnClickListener(this);
        findViewById(R.id.hard).setOnClickListener(this);
        findViewById(R.id.expert).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These defaults cover the easy button and any other view: offset 0 and the label EASY.
        int time = 0;
        String diff = "EASY";
        if (id == R.id.medium) {
            time = 5;
            diff = "MEDIUM";
        } else if (id == R.id.hard) {
            time = 10;
            diff = "HARD";
        } else if (id == R.id.expert) {
            time = 15;
            diff = "EXPERT";
        }
        startQuiz(time, diff);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty_test);

        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        bindButtons();
        setupActionBar();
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
