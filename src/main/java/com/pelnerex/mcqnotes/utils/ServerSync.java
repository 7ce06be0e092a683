/*
 * Static entry points that start the four content fetches. Each asks the content API for one list
 * with the argument "31". It then enqueues the call asynchronously and passes the listener to the
 * matching callback class, which reports back later.
 */
package com.pelnerex.mcqnotes.utils;

import com.pelnerex.mcqnotes.NotesMcqApplication;

public class ServerSync {
    public static void loadNotesLists(SyncListener syncListener) {
        // enqueue returns at once; the listener fires only after the reply has been handled.
        NotesMcqApplication.getApplication().getContentApi().fetchNotesLists(
                "31").enqueue(new NotesListCallback(syncListener)
        );
    }

    public static void loadNotesContents(SyncListener syncListener) {
        NotesMcqApplication.getApplication().getContentApi().fetchNotesContents(
                "31").enqueue(new NotesContentCallback(syncListener)
        );
    }

    /**
     * requirement names the finished fetch: 1 notes list, 3 MCQ list, 4 either content fetch. success is
     * false on network failure or a null body.
     */
    public interface SyncListener {
        /**
         * success is also false when the background save yields a null result.
         */
        void onSyncFinished(boolean success, int requirement);
    }

    public static void loadMcqList(SyncListener syncListener) {
        NotesMcqApplication.getApplication().getContentApi().fetchMcqList(
                "31").enqueue(new McqListCallback(syncListener)
        );
    }

    public static void loadMcqContent(SyncListener syncListener) {
        NotesMcqApplication.getApplication().getContentApi().fetchMcqContent(
                "31").enqueue(new McqContentCallback(syncListener)
        );
    }
}
