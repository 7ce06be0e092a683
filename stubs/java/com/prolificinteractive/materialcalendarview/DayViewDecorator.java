// Stand-in for material-calendarview's DayViewDecorator, written for this project (not the
// vendor's code).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
