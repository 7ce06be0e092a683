/*
 * Runs the app under Robolectric against a local content server on port 8089 that serves the files
 * under stubs/data, then reports what the first run fetched and what the home screen shows. The
 * single test builds MainActivity and repeatedly drains the main looper until all four AppPrefs
 * download flags are set or 20 seconds pass. It then prints the flags and each visible home row's
 * title, using the recursive find helper to reach views inside the window, and saves a picture of
 * the window. The server is stopped in finally, so a failing step never leaves port 8089 bound.
 */
package com.pelnerex.mcqnotes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.activities.MainActivity;
import com.pelnerex.mcqnotes.utils.AppPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import contentserver.ContentServer;

/**
 * The start command (see README): Android's part under Robolectric and no more. It starts the content
 * stand-in on this machine, lets NotesMcqApplication and MainActivity come up from the manifest, waits for
 * the first download, prints the home rows and writes target/start.png. Run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(8089, Paths.get("stubs/data"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            NotesMcqApplication app = NotesMcqApplication.getApplication();
            // Deadline for the wait below; if the download fails or stalls, the loop ends at the
            // deadline and the printout shows which flags stayed false instead of hanging.
            long end = System.currentTimeMillis() + 20000;
            while (!(AppPrefs.isNotesList(app) && AppPrefs.isNotesContent(app)
                    && AppPrefs.isMcqList(app) && AppPrefs.isMcqContent(app))
                    && System.currentTimeMillis() < end) {
                // Tasks posted to the main looper run only when it is idled here; the 50 ms sleep
                // gives work off the main thread time to finish between checks.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // One more drain so work posted after the last flag was set, such as list updates, has
            // run before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Downloaded: notes list " + AppPrefs.isNotesList(app) + ", notes content "
                    + AppPrefs.isNotesContent(app) + ", MCQ list " + AppPrefs.isMcqList(app)
                    + ", MCQ content " + AppPrefs.isMcqContent(app));
            View decor = activity.getWindow().getDecorView();
            RecyclerView list = find(decor, RecyclerView.class);
            // Only rows the RecyclerView currently has laid out as children are visited, so rows
            // below the 720dp screen are not printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = find(list.getChildAt(i), TextView.class);
                System.out.println("Home row " + (i + 1) + ": " + title.getText());
            }
            // The bitmap takes the decor view's laid-out size; with native graphics mode the draw
            // fills it with real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Relative path, resolved against the working directory; the target folder must
            // already exist for the stream to open.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first, pre-order search: the view itself is tested first, then each child of a
     * ViewGroup in index order, and the first match wins; returns null when nothing in the subtree
     * matches. For a row laid out as a layout holding an image then a TextView, the TextView is
     * returned.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
