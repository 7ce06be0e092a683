/*
 * Reads the category id from the intent, then on each resume loads that category's results in the
 * background and swaps them into the list the adapter shows. A row tap does one of three things,
 * chosen by the adapter's two flags: it shares the score, reopens the quiz with the saved query,
 * or deletes the result and drops the row.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.ResultAdapter;
import com.pelnerex.mcqnotes.beens.ResultData;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppUtils;

import java.util.ArrayList;

/**
 * Stored results of one category: share a score, retake a quiz, or tap a row to delete it.
 */
public class ResultListActivity extends BaseActivity implements ResultAdapter.OnResultClickListener {
    /**
     * The adapter holds this same list, so it is only refilled in place, never replaced.
     */
    ArrayList<ResultData> results = new ArrayList<>();
    NotesDatabase repository;
    int categoryId;
    private ResultAdapter adapter;

    private void setupActionBar() {
        getSupportActionBar().setTitle("Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupRecyclerView() {
        RecyclerView listView = findViewById(R.id.result_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter(results, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResultClick(int pos, boolean isCard, boolean isShare) {
        ResultData result = results.get(pos);
        if (isShare) {
            // The total counts all answered and skipped questions: 7 correct, 2 wrong and 1
            // skipped share as 7/10.
            AppUtils.shareApp(this, "My score in " + result.getTitle() + ": " + result.getCorrect() + "/"
                    + (result.getCorrect() + result.getWrong() + result.getSkip()));
        } else if (!isCard) {
            Intent intent = new Intent(this, MCQActivity.class);
            intent.putExtra("query", result.getQuery());
            intent.putExtra("title", result.getTitle());
            // The result's title serves as both the quiz title and its parent title.
            intent.putExtra("parent_title", result.getTitle());
            intent.putExtra("id", result.getCatId());
            startActivity(intent);
        } else {
            // The delete runs on the main thread and finishes before the row leaves the list. It
            // goes by the result's stored id, while the removal goes by position.
            repository.runInTransactionLogged(new ResultDeleteCallable(this, result.getId()));
            results.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_list);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        // A missing extra gives category 0.
        categoryId = getIntent().getIntExtra("id", 0);
        repository = NotesMcqApplication.getApplication().getDatabase();
        setupActionBar();
        setupRecyclerView();
    }

    /**
     * Reloads on every resume, so a retaken quiz shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new LoadResultsTask().execute();
    }

    /**
     * Loads into the task's own list; the list that the adapter reads is refilled on the main thread.
     */
    class LoadResultsTask extends AsyncTask<Void, Void, Void> {
        final ResultListActivity activity = ResultListActivity.this;
        final ArrayList<ResultData> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            repository.runInTransactionLogged(new ResultLoadCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing and then adding keeps the adapter's list object and replaces its whole
            // content with the fresh load.
            results.clear();
            results.addAll(loaded);
            adapter.notifyDataSetChanged();
        }
    }
}
