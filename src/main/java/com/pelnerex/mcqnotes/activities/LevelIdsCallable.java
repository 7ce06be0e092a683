package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Loads the ids of the top-level MCQ categories, one per play level, into the activity's list.
 */
class LevelIdsCallable implements Callable {
    final PlayActivity.LoadLevelsTask task;

    LevelIdsCallable(PlayActivity.LoadLevelsTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // Parent id 0 selects the top level. The order of ids here is the order of the levels.
        this.task.activity.repository.loadMcqIds(this.task.activity.ids, 0);
        return null;
    }
}
