/*
 * Offers three buttons that each launch MCQActivity as a random quiz, with a question count and a
 * time limit worked out from that count. onCreate inflates the layout, adds the banner ad, makes
 * this activity the click listener of all three buttons and sets up the action bar. onClick maps
 * the tapped button's id to a count, and startQuiz then builds the intent extras for it.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.utils.AppUtils;

/**
 * Starts a random quiz of 10, 20 or 30 questions with half a minute a question.
 */
public class SpeedTestActivity extends BaseActivity implements View.OnClickListener {

    private void setupActionBar() {
        getSupportActionBar().setTitle("Speed Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void startQuiz(int count) {
        Intent mcqIntent = new Intent(this, MCQActivity.class);
        mcqIntent.putExtra("title", count + " Questions");
        mcqIntent.putExtra("parent_title", "Speed Test");
        // parentid true marks a random quiz, which reads que_count and time (minutes)
        mcqIntent.putExtra("parentid", true);
        mcqIntent.putExtra("que_count", count);
        // Integer division gives the minutes. 10 questions give 5, 20 give 10 and 30 give 15, and
        // an odd count would round down.
        mcqIntent.putExtra("time", count / 2);
        startActivity(mcqIntent);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the three buttons matches no branch and starts nothing.
        int id = view.getId();
        if (id == R.id.ten) {
            startQuiz(10);
        } else if (id == R.id.twenty) {
            startQuiz(20);
        } else if (id == R.id.thirty) {
            startQuiz(30);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        findViewById(R.id.ten).setOnClickListener(this);
        findViewById(R.id.twenty).setOnClickListener(this);
        findViewById(R.id.thirty).setOnClickListener(this);
        setupActionBar();
    }
}
