/*
 * Shows notes one per page in a ViewPager, loaded through DescriptionLoadCallable in a background
 * transaction and then shown by rebuilding the pager. currentPosition is the state that ties the
 * parts together: onPageSelected moves it, and the favorite icon, the favorite toggle and each
 * pager rebuild all read it. The font, night-mode and favorite controls each change stored or
 * in-memory state and then rebuild the pager with a new ContentPagerAdapter, reselecting the
 * current page. Items whose model id is 1 cannot be favorited and are shown by the page after
 * them.
 */
package com.pelnerex.mcqnotes.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.ContentPagerAdapter;
import com.pelnerex.mcqnotes.beens.DesListData;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.pelnerex.mcqnotes.utils.AppUtils;

import java.util.ArrayList;

public class DescriptionActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private ContentPagerAdapter pagerAdapter;
    /**
     * Starts at 0, before any page exists.
     */
    int currentPosition;
    /**
     * Null until onCreateOptionsMenu runs; updateFavIcon does nothing until then.
     */
    private MenuItem favMenuItem;
    NotesDatabase repository;

    int parentId = 0;
    int itemId = 0;
    ArrayList<DesListData> items = new ArrayList<>();
    boolean isFavorite = false;
    /**
     * Passed to each new ContentPagerAdapter; set from AppPrefs in onCreate and flipped by the
     * mode button.
     */
    private boolean nightMode;

    private void updateFavIcon(boolean isFavorite) {
        if (favMenuItem != null) {
            favMenuItem.setIcon(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_not_favorite);
        }
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.desc_pager);

        viewPager.addOnPageChangeListener(this);

        findViewById(R.id.mode_icon).setOnClickListener(this);
        findViewById(R.id.font_increase).setOnClickListener(this);
        findViewById(R.id.font_decrease).setOnClickListener(this);
    }

    private void refreshPager() {
        try {
            // Rebuilds only when currentPosition indexes an item, so an empty list leaves the
            // pager as it is.
            if (items != null && items.size() > currentPosition) {
                // A fresh adapter is built on each call, and the current page is then selected
                // again below.
                pagerAdapter = new ContentPagerAdapter(this, items, nightMode);
                viewPager.setAdapter(pagerAdapter);
                // an item with model id 1 is shown by the page after it
                if (items.get(currentPosition).getModelId() != 1) {
                    viewPager.setCurrentItem(currentPosition);
                } else {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Description Activity");
    }

    /**
     * The displayed icon flips first, then the in-memory item, then the stored flag, which becomes
     * 1 when the item was not a favorite and 0 when it was. Only a loaded note page has a flag:
     * before the pages load, or on an ad page, nothing changes.
     */
    private void toggleFavorite() {
        if (items.size() <= currentPosition || items.get(currentPosition).getModelId() == 1) {
            return;
        }
        // Read before the flip; this local shadows the isFavorite field, which keeps the value
        // read from the intent.
        boolean isFavorite = items.get(currentPosition).isFav();
        updateFavIcon(!isFavorite);
        items.get(currentPosition).setFav(!isFavorite);

        // The pager is rebuilt before the database write below.
        refreshPager();

        NotesDatabase notesDatabase = NotesMcqApplication.getApplication().getDatabase();
        // The row is chosen by the id of the in-memory item at currentPosition.
        notesDatabase.setFavorite(items.get(currentPosition).getId(), isFavorite ? 0 : 1);
    }

    public void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt and getBoolean give 0 and false for keys that are absent.
            parentId = extras.getInt("parentid");
            itemId = extras.getInt("id");
            isFavorite = extras.getBoolean("is_fav");
        } else {
            // finish() only asks for the screen to close; onCreate still goes on with its
            // remaining setup.
            finish();
        }
        repository = NotesMcqApplication.getApplication().getDatabase();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Each page change moves currentPosition and redraws the favorite icon for that page's
        // item.
        updateFavIcon(items.get(position).isFav());
    }

    /**
     * Each font button shifts the stored size by 10; decreasing stops at 10, so the text stays
     * visible. Unknown views return before the pager is rebuilt.
     */
    @Override
    public void onClick(View view) {
        int fontSize;
        switch (view.getId()) {

            case R.id.font_decrease:
                fontSize = AppPrefs.getWebFont(this);
                // For example, 20 becomes 10, and 15 also becomes 10 rather than 5.
                fontSize = Math.max(fontSize - 10, 10);
                AppPrefs.setWebFont(this, fontSize);
                break;
            case R.id.font_increase:
                fontSize = AppPrefs.getWebFont(this);
                fontSize = fontSize + 10;
                AppPrefs.setWebFont(this, fontSize);
                break;
            case R.id.mode_icon:
                // The stored day-mode flag is inverted and written back, and that same value feeds
                // the rebuilt pager.
                nightMode = !AppPrefs.isDayMode(this);
                AppPrefs.setDayMode(this, nightMode);
                break;
            default:
                return;
        }
        refreshPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        readExtras();
        setupToolbar();

        // Read before the pager is set up, so the first build already uses it.
        nightMode = AppPrefs.isDayMode(this);
        setupViewPager();
        // The listeners are in place before loading starts; the pages appear only once
        // onPostExecute rebuilds the pager.
        new LoadDescriptionTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_description, menu);
        favMenuItem = menu.findItem(R.id.action_favorite);
        // The menu can be created before or after the load finishes; the icon is set here only if
        // items already exist, and otherwise onPostExecute sets it.
        if (items.size() > 0) {
            updateFavIcon(items.get(currentPosition).isFav());
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.action_rate) {
            AppUtils.rateApp(this, null);
        } else if (item.getItemId() == R.id.action_favorite) {
            toggleFavorite();
        }
        // After handling rate or favorite, the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    class LoadDescriptionTask extends AsyncTask<Void, Void, Void> {
        final DescriptionActivity activity = DescriptionActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {
            repository.runInTransactionLogged(new DescriptionLoadCallable(this));
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (items.size() > 0) {
                // currentPosition is still 0 here unless a page was already selected, so the first
                // item's flag normally sets the icon.
                boolean isFavorite = items.get(currentPosition).isFav();
                updateFavIcon(isFavorite);
                refreshPager();
            }
        }

    }
}
