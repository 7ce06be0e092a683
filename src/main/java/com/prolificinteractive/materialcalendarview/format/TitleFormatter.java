package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Provide titles for the calendar view
 */
public interface TitleFormatter {

    /**
     * Provide default implementation
     */
    TitleFormatter DEFAULT = new MonthYearTitleFormatter();

    CharSequence format(CalendarDay day);

}
