package com.pelnerex.mcqnotes.utils;

import android.os.Handler;
import android.os.Looper;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.database.NotesDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppUtils2 {

    /**
     * A cached pool reuses an idle thread or starts a new one, so tasks may run concurrently.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private NotesDatabase cache;
    final Handler handler = new Handler(Looper.getMainLooper());

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    /**
     * The listener always runs on the main looper. A null result means either failure or a task
     * that returned null.
     */
    public <R> void runInBackground(final Callable<R> task, final ResultCallback<R> listener) {
        executor.execute(() -> {
            try {
                // The database is fetched lazily on a pool thread and reused afterward.
                if (null == cache) {
                    cache = NotesMcqApplication.getInstance().getAppComponent();
                }

                if (null != cache) {
                    // The task and the posting of its result run inside one database transaction.
                    cache.runInTransaction(new AsyncResultTask(AppUtils2.this, task, listener));
                } else {
                    handler.post(() -> listener.onResult(null));
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(() -> listener.onResult(null));
            }
        });
    }
}
