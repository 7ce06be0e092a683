/*
 * Reads the parent id, image id, title and favourites flag from the launching intent. It then
 * loads rows on an AsyncTask, whose callable fills the shared items list inside a logged database
 * transaction off the main thread. On the main thread, onPostExecute shows the list when any row
 * was loaded and the empty-state text otherwise. A tap sends the parent id, the tapped row's id
 * and the favourites flag on to DescriptionActivity.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.TopicAdapter;
import com.pelnerex.mcqnotes.beens.HomeListData;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppUtils;

import java.util.ArrayList;

/**
 * Lists the notes under one parent, or every note with a favourite page, and opens the pages of
 * the tapped note.
 */
public class SubActivity extends BaseActivity implements TopicAdapter.OnTopicClickListener {
    /**
     * Filled by SubLoadCallable on the background thread, and read on the main thread only once
     * onPostExecute runs.
     */
    ArrayList<HomeListData> items = new ArrayList<>();
    NotesDatabase repository;
    int imageId;
    int id;
    boolean isFavorite;
    private String title;
    private ProgressBar loadingBar;
    private TextView emptyView;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0 and false, so a missing id sends 0 as the parent to
            // the notes query.
            imageId = intent.getIntExtra("imageid", 0);
            id = intent.getIntExtra("id", 0);
            title = intent.getStringExtra("title");
            isFavorite = intent.getBooleanExtra("is_fav", false);
        }
        // Set whether or not there is an intent, and before onCreate starts the load task that
        // uses it.
        repository = NotesMcqApplication.getApplication().getDatabase();
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void bindViews() {
        loadingBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyStateTextview);
    }

    private void setupRecyclerView() {
        RecyclerView listView = findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached only after loading, so it is built over the filled list. The
        // progress bar is hidden here, as it is in showEmptyState.
        listView.setAdapter(new TopicAdapter(this, items, this, R.drawable.code0));
        loadingBar.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        loadingBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopicClick(int position) {
        Intent intent = new Intent(this, DescriptionActivity.class);
        intent.putExtra("parentid", id);
        // The position indexes items, so adapter positions must follow this list's order.
        intent.putExtra("id", items.get(position).getId());
        intent.putExtra("is_fav", isFavorite);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        readIntentExtras();
        setupActionBar();
        // Must run before the task starts, because onPostExecute uses loadingBar and emptyView.
        bindViews();
        new LoadTopicsTask().execute();
    }

    class LoadTopicsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives SubLoadCallable a path from the task to the outer activity's fields.
         */
        final SubActivity activity = SubActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            repository.runInTransactionLogged(new SubLoadCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty list, meaning no notes under this parent or no favourites, shows the
            // empty-state text instead of the list.
            if (items.size() > 0) {
                setupRecyclerView();
            } else {
                showEmptyState();
            }
        }
    }
}
