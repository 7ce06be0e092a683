package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Default formatter.
 *
 * Formats using locale and the pattern of: 'LLLL yyyy'
 */
public class MonthYearTitleFormatter implements TitleFormatter {

    private final DateTimeFormatter formatter;

    public MonthYearTitleFormatter() {
        // "LLLL yyyy" gives the full standalone month name, a space, then a four-digit year.
        // ofPattern without a locale uses the default locale at construction.
        this(DateTimeFormatter.ofPattern("LLLL yyyy"));
    }

    public MonthYearTitleFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
