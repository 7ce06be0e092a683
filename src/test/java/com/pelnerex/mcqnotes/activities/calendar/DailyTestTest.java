/*
 * Tests the Daily Test calendar screen and the calendar library's label formatters. Days are built
 * relative to today with daysAgo and turned into the MM-dd-yyyy keys the screen stores with key.
 * withSavedDays writes keys to the calendar table in one transaction, then opens the screen and
 * waits until its set of highlighted days is loaded. The checks cover saving today, which starts a
 * random quiz titled with today's key; highlighting every saved day except the selected one; and
 * refusing a future day. The formatter tests check the labels produced and the label counts each
 * constructor accepts.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnerex.mcqnotes.AppTestCase;
import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.activities.TestModesTest;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DayOfMonthFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthLabelTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthYearTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.ShortWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayArrayFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/** Daily Test on the calendar stand-in, and the format classes that label it. */
public class DailyTestTest extends AppTestCase {
    /**
     * Read once when the class loads; the daysAgo values it is compared with are computed on each
     * call.
     */
    static final CalendarDay TODAY = CalendarDay.today();

    static CalendarDay daysAgo(int days) {
        // Negative counts go forward: daysAgo(-1) is tomorrow.
        LocalDate date = LocalDate.now().minusDays(days);
        // getMonthValue is 1-based, the same numbering CalendarDay.from takes here.
        return CalendarDay.from(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    static String key(CalendarDay day) {
        // Month first, zero-padded: 5 March 2026 gives 03-05-2026.
        return String.format(Locale.ENGLISH, "%02d-%02d-%04d", day.getMonth(), day.getDay(), day.getYear());
    }

    @Test
    public void saveStoresTodayAndStartsTheRandomQuiz() throws Exception {
        Intent open = TestModesTest.tapRow(startAndDownload().get(), 4);
        ActivityController<CalendarNewActivity> controller = Robolectric.buildActivity(CalendarNewActivity.class, open).setup();
        CalendarNewActivity calendar = controller.get();
        assertEquals(TODAY, calendar.calendarView.getSelectedDate());
        calendar.findViewById(R.id.bt_save).performClick();
        Intent quiz = shadowOf(calendar).getNextStartedActivity();
        assertEquals(key(TODAY), quiz.getStringExtra("title"));
        assertTrue(quiz.getBooleanExtra("parentid", false));
        // Pausing and resuming reloads the highlighted days after the save; null marks that the
        // load has not finished.
        controller.pause().resume();
        waitFor(() -> calendar.datesWithNotes != null);
        // saved but selected, so not highlighted
        assertEquals(new HashSet<>(), calendar.datesWithNotes);
    }

    CalendarNewActivity withSavedDays(String... keys) throws Exception {
        NotesDatabase repository = NotesMcqApplication.getApplication().getDatabase();
        // The block returns null as it has no result; all keys are inserted within one
        // transaction.
        repository.runInTransaction(() -> {
            for (String key : keys) repository.insertCalendar(key);
            return null;
        });
        CalendarNewActivity calendar = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        waitFor(() -> calendar.datesWithNotes != null);
        return calendar;
    }

    @Test
    public void savedDaysAreHighlightedExceptTheSelectedOne() throws Exception {
        // "13-5" does not fit the key pattern and is expected to be skipped; today is selected, so
        // only the two past days are highlighted.
        CalendarNewActivity calendar = withSavedDays(key(TODAY), key(daysAgo(1)), key(daysAgo(2)), "13-5");
        assertEquals(new HashSet<>(Arrays.asList(daysAgo(1), daysAgo(2))), calendar.datesWithNotes);
        // Selecting yesterday moves the exclusion: today joins the set, yesterday leaves it, and
        // selectedDate takes yesterday's key.
        new DateChangeListener(calendar).onDateSelected(calendar.calendarView, daysAgo(1), true);
        assertEquals(new HashSet<>(Arrays.asList(TODAY, daysAgo(2))), calendar.datesWithNotes);
        assertEquals(key(daysAgo(1)), calendar.selectedDate);
    }

    @Test
    public void aFutureDayIsRefusedAndTodaySelectedAgain() throws Exception {
        CalendarNewActivity calendar = withSavedDays(key(TODAY), key(daysAgo(1)));
        DateChangeListener listener = new DateChangeListener(calendar);
        listener.onDateSelected(calendar.calendarView, daysAgo(1), true);
        // Tomorrow is refused: the selection goes back to today, not to the previously chosen
        // yesterday.
        listener.onDateSelected(calendar.calendarView, daysAgo(-1), true);
        assertEquals("Please select the Correct Date", ShadowToast.getTextOfLatestToast());
        assertEquals(TODAY, calendar.calendarView.getSelectedDate());
        assertEquals(key(TODAY), calendar.selectedDate);
        assertEquals(new HashSet<>(Arrays.asList(daysAgo(1))), calendar.datesWithNotes);
    }

    @Test
    public void formattersLabelMonthsWeekDaysAndDays() {
        CalendarDay day = CalendarDay.from(2026, 3, 5);
        CharSequence[] months = "Jan Feb Mar Apr May Jun Jul Aug Sep Oct Nov Dec".split(" ");
        // Labels are picked by month number, so March gives "Mar", then the year.
        assertEquals("Mar 2026", new MonthLabelTitleFormatter(months).format(day).toString());
        CharSequence[] days = "M T W Th F Sa Su".split(" ");
        WeekDayArrayFormatter weekDays = new WeekDayArrayFormatter(days);
        // Week-day labels are indexed from Monday: index 0 is Monday, index 6 Sunday.
        assertEquals("M Su", weekDays.format(DayOfWeek.MONDAY) + " " + weekDays.format(DayOfWeek.SUNDAY));
        assertEquals("5", new DayOfMonthFormatter().format(day));
        // Day numbers are not padded: 5 stays "5".
        assertEquals("25", new DayOfMonthFormatter().format(CalendarDay.from(2026, 3, 25)));
        assertEquals("March 2026", new MonthYearTitleFormatter().format(day).toString());
        assertEquals("Thu", new ShortWeekDayFormatter().format(DayOfWeek.THURSDAY));
    }

    @Test
    public void labelArraysOfTheWrongSizeAreRefused() {
        // Month labels must number exactly 12: null and 11 are refused, while 12 null entries pass
        // at the last line.
        for (CharSequence[] labels : new CharSequence[][] {null, new CharSequence[11]}) {
            try {
                new MonthLabelTitleFormatter(labels);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Week-day labels must number exactly 7, so 6 and 8 are refused along with null.
        for (CharSequence[] labels : new CharSequence[][] {null, new CharSequence[6], new CharSequence[8]}) {
            try {
                new WeekDayArrayFormatter(labels);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        new MonthLabelTitleFormatter(new CharSequence[12]);
    }
}
