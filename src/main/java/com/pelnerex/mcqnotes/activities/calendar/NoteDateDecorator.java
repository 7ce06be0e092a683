/*
 * Draws the given drawable as the background of each calendar day that is in the given set.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

public class NoteDateDecorator implements DayViewDecorator {
    /**
     * Held by reference, so this is the activity's own datesWithNotes, the same set
     * refreshDecorators edits before it builds each new decorator.
     */
    private final HashSet<CalendarDay> dates;
    private final Drawable marker;

    public NoteDateDecorator(Drawable marker, HashSet<CalendarDay> dates) {
        this.marker = marker;
        this.dates = dates;
    }

    @Override
    public void decorate(DayViewFacade dayViewFacade) {
        dayViewFacade.setBackgroundDrawable(this.marker);
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        // A HashSet lookup, so a day matches only if it is equal to a stored CalendarDay.
        return this.dates.contains(calendarDay);
    }
}
