/*
 * Runs a wrapped task in call() and hands its result to a ResultCallback by posting to the owner's
 * handler.
 */
package com.pelnerex.mcqnotes.utils;

import java.util.concurrent.Callable;

class AsyncResultTask implements Callable<Void> {
    final Callable task;
    final AppUtils.ResultCallback listener;
    final AppUtils owner;

    AsyncResultTask(AppUtils owner, Callable task, AppUtils.ResultCallback listener) {
        this.owner = owner;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // If the task throws, call() exits here and nothing is posted, so the listener is never
        // told.
        final Object result = task.call();

        owner.handler.post(() -> listener.onResult(result));

        return null;
    }
}
