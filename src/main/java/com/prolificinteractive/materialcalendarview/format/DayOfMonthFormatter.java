/*
 * Formats a CalendarDay's date with a DateTimeFormatter. By default it prints only the day of
 * month.
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Default formatter
 *
 * Formats day labels using the default locale and a {@link DateTimeFormatter}.
 */
public class DayOfMonthFormatter implements DayFormatter {

    private final DateTimeFormatter formatter;

    public DayOfMonthFormatter() {
        // Pattern "d" prints the day unpadded, so day 5 gives "5", not "05". The locale is read
        // once, when this constructor runs.
        this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    public DayOfMonthFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
