package com.prolificinteractive.materialcalendarview.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Formats using custom labels for each month and year
 */
public class MonthLabelTitleFormatter implements TitleFormatter {

    private final CharSequence[] monthLabels;

    /**
     * Provides custom month names.
     *
     * @param monthLabels CharSequence array with the custom label for each month, indexed starting
     * with January
     * @throws IllegalArgumentException if {@code monthLabels} is null, or does not have at least 12
     * elements
     */
    public MonthLabelTitleFormatter(CharSequence[] monthLabels) {
        if (monthLabels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        } else if (monthLabels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }

        // The array is kept, not copied, so later edits by the caller change the titles.
        this.monthLabels = monthLabels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // A SpannableStringBuilder keeps any spans carried by the labels.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // getMonth() is 1-based, so month 1 reads index 0. The year is appended as plain digits
        // with no grouping.
        builder.append(monthLabels[day.getMonth() - 1]).append(" ").append(String.valueOf(day.getYear()));
        return builder;
    }
}
