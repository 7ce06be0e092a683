/*
 * Handles the reply of the notes-content fetch. A reply with a body is saved by
 * SaveNotesContentTask in the background. A non-null save result sets the notes-content pref, and
 * the listener is told the outcome. A null body or a failed call reports false at once without
 * saving. Requirement code 4 is used throughout.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.NotesContent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class NotesContentCallback implements Callback<List<NotesContent>> {
    final ServerSync.SyncListener listener;

    NotesContentCallback(ServerSync.SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<NotesContent>> call, final Response<List<NotesContent>> response) {
        if (null != response && null != response.body()) {
            NotesMcqApplication.getApplication().getUtils().runInBackground(new SaveNotesContentTask(this, response), result -> {
                // Runs on the main looper after the background save returns. Only a save that
                // returned true sets the saved flag; a failed one (null) was rolled back.
                if (null != result) {
                    AppPrefs.setNotesContent(NotesMcqApplication.getApplication(), true);
                }

                if (null != listener) {
                    // McqContentCallback also reports code 4, so a listener cannot tell the two
                    // content fetches apart by code alone.
                    listener.onSyncFinished(null != result,
                            4);
                }

            });
        } else {
            if (null != listener) {
                listener.onSyncFinished(false, 4);
            }
        }
    }

    @Override
    public void onFailure(Call<List<NotesContent>> call, Throwable t) {
        if (null != listener) {
            listener.onSyncFinished(false, 4);
        }
    }
}
