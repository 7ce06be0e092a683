/*
 * Wraps one SharedPreferences file in typed getters and setters. Each call fetches the preferences
 * again by package name. Each write goes through apply(), which queues it to disk while later
 * reads in the same process see the new value at once. The four content flags default to false,
 * and the web font, day mode and unlocked level each have their own default.
 */
package com.pelnerex.mcqnotes.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved flags and settings, in the private preferences file named after the package.
 */
public class AppPrefs {
    /**
     * These key strings are what is stored on the device, so renaming one loses the value saved
     * under the old key.
     */
    private static final String NOTES_LIST = "notes_list";
    private static final String NOTES_CONTENT = "notes_content";
    private static final String MCQ_LIST = "mcq_list";
    private static final String MCQ_CONTENT = "mcq_content";
    private static final String WEB_FONT = "web_font";
    private static final String DAY_MODE = "day_mode";
    private static final String UNLOCKED_LEVEL = "unlocked_level";

    /**
     * Any context of the app reaches the same file, because the file name comes from
     * getPackageName.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // apply() returns without waiting for the disk write and reports no error.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isNotesList(Context context) {
        return getBoolean(context, NOTES_LIST, false);
    }

    public static void setNotesList(Context context, boolean value) {
        putBoolean(context, NOTES_LIST, value);
    }

    public static boolean isNotesContent(Context context) {
        return getBoolean(context, NOTES_CONTENT, false);
    }

    public static void setNotesContent(Context context, boolean value) {
        putBoolean(context, NOTES_CONTENT, value);
    }

    public static boolean isMcqList(Context context) {
        return getBoolean(context, MCQ_LIST, false);
    }

    public static void setMcqList(Context context, boolean value) {
        putBoolean(context, MCQ_LIST, value);
    }

    public static boolean isMcqContent(Context context) {
        return getBoolean(context, MCQ_CONTENT, false);
    }

    public static void setMcqContent(Context context, boolean value) {
        putBoolean(context, MCQ_CONTENT, value);
    }

    /**
     * WebView text zoom in percent; 100 when never set.
     */
    public static int getWebFont(Context context) {
        return getPrefs(context).getInt(WEB_FONT, 100);
    }

    public static void setWebFont(Context context, int value) {
        // Stored as given. WebImageView passes it straight to setTextZoom, so 150 shows page text
        // at one and a half times its size.
        getPrefs(context).edit().putInt(WEB_FONT, value).apply();
    }

    /**
     * True (the default) gives content pages a white background with black text.
     */
    public static boolean isDayMode(Context context) {
        return getBoolean(context, DAY_MODE, true);
    }

    public static void setDayMode(Context context, boolean value) {
        putBoolean(context, DAY_MODE, value);
    }

    /**
     * Number of play levels unlocked so far; 0 when never set.
     */
    public static int getUnlockedLevel(Context context) {
        return getPrefs(context).getInt(UNLOCKED_LEVEL, 0);
    }

    public static void setUnlockedLevel(Context context, int value) {
        // Overwrites the stored count as given, so whether it only ever grows is up to the
        // callers.
        getPrefs(context).edit().putInt(UNLOCKED_LEVEL, value).apply();
    }
}
