package com.pelnerex.mcqnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.activities.IssueActivity;
import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.activities.SubActivity;
import com.pelnerex.mcqnotes.beens.NotesList;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** First-run download through ServerSync: dialogs, issue screen, flags and the retry from a home row. */
public class SyncTest extends AppTestCase {
    /**
     * Synchronized because the server's handler thread appends paths while the test thread reads
     * the size.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Count of 1: a single countDown frees every held request, including any that arrive later;
     * without it each request waits the full 10 s before being answered.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /** On the app's port: counts calls, holds them until release, answers failingBody (500 when null) on failingPath and [] elsewhere. */
    private void startTestServer(String failingPath, String failingBody) throws Exception {
        // Binds the port the app calls, taking the place of the shared server for this test;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            try {
                // The await result is ignored, so after 10 s an unreleased request is answered
                // anyway.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Only the path is compared; with failingPath null no path matches and every answer is
            // [].
            boolean fail = exchange.getRequestURI().getPath().equals(failingPath);
            String body = fail ? failingBody : "[]";
            // Length -1 means no body is sent; body.length() matches the byte count because the
            // bodies used here are ASCII.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length());
            if (body != null) {
                exchange.getResponseBody().write(body.getBytes());
            }
            exchange.close();
        });
        server.start();
    }

    /** Title of the latest dialog; null when it is no longer showing, unless includeDismissed. */
    private static String dialogTitle(boolean includeDismissed) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // includeDismissed lets a test read a dialog that already closed, such as the downloading
        // dialog after the download ended.
        return dialog == null || !(includeDismissed || dialog.isShowing()) ? null
                : ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private static long rows(String table) {
        // Counts through the app's own database object, so only committed rows are seen.
        return DatabaseUtils.queryNumEntries(NotesMcqApplication.getApplication().getDatabase().getReadableDatabase(), table);
    }

    private static void goOffline() {
        // A null active network makes the app's connectivity check see no connection.
        shadowOf((ConnectivityManager) NotesMcqApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void clickHomeRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.home_list);
        // A manual measure and a 1000x5000 layout make the list create view holders; without a
        // layout findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartFillsEachTableAndASecondStartFetchesNothing() throws Exception {
        // The expected counts 2, 4, 5 and 15 are the sizes of the data the shared server serves.
        MainActivity main = startAndDownload().get();
        assertEquals("WE ARE DOWNLOADING", dialogTitle(true));
        assertNull(dialogTitle(false));
        assertEquals(2, rows("notes"));
        assertEquals(4, rows("notes_content"));
        assertEquals(5, rows("mcq"));
        assertEquals(15, rows("mcq_list"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no server, any request from the second start would fail and open the issue screen,
        // so no dialog and no started activity show that nothing was fetched.
        server.stop(0);
        server = null;
        MainActivity second = startMain();
        idle();
        assertNull(dialogTitle(false));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void serverDownOpensTheIssueScreenAndSetsNoFlag() throws Exception {
        MainActivity main = startMain();
        // No server is running, so the first request fails and the app starts IssueActivity with
        // error type 3.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent issue = shadowOf(main).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals(3, issue.getIntExtra("type_of_error", 0));
        assertFalse(AppPrefs.isNotesList(main) || AppPrefs.isNotesContent(main)
                || AppPrefs.isMcqList(main) || AppPrefs.isMcqContent(main));
        assertNull(dialogTitle(false));
    }

    @Test
    public void anHttpErrorLeavesOnlyItsFlagUnsetAndTheNextStartFetchesOnlyThatPart() throws Exception {
        // Only the MCQ content request gets a 500; the other three get [] and succeed. The latch
        // opens at once, so no request is held.
        startTestServer("/api/mcq/content", null);
        release.countDown();
        MainActivity main = startMain();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("type_of_error", 0));
        assertTrue(AppPrefs.isNotesList(main) && AppPrefs.isNotesContent(main) && AppPrefs.isMcqList(main));
        assertFalse(AppPrefs.isMcqContent(main));

        server.stop(0);
        startServer();
        startMain();
        // The full server is back, yet notes stays at 0 because its flag was already set and it is
        // not fetched again, while mcq_list now has its 15 rows.
        waitFor(AppTestCase::downloaded);
        assertEquals(0, rows("notes"));
        assertEquals(15, rows("mcq_list"));
    }

    @Test
    public void aSaveThatFailsPartwayStoresNothingAndSetsNoFlag() throws Exception {
        // Two entries with the same id make the notes save fail after its first row; 0 rows
        // afterwards shows that row did not survive.
        startTestServer("/api/notes/list", "[{\"id\":1},{\"id\":1}]");
        release.countDown();
        MainActivity main = startMain();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("type_of_error", 0));
        assertFalse(AppPrefs.isNotesList(main));
        assertTrue(AppPrefs.isMcqList(main));
        assertEquals(0, rows("notes"));

        // a screen's transaction is rolled back the same way
        NotesDatabase db = NotesMcqApplication.getApplication().getDatabase();
        // The exception is thrown inside the same transaction and does not escape the call, as the
        // next assertion still runs; the inserted row must not remain.
        db.runInTransactionLogged(() -> {
            db.insertNotes(new NotesList());
            throw new IllegalStateException();
        });
        assertEquals(0, rows("notes"));
    }

    @Test
    public void offlineStartShowsTheNoInternetDialog() {
        // Set before the activity starts so the very first connectivity check already sees no
        // network.
        goOffline();
        MainActivity main = startMain();
        idle();
        assertEquals("NO INTERNET CONNECTION", dialogTitle(false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeRowRetriesItsMissingPartsOnlineAndSaysSoOffline() throws Exception {
        // No server yet, so the start fails; taking the IssueActivity intent here empties the
        // queue for later checks.
        MainActivity main = startMain();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        shadowOf(main).getNextStartedActivity();
        startServer();
        // Kept so the test can show the row tap opens a new downloading dialog rather than reusing
        // the failed start's one.
        Dialog failedStartDialog = ShadowDialog.getLatestDialog();
        clickHomeRow(main, 0);
        assertNotSame(failedStartDialog, ShadowDialog.getLatestDialog());
        assertEquals("WE ARE DOWNLOADING", dialogTitle(true));
        // Row 0 fetches only the notes parts; the MCQ list flag stays unset.
        waitFor(() -> AppPrefs.isNotesList(main) && AppPrefs.isNotesContent(main));
        assertFalse(AppPrefs.isMcqList(main));
        assertEquals(4, rows("notes_content"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // With its notes present, row 0 now opens SubActivity instead of downloading.
        clickHomeRow(main, 0);
        assertEquals(SubActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        goOffline();
        // Row 1's parts are still missing; offline, the tap shows a toast and starts nothing.
        clickHomeRow(main, 1);
        assertEquals("Internet is not working...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tapsDuringTheDownloadFetchNoPartTwice() throws Exception {
        // No path fails, but nothing is answered until release, so the whole download is still in
        // flight during the six taps.
        startTestServer(null, null);
        MainActivity main = startMain();
        for (int i = 0; i < 6; i++) {
            clickHomeRow(main, i);
        }
        release.countDown();
        waitFor(AppTestCase::downloaded);
        // Four requests, one per part, so neither the start nor the six taps fetched any part
        // twice.
        assertEquals(4, requests.size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
