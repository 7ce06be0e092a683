package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the results of the activity's category into the task's list, newest first.
 */
class ResultLoadCallable implements Callable {
    final ResultListActivity.LoadResultsTask task;

    ResultLoadCallable(ResultListActivity.LoadResultsTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // Only the task's own list is filled here, on the task's background thread. The adapter's
        // list is left alone.
        this.task.activity.repository.loadResults(this.task.loaded, this.task.activity.categoryId);
        return null;
    }
}
