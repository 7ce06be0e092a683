package com.pelnerex.mcqnotes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.midanix.NativeUnifiedAdsFullViewHolder;
import com.midanix.NativeUnifiedAdsViewHolder;
import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.database.NotesDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppUtils {

    /**
     * Text that is only whitespace counts as empty, so "  " gives false.
     */
    public static boolean hasText(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Shares the given text, or a line with this app's Play Store link when text is empty.
     */
    public static void shareApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Null or whitespace-only text falls back to the store link.
        intent.putExtra(Intent.EXTRA_TEXT, hasText(text) ? text
                : "Study notes and MCQ tests: https://play.google.com/store/apps/details?id="
                + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens this app's store page. The text argument is not used.
     */
    public static void rateApp(Context context, String text) {
        // Needs an app that handles market: links. Without one, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * compact false gives the full-size card, the same as loadAd.
     */
    public static void setupAds(RelativeLayout layout, Activity activity) {
        showAd(layout, activity, false);
    }

    public static void loadAd(RelativeLayout layout, Activity activity) {
        showAd(layout, activity, false);
    }

    public static void showBannerAd(RelativeLayout layout, Activity activity) {
        showAd(layout, activity, true);
    }

    /**
     * The ad card goes into layout and is the holder's parent, so it is hidden, leaving the
     * container with no height, when there is no ad to show. Binding is posted to the main looper.
     */
    private static void showAd(RelativeLayout layout, Activity activity, boolean compact) {
        // attachToRoot true adds the card to layout now, before the binder runs.
        LayoutInflater.from(activity).inflate(R.layout.ads_native_unified_card, layout, true);
        // The binder runs only after the current main-thread message returns.
        new Handler(Looper.getMainLooper()).post(new NativeAdBinder(layout, activity, layout.getId(), compact));
    }

    /**
     * Wraps the view with this id inside layout (layout itself when the id is its own).
     */
    public static NativeUnifiedAdsViewHolder findContainer(RelativeLayout layout, int id) {
        return new NativeUnifiedAdsFullViewHolder(layout.findViewById(id));
    }

    /**
     * A cached pool reuses an idle thread or starts a new one, so tasks may run concurrently.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private NotesDatabase database;
    /**
     * Every result is posted through this handler, so listeners run on the main looper.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    /**
     * The listener always runs on the main looper. A null result means either failure or a task
     * that returned null.
     */
    public <R> void runInBackground(final Callable<R> task, final ResultCallback<R> listener) {
        // The task runs on a pool thread and never on the caller's thread.
        executor.execute(() -> {
            try {
                // The database is fetched lazily on a pool thread and reused afterward.
                if (null == database) {
                    database = NotesMcqApplication.getInstance().getDatabase();
                }

                if (null != database) {
                    // The task and the posting of its result run inside one database transaction.
                    database.runInTransaction(new AsyncResultTask(AppUtils.this, task, listener));
                } else {
                    // With no database the listener still hears back, but with null.
                    handler.post(() -> listener.onResult(null));
                }
            } catch (Exception e) {
                // An exception thrown out of the transaction still reaches the listener, as a null
                // result.
                e.printStackTrace();
                handler.post(() -> listener.onResult(null));
            }
        });
    }
}
