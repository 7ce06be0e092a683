/*
 * Lets the user pick a day on a calendar, marks the days returned by the database with a drawable,
 * and on the save button stores the chosen day and opens MCQActivity for it. onCreate sets up the
 * repository, the action bar, the save button and the calendar, with today selected. Each onResume
 * starts LoadDatesTask, which fills noteDates off the main thread; if the list is non-empty it
 * then rebuilds datesWithNotes and the decorators. Dates travel as zero-padded month-day-year
 * strings, the same form parseNoteDates reads back. DateChangeListener and the two task classes
 * work on this activity's package-visible fields.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.activities.BaseActivity;
import com.pelnerex.mcqnotes.activities.MCQActivity;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class CalendarNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Days that get the marker. It stays null until a load returns at least one date. The selected
     * day is held out of it.
     */
    HashSet<CalendarDay> datesWithNotes;
    NotesDatabase repository;
    /**
     * Text form of the selected day, built by updateSelectedDate. Save stores this string and
     * passes it to MCQActivity as the list title.
     */
    String selectedDate;
    MaterialCalendarView calendarView;
    /**
     * LoadDatesCallable passes this list to the repository on a background thread, and
     * LoadDatesTask.onPostExecute reads it on the main thread.
     */
    ArrayList<String> noteDates = new ArrayList<>();
    CalendarDay selectedDay;
    /**
     * The day that refreshDecorators took out of datesWithNotes because it was selected. It goes
     * back into the set once a different day is selected.
     */
    private CalendarDay pendingDay;
    private long openedAt;
    private SimpleDateFormat dateFormat;
    private NoteDateDecorator highlightDecorator;

    /**
     * On API 21 and up this calls the overload that takes a theme, passing null. Older levels use
     * the single-argument form.
     */
    public static Drawable getDrawableCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id, null);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Rebuilds datesWithNotes from scratch and then redraws. Example: "03-07-0024" splits into
     * month 3, day 7 and year 24, and becomes CalendarDay.from(24, 3, 7). An entry with fewer than
     * three parts, or with a part that is not a number, throws; it is logged and skipped, so one
     * bad entry does not drop the others.
     */
    private void parseNoteDates() {
        int size = this.noteDates.size();
        this.datesWithNotes = new HashSet<>();
        for (int i = 0; i < size; i++) {
            // Stored dates are in the form month-day-year
            String[] split = this.noteDates.get(i).split("-");
            try {
                this.datesWithNotes.add(CalendarDay.from(Integer.parseInt(split[2]), Integer.parseInt(split[0]), Integer.parseInt(split[1])));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshDecorators();
    }

    /**
     * Pads month and day to two digits and the year to four, matching what parseNoteDates splits.
     * Month 3, day 7, year 24 gives "03-07-0024". Locale.ENGLISH keeps the digits ASCII whatever
     * the device locale is.
     */
    final void updateSelectedDate(CalendarDay calendarDay) {
        this.selectedDate = String.format(Locale.ENGLISH, "%02d-%02d-%04d", calendarDay.getMonth(), calendarDay.getDay(), calendarDay.getYear());
    }

    /**
     * The date string becomes the "title" extra, with a fixed parent title and the boolean extra
     * "parentid" set to true.
     */
    private void openMcqList(String selectedDate) {
        Intent intent = new Intent(this, MCQActivity.class);
        intent.putExtra("title", selectedDate);
        intent.putExtra("parent_title", "Daily Test");
        intent.putExtra("parentid", true);
        startActivity(intent);
    }

    /**
     * Today is selected both in the view and in selectedDay and selectedDate, so save has a date
     * before the user taps any day.
     */
    private void initCalendar() {
        this.calendarView = findViewById(R.id.calendar_view);
        this.selectedDay = CalendarDay.today();
        this.calendarView.setDateSelected(this.selectedDay, true);
        updateSelectedDate(CalendarDay.today());
        this.calendarView.setOnDateChangedListener(new DateChangeListener(this));
    }

    /**
     * Also assigns repository. LoadDatesTask reads it from onResume, which the lifecycle runs
     * after onCreate has called this method.
     */
    private void initActionBar() {
        this.repository = NotesMcqApplication.getApplication().getDatabase();
        getSupportActionBar().setTitle("Daily Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * calendarView has to exist before a load finishes, because refreshDecorators works on it.
     */
    private void initViews() {
        this.openedAt = System.currentTimeMillis();
        this.dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        findViewById(R.id.bt_save).setOnClickListener(this);
        initCalendar();
    }

    /**
     * Trace: today is selected and the set is {today, X}. The first call removes today and parks
     * it in pendingDay. When X is then picked, today goes back into the set, and X is removed and
     * parked. Each call builds a new decorator over the same set object and replaces every
     * decorator on the view.
     */
    final void refreshDecorators() {
        // The selected day is kept out of the highlighted set; a day hidden earlier is put back
        if (!(this.pendingDay == null || this.pendingDay.equals(this.selectedDay))) {
            this.datesWithNotes.add(this.pendingDay);
            this.pendingDay = null;
        }
        if (this.datesWithNotes.contains(this.selectedDay)) {
            this.datesWithNotes.remove(this.selectedDay);
            this.pendingDay = this.selectedDay;
        }
        this.highlightDecorator = new NoteDateDecorator(getDrawableCompat(this, R.drawable.ic_today_circle), this.datesWithNotes);
        this.calendarView.removeDecorators();
        this.calendarView.addDecorators(this.highlightDecorator);
    }

    @Override
    public void onClick(View view) {
        // The save task inserts on a background thread while the MCQ list opens with the same
        // string.
        if (view.getId() == R.id.bt_save) {
            new SaveDateTask().execute(this.selectedDate);
            openMcqList(this.selectedDate);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calendar_new);
        AppUtils.loadAd(findViewById(R.id.adContainer_cal_new), this);
        initActionBar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow acts as back. The share item calls shareApp and then falls through to the
        // superclass result instead of returning true.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (menuItem.getItemId() == R.id.action_share) {
            AppUtils.shareApp(this, null);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new load starts on each resume, including the return from MCQActivity.
        new LoadDatesTask().execute();
    }

    class LoadDatesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Outer activity through which LoadDatesCallable reaches repository and noteDates.
         */
        final CalendarNewActivity activity = CalendarNewActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            // The callable runs inside the repository's runInTransactionLogged, on the task's
            // worker thread.
            CalendarNewActivity.this.repository.runInTransactionLogged(new LoadDatesCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread. An empty list leaves datesWithNotes as it was, so after a
            // first load with no dates it stays null.
            if (CalendarNewActivity.this.noteDates.size() > 0) {
                CalendarNewActivity.this.parseNoteDates();
            }
        }
    }

    /**
     * Inserts dates[0] as a calendar date inside a logged transaction.
     */
    class SaveDateTask extends AsyncTask<String, Void, Void> {
        /**
         * Outer activity through which SaveDateCallable reaches repository.
         */
        final CalendarNewActivity activity = CalendarNewActivity.this;

        @Override
        protected Void doInBackground(String... dates) {
            // The whole varargs array is passed on, but only its first element is used, so execute
            // must be given at least one string.
            CalendarNewActivity.this.repository.runInTransactionLogged(new SaveDateCallable(this, dates));
            return null;
        }
    }

}
