/*
 * Writes every MCQ-list row of a fetched reply to the app database through insertMcq, in list
 * order, then returns true.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.McqListServer;

import retrofit2.Response;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves an MCQ-list response row by row. AppUtils runs this inside one database transaction.
 */
class SaveMcqListTask implements Callable<Boolean> {

    final Response<List<McqListServer>> response;
    final McqListCallback callback;

    SaveMcqListTask(McqListCallback callback, Response<List<McqListServer>> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Boolean call() throws Exception {
        for (McqListServer row : response.body()) {
            NotesMcqApplication.getInstance()
                    .getDatabase().insertMcq(row);
        }
        // An empty list skips the loop and still returns true, so zero rows counts as a successful
        // save.
        return true;
    }
}
