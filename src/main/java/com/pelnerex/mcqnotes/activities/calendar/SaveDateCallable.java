/*
 * Callable that inserts the first of the given date strings through the activity's repository.
 * Further strings are ignored, and an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import java.util.concurrent.Callable;

class SaveDateCallable implements Callable {
    final CalendarNewActivity.SaveDateTask task;
    final String[] dates;

    SaveDateCallable(CalendarNewActivity.SaveDateTask task, String[] dates) {
        this.task = task;
        this.dates = dates;
    }

    @Override
    public Object call() throws Exception {
        this.task.activity.repository.insertCalendar(dates[0]);
        return null;
    }
}
