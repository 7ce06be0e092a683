/*
 * Has the repository fill the task's loaded list with bookmarked questions, using a filter and a
 * sort order built from the repository's column names and value.
 */
package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the bookmarked questions, newest first, into the task's own list.
 */
class BookmarkQueryCallable implements Callable {
    final BookmarkQueActivity.LoadBookmarksTask task;

    BookmarkQueryCallable(BookmarkQueActivity.LoadBookmarksTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // Both clauses are plain text, built as column=value and column DESC.
        this.task.activity.repository.loadMcqQuestions(this.task.loaded,
                this.task.activity.repository.isBookmarkedColumn + "=" + this.task.activity.repository.bookmarkedValue,
                this.task.activity.repository.bookmarkTimeColumn + " DESC");
        return null;
    }
}
