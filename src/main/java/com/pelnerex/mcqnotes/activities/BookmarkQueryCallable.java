package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Refills the activity's bookmarks list in place with the bookmarked questions, newest first.
 */
class BookmarkQueryCallable implements Callable {
    final BookmarkQueActivity.LoadBookmarksTask task;

    BookmarkQueryCallable(BookmarkQueActivity.LoadBookmarksTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // loadMcqQuestions only appends, so the list is cleared first.
        this.task.activity.bookmarks.clear();
        this.task.activity.repository.loadMcqQuestions(this.task.activity.bookmarks,
                this.task.activity.repository.isBookmarkedColumn + "=" + this.task.activity.repository.bookmarkedValue,
                this.task.activity.repository.bookmarkTimeColumn + " DESC");
        return null;
    }
}
