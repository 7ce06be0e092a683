/*
 * Shows the child entries of the category given by the "id" extra. LoadCategoriesTask fills
 * `items` through CategoryLoadCallable in a logged transaction, then shows them in a TopicAdapter
 * list or shows an empty-state message. Taps reach onTopicClick. In select mode the tapped entry's
 * title and id go back to the caller as the result; otherwise CategoryToggleCallable runs with the
 * position. openCategory and openQuiz launch a nested list or a quiz for an entry.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

public class MCQCatActivity extends BaseActivity implements TopicAdapter.OnTopicClickListener {
    ArrayList<HomeListData> items = new ArrayList<>();
    private boolean selectMode;
    private int imageId;
    NotesDatabase repository;
    int categoryId;
    private String title;
    private String parentTitle;
    private MenuItem resultsMenuItem;
    private ProgressBar loadingBar;
    private TextView emptyView;
    /**
     * Only read by updateMenuVisibility, so setting it after loading has no effect until that runs
     * again.
     */
    boolean showResultsMenu;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryId = intent.getIntExtra("id", 0);
            imageId = intent.getIntExtra("imageid", 0);
            selectMode = intent.getBooleanExtra("select_cat", false);
            title = intent.getStringExtra("title");
            parentTitle = intent.getStringExtra("parent_title");
        }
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

    /**
     * The adapter is handed the same items list that the load task filled; the progress bar is
     * hidden once the list is attached.
     */
    private void setupRecyclerView() {
        RecyclerView listView = findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new TopicAdapter(this, items, this, imageId));
        loadingBar.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        loadingBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Reopens this same activity for the child, carrying imageId and parentTitle forward so nested
     * screens keep the root's image and action-bar title.
     */
    final void openCategory(int position) {
        HomeListData data = items.get(position);
        Intent intent = new Intent(MCQCatActivity.this, MCQCatActivity.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("imageid", imageId);
        intent.putExtra("parent_title", parentTitle);
        startActivity(intent);
    }

    /**
     * Passes the entry's parent id as "id", which MCQActivity reads as its quiz id, plus a filter
     * built from the entry's own id.
     */
    final void openQuiz(int position) {
        HomeListData data = items.get(position);
        Intent intent = new Intent(MCQCatActivity.this, MCQActivity.class);
        intent.putExtra("query", buildQuery(data.getId()));
        intent.putExtra("title", data.getTitle());
        intent.putExtra("parent_title", parentTitle);
        intent.putExtra("id", data.getParentId());
        startActivity(intent);
    }

    /**
     * Builds a column-equals filter, e.g. id 42 gives the mcq id column name followed by "=42".
     */
    private String buildQuery(int id) {
        return repository.mcqIdColumn + "=" + id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        AppUtils.setupAds(findViewById(R.id.ad_layout), this);
        readIntentExtras();
        setupActionBar();
        bindViews();
        new LoadCategoriesTask().execute();
    }

    /**
     * The results item starts hidden and shows only if the items are already loaded. onPostExecute
     * also calls updateMenuVisibility, so whichever of the two finishes last reveals it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common, menu);
        resultsMenuItem = menu.findItem(R.id.result);
        resultsMenuItem.setVisible(false);
        updateMenuVisibility();
        return true;
    }

    private void updateMenuVisibility() {
        // This only ever makes the item visible; nothing here hides it again.
        if (items.size() > 0 && resultsMenuItem != null && showResultsMenu) {
            resultsMenuItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.share) {
            AppUtils.shareApp(this, null);
        } else if (item.getItemId() == R.id.result) {
            openResultList();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openResultList() {
        Intent intent = new Intent(this, ResultListActivity.class);
        intent.putExtra("id", categoryId);
        startActivity(intent);
    }

    @Override
    public void onTopicClick(int position) {
        if (!selectMode) {
            // Outside select mode, the callable runs synchronously on the UI thread with the
            // tapped position.
            repository.runInTransactionLogged(new CategoryToggleCallable(this, position));
        } else {
            // picking a category for the caller: hand it back instead of opening it
            Intent intent = new Intent();
            intent.putExtra("title", items.get(position).getTitle());
            intent.putExtra("id", items.get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Loads off the UI thread; onPostExecute shows the list and the results item, or the empty
     * state when nothing was loaded.
     */
    class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        final MCQCatActivity activity = MCQCatActivity.this;
        @Override
        protected Void doInBackground(Void... params) {
            repository.runInTransactionLogged(new CategoryLoadCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (items.size() > 0) {
                updateMenuVisibility();
                setupRecyclerView();
            } else {
                showEmptyState();
            }
        }
    }
}
