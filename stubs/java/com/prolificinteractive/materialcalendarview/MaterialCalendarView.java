// Stand-in for material-calendarview's MaterialCalendarView, written for this project (not the
// vendor's code). A plain grid of the current month: a title, a row of week-day labels and one
// row per week, labelled through the format package's DEFAULT formatters.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each day cell is a TextView whose tag is its CalendarDay, so findViewWithTag(day) finds it.
 * Weeks start on Sunday. A tap on a day selects it and then calls the listener.
 */
public class MaterialCalendarView extends LinearLayout {
    private final Map<CalendarDay, TextView> dayViews = new LinkedHashMap<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buildMonth(LocalDate.now().withDayOfMonth(1));
    }

    private void buildMonth(LocalDate first) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(TitleFormatter.DEFAULT.format(CalendarDay.from(first.getYear(), first.getMonthValue(), 1)));
        addView(title);

        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            row.addView(newCell(WeekDayFormatter.DEFAULT.format(DayOfWeek.SUNDAY.plus(i))));
        }

        // Sunday's getValue() is 7, so % 7 gives the number of blank cells before the 1st.
        int column = first.getDayOfWeek().getValue() % 7;
        row = newRow();
        for (int i = 0; i < column; i++) {
            row.addView(newCell(""));
        }
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            if (column == 7) {
                row = newRow();
                column = 0;
            }
            final CalendarDay day = CalendarDay.from(first.getYear(), first.getMonthValue(), d);
            TextView cell = newCell(DayFormatter.DEFAULT.format(day));
            cell.setTag(day);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDateSelected(day, true);
                    if (listener != null) {
                        listener.onDateSelected(MaterialCalendarView.this, day, true);
                    }
                }
            });
            row.addView(cell);
            dayViews.put(day, cell);
            column++;
        }
        // blank cells after the last day, so the last week lines up with the others
        for (; column < 7; column++) {
            row.addView(newCell(""));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(CharSequence text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    /**
     * Redraws every day's background: none, the selection circle on the selected day, then the
     * background of each decorator that accepts the day, the last one winning.
     */
    private void refreshDays() {
        for (Map.Entry<CalendarDay, TextView> entry : dayViews.entrySet()) {
            TextView cell = entry.getValue();
            cell.setBackground(null);
            if (entry.getKey().equals(selectedDate)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xFF90CAF9);
                cell.setBackground(circle);
            }
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(entry.getKey())) {
                    DayViewFacade facade = new DayViewFacade();
                    decorator.decorate(facade);
                    Drawable background = facade.getBackgroundDrawable();
                    if (background != null) {
                        // Each cell gets its own copy, as one drawable cannot be drawn by several views.
                        cell.setBackground(background.getConstantState().newDrawable(getResources()));
                    }
                }
            }
        }
    }

    /**
     * Selecting a day replaces the previous selection; deselecting the selected day clears it.
     * The listener is not called.
     */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            selectedDate = day;
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        refreshDays();
    }

    /**
     * This does not call the listener, while the real widget reports each cleared day to it as
     * deselected.
     */
    public void clearSelection() {
        selectedDate = null;
        refreshDays();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void removeDecorators() {
        decorators.clear();
        refreshDays();
    }

    public void addDecorators(DayViewDecorator... newDecorators) {
        Collections.addAll(decorators, newDecorators);
        refreshDays();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
