/*
 * Callable that runs inside the repository's logged transaction and hands the activity's shared
 * noteDates list to loadCalendar. It always returns null.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import java.util.concurrent.Callable;

class LoadDatesCallable implements Callable {
    final CalendarNewActivity.LoadDatesTask task;

    LoadDatesCallable(CalendarNewActivity.LoadDatesTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        this.task.activity.repository.loadCalendar(this.task.activity.noteDates);
        return null;
    }
}
