package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

import java.util.Locale;

/**
 * Default formatter
 *
 * Formats using the short display name in the default locale.
 */
public final class ShortWeekDayFormatter implements WeekDayFormatter {

    @Override
    public CharSequence format(DayOfWeek day) {
        // The locale is read on each call, so a changed default locale takes effect, e.g. "Mon" in
        // English.
        return day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
