package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the activity's rows: every note with a favourite page in favourites mode, otherwise the
 * notes under the activity's id.
 */
class SubLoadCallable implements Callable {
    final SubActivity.LoadTopicsTask task;

    SubLoadCallable(SubActivity.LoadTopicsTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // In favourites mode imageId and id are not used.
        if (this.task.activity.isFavorite) {
            this.task.activity.repository.loadFavoriteHome(true, this.task.activity.items);
        } else {
            // Both branches fill the activity's items, which onPostExecute reads afterwards.
            this.task.activity.repository.loadNotesHome(true, this.task.activity.items, this.task.activity.imageId, this.task.activity.id);
        }
        return null;
    }
}
