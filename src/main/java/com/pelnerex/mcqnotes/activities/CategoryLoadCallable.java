package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the child topics of the activity's category and whether it has stored results.
 */
class CategoryLoadCallable implements Callable {
    final MCQCatActivity.LoadCategoriesTask task;

    CategoryLoadCallable(MCQCatActivity.LoadCategoriesTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // Fills items with the child topics of categoryId.
        this.task.activity.repository.loadMcqHome(true, this.task.activity.items, this.task.activity.categoryId);
        // Computed in the same transaction as the list, so the menu flag matches the loaded
        // topics.
        this.task.activity.showResultsMenu = this.task.activity.repository.hasResults(this.task.activity.categoryId);
        return null;
    }
}
