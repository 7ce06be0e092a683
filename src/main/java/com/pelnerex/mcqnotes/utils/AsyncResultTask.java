package com.pelnerex.mcqnotes.utils;

import java.util.concurrent.Callable;

class AsyncResultTask implements Callable<Void> {
    final Callable task;
    final AppUtils2.ResultCallback listener;
    final AppUtils2 owner;

    AsyncResultTask(AppUtils2 owner, Callable task, AppUtils2.ResultCallback listener) {
        this.owner = owner;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // If the task throws, null is posted here: the transaction swallows the exception, so it
        // never reaches runInBackground's catch.
        final Object result;
        try {
            result = task.call();
        } catch (Exception e) {
            owner.handler.post(() -> listener.onResult(null));
            throw e;
        }

        // Hands the result to the main thread.
        owner.handler.post(() -> listener.onResult(result));

        return null;
    }
}
