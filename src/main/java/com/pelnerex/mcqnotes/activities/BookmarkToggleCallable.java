package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Clears the stored bookmark of the question at index in the activity's bookmarks list.
 */
class BookmarkToggleCallable implements Callable {
    final BookmarkQueActivity activity;
    final int index;

    BookmarkToggleCallable(BookmarkQueActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        // index must be valid in bookmarks when this runs. Only the stored flag changes here, and
        // the list keeps the entry.
        this.activity.repository.setBookmarked(this.activity.bookmarks.get(index).getId(), false);
        return null;
    }
}
