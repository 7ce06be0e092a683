/*
 * Handles the reply of the MCQ-content fetch. A reply with a body is saved through
 * SaveMcqContentTask in the background. When the save result arrives, a non-null result sets the
 * MCQ-content pref and the listener hears success. A missing body or a failed call skips saving
 * and reports failure. Every path reports requirement code 4.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.MCQContentServer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class McqContentCallback implements Callback<List<MCQContentServer>> {
    final ServerSync.SyncListener listener;

    McqContentCallback(ServerSync.SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<MCQContentServer>> call, final Response<List<MCQContentServer>> response) {
        // Retrofit leaves body() null for non-2xx replies, so HTTP errors take the else branch
        // too.
        if (null != response && null != response.body()) {
            NotesMcqApplication.getApplication().getUtils().runInBackground(new SaveMcqContentTask(this, response), result -> {
                // Runs on the main looper after the background save returns. Only a save that
                // returned true sets the saved flag; a failed one (null) was rolled back.
                if (null != result) {
                    AppPrefs.setMcqContent(NotesMcqApplication.getApplication(), true);
                }

                if (null != listener) {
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
    public void onFailure(Call<List<MCQContentServer>> call, Throwable t) {
        if (null != listener) {
            listener.onSyncFinished(false, 4);
        }
    }
}
