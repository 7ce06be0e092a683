package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.adapters.HomeListAdapter;
import com.pelnerex.mcqnotes.beens.HomeListData;
import com.pelnerex.mcqnotes.dialogs.ErrorDialogFragment;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.pelnerex.mcqnotes.utils.AppUtils;
import com.pelnerex.mcqnotes.utils.NetworkChecker;
import com.pelnerex.mcqnotes.utils.ServerSync;

import java.util.ArrayList;

/**
 * Home screen with the six sections. On start it downloads whatever part of the content has not
 * been stored yet.
 */
public class MainActivity extends BaseActivity implements ServerSync.SyncListener {
    /**
     * True while an ErrorDialogFragment is up, so a second one is not stacked on it;
     * ErrorDialogFragment clears it in onDestroyView.
     */
    public static boolean dialogShown = false;
    private ArrayList<HomeListData> rows = new ArrayList<>();
    private ErrorDialogFragment errorDialog;
    /**
     * Fetches started and not yet reported. The callbacks report 4 for both content fetches, so
     * finished fetches are counted rather than matched by code.
     */
    private int pendingFetches = 0;
    // parts (1..4) already requested in the current round, so a tap does not fetch a part twice
    private boolean[] requested = new boolean[5];
    private boolean fetchFailed = false;

    private void setupHomeList() {
        // A row's index in this array is passed as its second argument, so reordering the titles
        // changes the index each row carries.
        String[] titles = {"Notes", "MCQ", "Speed Test", "Difficulty Up", "Daily Test", "Play"};
        for (int i = 0; i < titles.length; i++) {
            rows.add(new HomeListData(0, i, titles[i], 0));
        }
        RecyclerView homeList = findViewById(R.id.home_list);
        homeList.setLayoutManager(new LinearLayoutManager(this));
        homeList.setAdapter(new HomeListAdapter(this, rows, R.layout.item_home));
    }

    /**
     * Only one dialog can be up at a time. While dialogShown is true, later calls do nothing, so
     * the offline dialog (1) and the download dialog (2) never stack.
     */
    private void showErrorDialog(int type) {
        if (!dialogShown) {
            dialogShown = true;
            errorDialog = new ErrorDialogFragment();
            Bundle args = new Bundle();
            args.putInt("type_of_error", type);
            errorDialog.setArguments(args);
            errorDialog.show(getSupportFragmentManager(), "error_dialog");
        }
    }

    /**
     * Only parts not yet stored are fetched. When offline, the offline dialog is shown and nothing
     * is fetched.
     */
    private void checkRequirements() {
        if (AppPrefs.isNotesList(this) && AppPrefs.isNotesContent(this)
                && AppPrefs.isMcqList(this) && AppPrefs.isMcqContent(this)) {
            return;
        }
        if (!NetworkChecker.getInstance(this).isOnline()) {
            showErrorDialog(1);
            return;
        }
        if (!AppPrefs.isNotesList(this)) {
            retryRequirement(1);
        }
        if (!AppPrefs.isNotesContent(this)) {
            retryRequirement(2);
        }
        if (!AppPrefs.isMcqList(this)) {
            retryRequirement(3);
        }
        if (!AppPrefs.isMcqContent(this)) {
            retryRequirement(4);
        }
    }

    /**
     * Fetches one part again: 1 notes list, 2 notes content, 3 MCQ list, 4 MCQ content.
     */
    public void retryRequirement(int which) {
        // which must be 1 to 4. A part already requested in this round is not fetched again until
        // every pending fetch has reported.
        if (requested[which]) {
            return;
        }
        requested[which] = true;
        // Counted before the fetch starts, so a fetch that reports straight away cannot take the
        // count below zero.
        pendingFetches++;
        showErrorDialog(2);
        if (which == 1) {
            ServerSync.loadNotesLists(this);
        } else if (which == 2) {
            ServerSync.loadNotesContents(this);
        } else if (which == 3) {
            ServerSync.loadMcqList(this);
        } else if (which == 4) {
            ServerSync.loadMcqContent(this);
        }
    }

    /**
     * Once every started fetch has reported, the download dialog goes away and a failure sends the
     * user to the issue screen.
     */
    @Override
    public void onSyncFinished(boolean success, int requirement) {
        // Example: with three parts missing, the count starts at 3 and the dialog stays until the
        // third report. One failure among them is enough to open the issue screen.
        pendingFetches--;
        if (!success) {
            fetchFailed = true;
        }
        if (pendingFetches == 0) {
            // A fresh array lets a later round fetch the same parts again.
            requested = new boolean[5];
            if (errorDialog != null) {
                // This dismissal does not throw if the activity's state has already been saved,
                // which a late callback can hit.
                errorDialog.dismissAllowingStateLoss();
                errorDialog = null;
            }
            if (fetchFailed) {
                // Cleared so the next round starts without the old failure.
                fetchFailed = false;
                Intent intent = new Intent(this, IssueActivity.class);
                intent.putExtra("type_of_error", 3);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.showBannerAd(findViewById(R.id.banner), this);
        setupHomeList();
        checkRequirements();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmarks) {
            startActivity(new Intent(this, BookmarkQueActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_favorites) {
            Intent intent = new Intent(this, SubActivity.class);
            intent.putExtra("title", "Favourites");
            intent.putExtra("is_fav", true);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            AppUtils.shareApp(this, null);
        } else if (item.getItemId() == R.id.action_rate) {
            AppUtils.rateApp(this, null);
        }
        return super.onOptionsItemSelected(item);
    }
}
