package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Completes the activity's result row with its counts and the finish time in milliseconds.
 */
class ResultUpdateCallable implements Callable {
    final ResultActivity.UpdateResultTask task;

    ResultUpdateCallable(ResultActivity.UpdateResultTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // The finish time is stored as text: the milliseconds since the epoch, written as a
        // decimal string.
        this.task.activity.repository.updateResult(this.task.activity.resultId, this.task.activity.correct, this.task.activity.wrong, this.task.activity.skip, String.valueOf(System.currentTimeMillis()));
        return null;
    }
}
