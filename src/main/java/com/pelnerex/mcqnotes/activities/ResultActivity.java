/*
 * Reads the quiz outcome from the launching intent and shows it. On first creation it starts a
 * background task that hands this activity's task to ResultUpdateCallable inside a repository
 * transaction. In play mode, the stored count of unlocked levels rises by one when correct answers
 * outnumber wrong ones. That happens on the main thread, without waiting for the task.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.pelnerex.mcqnotes.utils.AppUtils;

/**
 * Shows the score of a finished quiz and completes its stored result; a passed play level opens
 * the next one.
 */
public class ResultActivity extends BaseActivity {
    NotesDatabase repository;
    int resultId;
    int correct;
    int wrong;
    int skip;
    private String title;
    private String time;
    private boolean isPlay;

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, every count stays 0, isPlay stays false and the text fields stay null;
        // the repository is still fetched below.
        if (intent != null) {
            title = intent.getStringExtra("title");
            time = intent.getStringExtra("time");
            correct = intent.getIntExtra("correct", 0);
            wrong = intent.getIntExtra("wrong", 0);
            skip = intent.getIntExtra("skip", 0);
            isPlay = intent.getBooleanExtra("play", false);
            resultId = intent.getIntExtra("id", 0);
        }
        repository = NotesMcqApplication.getApplication().getDatabase();
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void bindViews() {
        ((TextView) findViewById(R.id.result_title)).setText(title);
        ((TextView) findViewById(R.id.result_time)).setText("Time: " + time);
        ((TextView) findViewById(R.id.result_correct)).setText("Correct: " + correct);
        ((TextView) findViewById(R.id.result_wrong)).setText("Wrong: " + wrong);
        ((TextView) findViewById(R.id.result_skip)).setText("Skipped: " + skip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        readIntentExtras();
        setupActionBar();
        // bindViews shows the fields that readIntentExtras sets, so the two must run in this
        // order.
        bindViews();
        // Only on the first creation, so a recreated screen does not unlock a second level.
        if (savedInstanceState == null) {
            new UpdateResultTask().execute();
            // Skipped answers do not count: correct 5, wrong 3, skip 10 passes; correct 4, wrong 4
            // does not.
            if (isPlay && correct > wrong) {
                AppPrefs.setUnlockedLevel(this, AppPrefs.getUnlockedLevel(this) + 1);
            }
        }
    }

    class UpdateResultTask extends AsyncTask<Void, Void, Void> {
        final ResultActivity activity = ResultActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; the callable is given this task, whose activity field
            // refers to this screen.
            repository.runInTransactionLogged(new ResultUpdateCallable(this));
            return null;
        }
    }
}
