/*
 * Stores each notes-list row of a fetched reply with insertNotes, in list order, and returns true
 * after the last insert.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.NotesList;

import retrofit2.Response;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves a notes-list response row by row. AppUtils runs this inside one database transaction.
 */
class SaveNotesListTask implements Callable<Boolean> {

    final Response<List<NotesList>> response;
    final NotesListCallback callback;

    SaveNotesListTask(NotesListCallback callback, Response<List<NotesList>> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Boolean call() throws Exception {
        // If any insert throws, the exception leaves call() and true is never returned.
        for (NotesList row : response.body()) {
            NotesMcqApplication.getInstance()
                    .getDatabase().insertNotes(row);
        }
        return true;
    }
}
