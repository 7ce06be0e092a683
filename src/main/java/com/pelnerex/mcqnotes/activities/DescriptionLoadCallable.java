package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the pages into the activity's list and starts it at the page of the chosen note.
 */
class DescriptionLoadCallable implements Callable {
    final DescriptionActivity.LoadDescriptionTask task;

    DescriptionLoadCallable(DescriptionActivity.LoadDescriptionTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // The return value is the index in items where the pages start, stored as currentPosition.
        this.task.activity.currentPosition = this.task.activity.repository.loadContentList(true, this.task.activity.items, this.task.activity.parentId, this.task.activity.itemId, this.task.activity.isFavorite);
        return null;
    }
}
