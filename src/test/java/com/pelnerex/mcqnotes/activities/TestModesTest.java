/*
 * Tests the three quiz modes opened from MainActivity's home list after a full download. tapRow
 * lays out the list and taps a row, tap presses a button, and both return the intent started,
 * which the tests check for its extras (time, question count, the parentid flag, title or query).
 * quiz builds MCQActivity from such an intent and waits until its position label has text. The
 * Play tests follow a level from the grid through a quiz into ResultActivity and check the
 * unlocked level that AppPrefs holds afterwards, and that ResultActivity raises it only for a
 * passed Play result and only once.
 */
package com.pelnerex.mcqnotes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.mcqnotes.AppTestCase;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Difficulty Up, Speed Test and Play, each reached from the home list, on the stand-in's 15 questions. */
public class TestModesTest extends AppTestCase {

    /** Taps a home row and returns the intent it starts. */
    public static Intent tapRow(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.home_list);
        // Same manual measure and layout as in SyncTest, so view holders exist before one is
        // looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // The click goes to the row's R.id.container view rather than the row root.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        // Takes the started intent off the queue; null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static MCQActivity quiz(Intent intent) throws Exception {
        assertEquals(MCQActivity.class.getName(), intent.getComponent().getClassName());
        MCQActivity quiz = Robolectric.buildActivity(MCQActivity.class, intent).setup().get();
        // Text in the position label means the questions have loaded.
        waitFor(() -> ((TextView) quiz.findViewById(R.id.position)).getText().length() > 0);
        return quiz;
    }

    @Test
    public void difficultyButtonsStartRandomQuizzesOf25WithLessTime() throws Exception {
        Activity main = startAndDownload().get();
        Activity difficulty = Robolectric.buildActivity(DifficultyTestActivity.class, tapRow(main, 3)).setup().get();
        int[] buttons = {R.id.easy, R.id.medium, R.id.hard, R.id.expert};
        Intent intent = null;
        for (int i = 0; i < 4; i++) {
            intent = tap(difficulty, buttons[i]);
            // Time drops by 5 per step: 20, 15, 10 and 5 for easy, medium, hard and expert; no
            // que_count extra is set for any of them.
            assertEquals(20 - 5 * i, intent.getIntExtra("time", 0));
            assertTrue(intent.getBooleanExtra("parentid", false));
            assertFalse(intent.hasExtra("que_count"));
        }
        assertEquals("EXPERT", intent.getStringExtra("title"));
        MCQActivity quiz = quiz(intent);
        // 25 asked, the stand-in has 15 for this app
        assertEquals(15, quiz.questions.size());
        // Expert has 5 minutes; the countdown may already have ticked, so 5:0 or any 4: reading is
        // accepted.
        assertTrue(quiz.timerView.getText().toString().matches("4:\\d+|5:0"));
    }

    @Test
    public void speedButtonsStartRandomQuizzesOfTheirCount() throws Exception {
        Activity main = startAndDownload().get();
        Activity speed = Robolectric.buildActivity(SpeedTestActivity.class, tapRow(main, 2)).setup().get();
        int[] buttons = {R.id.ten, R.id.twenty, R.id.thirty};
        for (int i = 0; i < 3; i++) {
            Intent intent = tap(speed, buttons[i]);
            // ten, twenty and thirty give counts 10, 20, 30 and times 5, 10, 15.
            assertEquals(10 * (i + 1), intent.getIntExtra("que_count", 0));
            assertEquals(5 * (i + 1), intent.getIntExtra("time", 0));
        }
        MCQActivity quiz = quiz(tap(speed, R.id.ten));
        // 10 asked out of 15 available, so exactly 10 are loaded.
        assertEquals(10, quiz.questions.size());
        assertTrue(quiz.timerView.getText().toString().matches("4:\\d+|5:0"));
    }

    static View cell(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void passingAnOpenLevelUnlocksTheNext() throws Exception {
        Activity main = startAndDownload().get();
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, tapRow(main, 5)).setup();
        PlayActivity play = controller.get();
        // The grid is usable once the three category ids have loaded.
        waitFor(() -> play.ids.size() == 3);
        RecyclerView grid = play.findViewById(R.id.level_grid);
        // 21 level cells are shown although only three ids exist.
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals("1", ((TextView) cell(grid, 0, R.id.title)).getText().toString());
        // Level 2 starts locked: the lock icon shows and its number is hidden.
        assertEquals(View.VISIBLE, cell(grid, 1, R.id.lock_view).getVisibility());
        assertEquals(View.GONE, cell(grid, 1, R.id.title).getVisibility());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Level locked", ShadowToast.getTextOfLatestToast());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent level = shadowOf(play).getNextStartedActivity();
        // Level 1 is tied to mcq_id 1.
        assertEquals("mcq_id=1", level.getStringExtra("query"));
        MCQActivity quiz = quiz(level);
        assertTrue(MCQActivity.isPlayMode);
        assertEquals(3, quiz.questions.size());
        for (int i = 0; i < 3; i++) {
            // currentIndex is set first so each answer applies to question i; each is answered
            // with its own correct answer.
            quiz.currentIndex = i;
            quiz.onContentClicked(quiz.questions.get(i).getAns());
        }
        quiz.finishQuiz();
        // The unlock happens when ResultActivity is set up with the quiz's result intent, not in
        // the quiz itself.
        Robolectric.buildActivity(ResultActivity.class, shadowOf(quiz).getNextStartedActivity()).setup();
        assertEquals(1, AppPrefs.getUnlockedLevel(play));

        // Pausing and resuming makes the grid reread the unlocked level; after the idle, level 2
        // shows its number.
        controller.pause().resume();
        idle();
        assertEquals("2", ((TextView) cell(grid, 1, R.id.title)).getText().toString());
        assertEquals(View.GONE, cell(grid, 1, R.id.lock_view).getVisibility());
    }

    @Test
    public void anOpenLevelWithoutACategoryStartsNoQuiz() throws Exception {
        Activity main = startAndDownload().get();
        // Unlocked level 3 opens the cell at index 3 (labelled 4), but with only three ids that
        // level has no category.
        AppPrefs.setUnlockedLevel(main, 3);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, tapRow(main, 5)).setup().get();
        waitFor(() -> play.ids.size() == 3);
        RecyclerView grid = play.findViewById(R.id.level_grid);
        assertEquals("4", ((TextView) cell(grid, 3, R.id.title)).getText().toString());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(play).getNextStartedActivity());
        assertEquals("Level locked", ShadowToast.getTextOfLatestToast());
    }

    static Intent result(int correct, int wrong, boolean play) {
        return new Intent().putExtra("correct", correct).putExtra("wrong", wrong).putExtra("play", play);
    }

    @Test
    public void onlyAPlayPassWithMoreCorrectThanWrongUnlocksOnce() throws Exception {
        // 2 correct against 2 wrong is not a pass, and 3-0 is not a Play result; neither unlocks,
        // so only the 3-1 Play pass sets level 1.
        Robolectric.buildActivity(ResultActivity.class, result(2, 2, true)).setup();
        Robolectric.buildActivity(ResultActivity.class, result(3, 0, false)).setup();
        ActivityController<ResultActivity> pass = Robolectric.buildActivity(ResultActivity.class, result(3, 1, true)).setup();
        assertEquals(1, AppPrefs.getUnlockedLevel(pass.get()));
        // recreate builds the activity again from the same intent; the level stays 1, so the pass
        // is not counted twice.
        pass.recreate();
        assertEquals(1, AppPrefs.getUnlockedLevel(pass.get()));
    }
}
