// Stand-in for material-calendarview's OnDateSelectedListener, written for this project (not the
// vendor's code).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
