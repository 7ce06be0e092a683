/*
 * Handles the reply of the notes-list fetch. A body is handed to SaveNotesListTask in the
 * background. A non-null save result sets the notes-list pref before the listener is told, so the
 * pref is already set when the listener runs. A null body or a failed call reports false without
 * saving. Every path reports requirement code 1.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.NotesList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class NotesListCallback implements Callback<List<NotesList>> {
    final ServerSync.SyncListener listener;

    NotesListCallback(ServerSync.SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<NotesList>> call, final Response<List<NotesList>> response) {
        if (null != response && null != response.body()) {
            NotesMcqApplication.getApplication().getUtils().runInBackground(new SaveNotesListTask(this, response), result -> {
                // Runs on the main looper after the background save returns. Only a save that
                // returned true sets the saved flag; a failed one (null) was rolled back.
                if (null != result) {
                    AppPrefs.setNotesList(NotesMcqApplication.getApplication(), true);
                }

                if (null != listener) {
                    listener.onSyncFinished(null != result,
                            1);
                }

            });
        } else {
            if (null != listener) {
                listener.onSyncFinished(false, 1);
            }
        }
    }

    @Override
    public void onFailure(Call<List<NotesList>> call, Throwable t) {
        if (null != listener) {
            listener.onSyncFinished(false, 1);
        }
    }
}
