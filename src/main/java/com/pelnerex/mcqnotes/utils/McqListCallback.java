/*
 * Handles the reply of the MCQ-list fetch. A reply with a body goes to SaveMcqListTask in the
 * background. A non-null save result then sets the MCQ-list pref, and the listener is told whether
 * the result was non-null. A null response or body, or a failed call, reports false without
 * saving. All paths use requirement code 3.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.McqListServer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

final class McqListCallback implements Callback<List<McqListServer>> {
    final ServerSync.SyncListener listener;

    McqListCallback(ServerSync.SyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<McqListServer>> call, final Response<List<McqListServer>> response) {
        if (null != response && null != response.body()) {
            NotesMcqApplication.getApplication().getUtils().runInBackground(new SaveMcqListTask(this, response), result -> {
                // Runs on the main looper after the background save returns. Only a save that
                // returned true sets the saved flag; a failed one (null) was rolled back.
                if (null != result) {
                    AppPrefs.setMcqList(NotesMcqApplication.getApplication(), true);
                }

                if (null != listener) {
                    listener.onSyncFinished(null != result,
                            3);
                }

            });
        } else {
            if (null != listener) {
                listener.onSyncFinished(false, 3);
            }
        }
    }

    @Override
    public void onFailure(Call<List<McqListServer>> call, Throwable t) {
        // This covers network and conversion errors; the Throwable is dropped, so the listener
        // only ever sees false here.
        if (null != listener) {
            listener.onSyncFinished(false, 3);
        }
    }
}
