/*
 * Inserts each MCQ-content row of a fetched reply into the app database, one insertMcqContent call
 * per row, and returns true after the last row.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.MCQContentServer;

import retrofit2.Response;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves an MCQ-content response row by row. AppUtils runs this inside one single database
 * transaction.
 */
class SaveMcqContentTask implements Callable<Boolean> {

    final Response<List<MCQContentServer>> response;
    final McqContentCallback callback;

    SaveMcqContentTask(McqContentCallback callback, Response<List<MCQContentServer>> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Boolean call() throws Exception {
        // body() must be non-null; McqContentCallback only builds this task after checking that. A
        // throwing insert ends the loop before true is returned.
        for (MCQContentServer row : response.body()) {
            NotesMcqApplication.getInstance()
                    .getDatabase().insertMcqContent(row);
        }
        return true;
    }
}
