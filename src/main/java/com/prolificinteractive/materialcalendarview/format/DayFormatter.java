/*
 * Contract for turning a CalendarDay into its day label, with a shared day-of-month default.
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter {

    /**
     * Default implementation
     */
    DayFormatter DEFAULT = new DayOfMonthFormatter();

    String format(CalendarDay day);
}
