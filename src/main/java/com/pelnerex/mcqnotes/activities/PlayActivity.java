package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.NumberGridAdapter;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.pelnerex.mcqnotes.utils.AppUtils;

import java.util.ArrayList;

/**
 * Grid of levels. Level i plays the questions of the i-th top-level category; a level opens once
 * the one before it is passed.
 */
public class PlayActivity extends BaseActivity implements NumberGridAdapter.OnNumberClickListener {
    /**
     * Index i holds the category id of level i. The list stays empty until LoadLevelsTask fills
     * it.
     */
    ArrayList<Integer> ids = new ArrayList<>();
    NotesDatabase repository;
    private NumberGridAdapter adapter;

    private void setupActionBar() {
        getSupportActionBar().setTitle("Play");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupGrid() {
        RecyclerView grid = findViewById(R.id.level_grid);
        // Three levels per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new NumberGridAdapter(this);
        grid.setAdapter(adapter);
    }

    /**
     * i is 0-based. With a stored unlocked level of 2, levels 0 to 2 (shown as 1 to 3) open, as
     * long as at least three categories loaded.
     */
    @Override
    public void onNumberClick(int i) {
        // A level past the last category has no quiz and answers as a locked one.
        if (i <= AppPrefs.getUnlockedLevel(this) && i < ids.size()) {
            Intent intent = new Intent(this, MCQActivity.class);
            intent.putExtra("play", true);
            // The quiz plays the questions whose category column equals this level's id.
            intent.putExtra("query", repository.mcqIdColumn + "=" + ids.get(i));
            intent.putExtra("title", "Level " + (i + 1));
            intent.putExtra("parent_title", "Play");
            startActivity(intent);
        } else {
            Toast.makeText(this, "Level locked", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        repository = NotesMcqApplication.getApplication().getDatabase();
        setupActionBar();
        setupGrid();
        // Until this task fills ids, every tap answers "Level locked", because i < ids.size()
        // fails.
        new LoadLevelsTask().execute();
    }

    /**
     * A passed level raises the stored count, so the grid is refreshed on every return here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already run, so the adapter exists.
        adapter.setUnlockedCount(AppPrefs.getUnlockedLevel(this));
        adapter.notifyDataSetChanged();
    }

    class LoadLevelsTask extends AsyncTask<Void, Void, Void> {
        /**
         * LevelIdsCallable reaches the activity's repository and ids through this field.
         */
        final PlayActivity activity = PlayActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            repository.runInTransactionLogged(new LevelIdsCallable(this));
            return null;
        }
    }
}
