/*
 * Accepts a tap on today or an earlier day: it copies that day into the activity's selectedDay and
 * selectedDate, and redraws the highlights once datesWithNotes exists. A tap on a later day shows
 * a toast and falls back to today.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class DateChangeListener implements OnDateSelectedListener {
    final CalendarNewActivity activity;

    DateChangeListener(CalendarNewActivity calendarNewActivity) {
        this.activity = calendarNewActivity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        if (!calendarDay.isAfter(CalendarDay.today())) {
            this.activity.updateSelectedDate(calendarDay);
            this.activity.selectedDay = calendarDay;
            if (this.activity.datesWithNotes != null) {
                this.activity.refreshDecorators();
            }
        } else {
            // For a future day, today is reselected in the view and this method calls itself with
            // today. Today passes the check, so the recursion stops after one level.
            Toast.makeText(this.activity, "Please select the Correct Date", Toast.LENGTH_SHORT).show();
            this.activity.calendarView.clearSelection();
            this.activity.calendarView.setDateSelected(CalendarDay.today(), true);
            // today is also the day that save stores and that stays out of the highlights
            onDateSelected(materialCalendarView, CalendarDay.today(), selected);
        }
    }
}
