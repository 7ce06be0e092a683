package com.pelnerex.mcqnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Base of the Robolectric tests: the real NotesMcqApplication from the manifest, the content stand-in on the
 * port that the app's setting names, and a reset of the process-wide singletons that a real process would
 * not outlive between two tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected HttpServer server;

    protected void startServer() throws Exception {
        server = ContentServer.start(8089, Paths.get("stubs/data"));
    }

    /** Runs what the main looper has, until the condition holds (background threads do the rest). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s. Each pass runs the main looper so results posted by background
        // threads arrive, then sleeps 20 ms to let those threads work.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // One last idle and check, so a condition met on the final pass still passes.
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static NotesDatabase db() {
        return NotesMcqApplication.getApplication().getDatabase();
    }

    /** Starts the activity that from started last, after checking that it is of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<? extends T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity is checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static boolean downloaded() {
        NotesMcqApplication app = NotesMcqApplication.getApplication();
        return AppPrefs.isNotesList(app) && AppPrefs.isNotesContent(app)
                && AppPrefs.isMcqList(app) && AppPrefs.isMcqContent(app);
    }

    /** First start of the app against the stand-in: MainActivity downloads everything into the database. */
    protected ActivityController<MainActivity> startAndDownload() throws Exception {
        startServer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(AppTestCase::downloaded);
        return main;
    }

    @After
    public void resetProcess() throws Exception {
        if (server != null) {
            // stop(0) frees port 8089 at once for the next test's server.
            server.stop(0);
        }
        NotesMcqApplication.getApplication().getDatabase().close();
        // Static fields survive into the next test; clearing the closed database and its holder
        // makes the next test open a new one.
        for (String name : new String[] {"instance", "database"}) {
            Field field = NotesDatabase.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // A static flag, reset so the next test's MainActivity does not find it already set.
        MainActivity.dialogShown = false;
    }
}
