/*
 * Deletes the stored result whose id it was given and returns null; ResultListActivity runs it
 * through the repository's transaction runner.
 */
package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Deletes one stored result.
 */
class ResultDeleteCallable implements Callable {
    final ResultListActivity activity;
    final int id;

    ResultDeleteCallable(ResultListActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        this.activity.repository.deleteResult(id);
        return null;
    }
}
