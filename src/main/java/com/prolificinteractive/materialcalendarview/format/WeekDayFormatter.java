package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

/**
 * Provides String labels for each day of the week
 */
public interface WeekDayFormatter {

    /**
     * Default implementation
     */
    WeekDayFormatter DEFAULT = new ShortWeekDayFormatter();

    CharSequence format(DayOfWeek dayOfWeek);

}
