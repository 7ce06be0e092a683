/*
 * Stores each notes-content row of a fetched reply with insertNotesContent, in list order, and
 * returns true once all rows are inserted.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.NotesContent;

import retrofit2.Response;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves a notes-content response row by row. AppUtils runs this inside one database transaction.
 */
class SaveNotesContentTask implements Callable<Boolean> {

    final Response<List<NotesContent>> response;
    final NotesContentCallback callback;

    SaveNotesContentTask(NotesContentCallback callback, Response<List<NotesContent>> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Boolean call() throws Exception {
        // Relies on a non-null body, which NotesContentCallback checks before building this task.
        for (NotesContent row : response.body()) {
            NotesMcqApplication.getInstance()
                    .getDatabase().insertNotesContent(row);
        }
        return true;
    }
}
