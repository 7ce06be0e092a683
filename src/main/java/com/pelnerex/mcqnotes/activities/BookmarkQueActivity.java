/*
 * Lists the user's bookmarked questions and keeps that list in step with the database. Each
 * onResume starts a LoadBookmarksTask, which runs a query callable through the database's
 * runInTransactionLogged off the main thread and then, on the main thread, refills bookmarks and
 * either builds the list, notifies it or shows the empty view. A tap on an answer hands the row
 * index to a toggle callable and then drops that row locally. bookmarks is the list given to
 * McqAdapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.McqAdapter;
import com.pelnerex.mcqnotes.beens.MCQDataBean;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppUtils;

import java.util.ArrayList;

public class BookmarkQueActivity extends BaseActivity implements
        McqAdapter.OnAnswerClickListener {
    /**
     * Changed only on the main thread, in onPostExecute and onItemClick.
     */
    ArrayList<MCQDataBean> bookmarks = new ArrayList<>();
    NotesDatabase repository;
    private int parentId;
    private String title = "BookMarked Question";
    private ProgressBar progressBar;
    private TextView emptyView;
    private McqAdapter adapter;

    private void loadIntentData() {
        Intent extras = getIntent();
        if (extras != null) {
            // Falls back to 0 when the extra is missing.
            parentId = extras.getIntExtra("31", 0);
        }
        // Fetched whatever the intent holds, since both the loader and onItemClick need it.
        repository = NotesMcqApplication.getApplication().getDatabase();
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.empty_view);
    }

    private void setupRecyclerView() {
        // Hidden first, so a list that refills after being empty no longer shows the empty view.
        emptyView.setVisibility(View.GONE);
        // The layout manager and adapter are made once; later loads refill bookmarks in place and
        // only notify the adapter built on it.
        if (adapter == null) {
            RecyclerView recyclerView = findViewById(R.id.bookmark_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new McqAdapter(bookmarks, this, this);
            recyclerView.setAdapter(adapter);
            // On later loads the bar is already hidden, by this first build or by showEmptyState.
            progressBar.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int index) {
        // The callable gets the activity and the index before the row is removed below, so at this
        // point the index still matches bookmarks.
        repository.runInTransactionLogged(new BookmarkToggleCallable(this, index));

        // Later rows shift up by one; with three rows, tapping index 1 leaves two.
        bookmarks.remove(index);
        adapter.notifyDataSetChanged();
        // When the last bookmark goes, the empty view takes the list's place.
        if (bookmarks.size() < 1) {
            showEmptyState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_que);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        loadIntentData();
        setupActionBar();
        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads bookmarks off the main thread into the task's own list; the shared bookmarks list that
     * the adapter reads is refilled from it on the main thread in onPostExecute.
     */
    class LoadBookmarksTask extends AsyncTask<Void, Void, Void> {
        final BookmarkQueActivity activity = BookmarkQueActivity.this;
        final ArrayList<MCQDataBean> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            repository.runInTransactionLogged(new BookmarkQueryCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Cleared and refilled rather than replaced, so the list object handed to the adapter
            // stays the same.
            bookmarks.clear();
            bookmarks.addAll(loaded);
            if (bookmarks.size() > 0) {
                setupRecyclerView();
            } else {
                // With no rows, an existing adapter is notified so that stale rows vanish; on the
                // first load there is no adapter yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showEmptyState();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new task for each resume, since an AsyncTask can run only once; coming back from
        // another screen reloads the list.
        new LoadBookmarksTask().execute();
    }
}
