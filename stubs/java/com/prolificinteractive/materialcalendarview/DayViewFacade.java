// Stand-in for material-calendarview's DayViewFacade, written for this project (not the vendor's
// code). It collects what a decorator sets for one day; MaterialCalendarView then applies it.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {
    private Drawable backgroundDrawable;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }
}
