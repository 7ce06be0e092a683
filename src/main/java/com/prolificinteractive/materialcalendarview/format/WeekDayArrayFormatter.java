package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

/**
 * Provides a String array containing names for days of the week
 */
public class WeekDayArrayFormatter implements WeekDayFormatter {

    private final CharSequence[] weekDayNames;

    /**
     * @param weekDayNames should represent all 7 days of the week, indexed by the day-of-week
     * value minus one
     * @throws IllegalArgumentException if {@code weekDayNames} is null, or does not have exactly 7
     * elements
     */
    public WeekDayArrayFormatter(CharSequence[] weekDayNames) {
        if (weekDayNames == null) {
            throw new IllegalArgumentException("Cannot be null");
        } else if (weekDayNames.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // The array is kept, not copied, so later edits by the caller change the labels.
        this.weekDayNames = weekDayNames;
    }

    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        // getValue() runs from 1 (Monday) to 7 (Sunday), so MONDAY reads index 0 and SUNDAY index
        // 6. The length check keeps this in range.
        return weekDayNames[dayOfWeek.getValue() - 1];
    }
}
