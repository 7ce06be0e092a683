/*
 * Drives the MCQ screens through real activities: the MCQ home row, category levels in
 * MCQCatActivity, the quiz in MCQActivity, then ResultActivity, ResultListActivity and
 * BookmarkQueActivity. Each test first calls startAndDownload so the database holds the server's
 * categories and questions, and keeps that MainActivity in main, which home() and quizFromHome()
 * start from. The helpers wait for adapters to fill, lay lists out so view holders exist, read
 * option colours and WebView HTML, and press menu items and dialog buttons, idling the main looper
 * after each press so posted work runs before the asserts. Bookmark and result state is checked
 * both on screen and directly in the database.
 */
package com.pelnerex.mcqnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnerex.mcqnotes.activities.*;
import com.pelnerex.mcqnotes.beens.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

public class McqTest extends AppTestCase {
    MainActivity main;

    /**
     * Waits until the adapter has at least one row, so an empty list fails through waitFor's
     * timeout. It then lays the list out over 1000 by 5000 pixels so that rows inside that area
     * get view holders.
     */
    static RecyclerView list(Activity a, int id) throws Exception {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Throws a NullPointerException if the row at pos has no view holder, such as a row outside
     * the laid-out area.
     */
    static View row(Activity a, int listId, int pos) throws Exception {
        return list(a, listId).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(Object v, int id) {
        // Accepts either an activity or a view, so the same helper reads screen titles and
        // list-row texts. An activity is searched from its decor view.
        View root = v instanceof Activity ? ((Activity) v).getWindow().getDecorView() : (View) v;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String html(View v) {
        // Option, explanation, question and answer containers hold their WebView as the first
        // child. The HTML is the data of that view's last loadDataWithBaseURL call, as recorded by
        // the shadow.
        return shadowOf((WebView) ((ViewGroup) v).getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }


    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /** Clicks, then gives the backgrounds of the four options: w white, r red, g green. */
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        String s = "";
        for (int o : new int[] {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d}) {
            // The cast expects a ColorDrawable background. Any colour other than the three gives
            // "?", so an unexpected colour shows up in the string. For example, on a question
            // whose answer is d, tapping a gives "rwwg": the chosen wrong option is red and the
            // right one is green.
            int c = ((ColorDrawable) a.findViewById(o).getBackground()).getColor();
            s += c == Color.WHITE ? "w" : c == Color.RED ? "r" : c == Color.GREEN ? "g" : "?";
        }
        return s;
    }

    static void menuClick(Activity a, int id) {
        menu(a).performIdentifierAction(id, 0);
        idle();
    }

    static void bookmark(Activity quiz, int icon) throws Exception {
        menuClick(quiz, R.id.bookmark);
        // The icon changes only after the bookmark is stored, so the helper polls for an icon
        // created from the expected drawable instead of asserting right away.
        waitFor(() -> shadowOf(menu(quiz).findItem(R.id.bookmark).getIcon()).getCreatedFromResId() == icon);
    }

    static void confirm(int button) {
        // Uses the most recently shown dialog, which must still be open. The button argument is
        // one of AlertDialog's BUTTON constants.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    MCQCatActivity home() throws Exception {
        // Row 1 of the home list is the MCQ entry, in the order asserted by MainActivityTest.
        row(main, R.id.home_list, 1).findViewById(R.id.container).performClick();
        return next(main, MCQCatActivity.class);
    }

    /** Home MCQ row, then the row at each given position of each category level (row 1 is an ad). */
    MCQActivity quizFromHome(int... rows) throws Exception {
        // Every click but the last opens another MCQCatActivity, and the last one opens
        // MCQActivity. For example, quizFromHome(2, 0) clicks Science at row 2 of the top level,
        // then Physics at row 0 of Science.
        Activity at = home();
        // The current frame delay is saved so it can be put back once the quiz shows a position.
        Duration frameDelay = ShadowChoreographer.getFrameDelay();
        for (int i = 0; i < rows.length; i++) {
            row(at, R.id.list, rows[i]).performClick();
            // A frame scheduled while the quiz starts would move the clock between its timer's start and first tick.
            if (i == rows.length - 1) ShadowChoreographer.setFrameDelay(Duration.ZERO);
            at = next(at, i == rows.length - 1 ? MCQActivity.class : MCQCatActivity.class);
        }
        Activity quiz = at;
        // The position text, such as 1/3, stays empty until the questions are loaded.
        waitFor(() -> text(quiz, R.id.position).length() > 0);
        ShadowChoreographer.setFrameDelay(frameDelay);
        return (MCQActivity) quiz;
    }

    static boolean bookmarked(int id) {
        ArrayList<MCQDataBean> q = new ArrayList<>();
        // Reads the question by id straight from the database inside a transaction. q.get(0)
        // throws if no question has that id.
        db().runInTransaction(() -> { db().loadMcqQuestions(q, "id=" + id, null); return null; });
        return q.get(0).isBookmarked();
    }

    @Test
    public void categoriesOpenTheNextLevelOrTheQuizAndHandBackInSelectMode() throws Exception {
        main = startAndDownload().get();
        MCQCatActivity top = home();
        // Row 1 is an ad, so the first two categories sit at rows 2 and 3.
        assertEquals("Science Mathematics", text(row(top, R.id.list, 2), R.id.title) + " " + text(row(top, R.id.list, 3), R.id.title));
        // No quiz has stored a result yet, so the result item is hidden.
        assertFalse(menu(top).findItem(R.id.result).isVisible());
        row(top, R.id.list, 2).performClick();
        MCQCatActivity science = next(top, MCQCatActivity.class);
        assertEquals("Chemistry", text(row(science, R.id.list, 2), R.id.title));
        row(science, R.id.list, 0).performClick();
        MCQActivity quiz = next(science, MCQActivity.class);
        // The quiz receives its question filter, title and category id through the intent; Physics
        // is category 3.
        assertEquals("mcq_id=3 Physics 2", quiz.getIntent().getStringExtra("query") + " "
                + quiz.getIntent().getStringExtra("title") + " " + quiz.getIntent().getIntExtra("id", 0));
        waitFor(() -> text(quiz, R.id.position).equals("1/3"));

        // In select mode, a category click hands back its title and id as a RESULT_OK result and
        // finishes, instead of opening a quiz.
        Intent select = new Intent(main, MCQCatActivity.class).putExtra("id", 2).putExtra("select_cat", true);
        MCQCatActivity picker = Robolectric.buildActivity(MCQCatActivity.class, select).setup().get();
        row(picker, R.id.list, 0).performClick();
        Intent back = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing() && shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertEquals("Physics 3", back.getStringExtra("title") + " " + back.getIntExtra("id", 0));
        assertTrue("the started quiz stored a result", menu(picker).findItem(R.id.result).isVisible());
    }

    @Test
    public void aCategoryWithoutQuestionsShowsTheEmptyTextAndStoresNoResult() throws Exception {
        main = startAndDownload().get();
        db().runInTransaction(() -> {
            // Biology has parent 2 (Science) and no questions. It appears at row 3 of Science,
            // after Physics, the ad and Chemistry.
            db().insertMcq(new Gson().fromJson("{id:7,title:'Biology',parent_id:'2',app_id:31}", McqListServer.class));
            return null;
        });
        MCQCatActivity top = home();
        row(top, R.id.list, 2).performClick();
        MCQCatActivity science = next(top, MCQCatActivity.class);
        row(science, R.id.list, 3).performClick();
        MCQActivity quiz = next(science, MCQActivity.class);
        waitFor(() -> quiz.findViewById(R.id.emptyStateTextview).getVisibility() == View.VISIBLE);
        assertEquals("No questions", text(quiz, R.id.emptyStateTextview));
        // A new MCQCatActivity with the same intent reloads the stored results. The empty quiz
        // stored none, so the result item stays hidden.
        MCQCatActivity again = Robolectric.buildActivity(MCQCatActivity.class, science.getIntent()).setup().get();
        list(again, R.id.list);
        assertFalse(menu(again).findItem(R.id.result).isVisible());
    }

    @Test
    public void quizColoursOncePerQuestionKeepsThemExplainsBookmarksAndSubmits() throws Exception {
        main = startAndDownload().get();
        MCQActivity quiz = quizFromHome(2, 0); // Science, Physics: answers d, b, a
        assertEquals("Physics Joule", text(quiz, R.id.title) + " " + html(quiz.findViewById(R.id.option_a)));
        // A first pick colours the chosen option and the answer. A second pick on the same
        // question changes nothing.
        assertEquals("rwwg", click(quiz, R.id.option_a));
        assertEquals("rwwg", click(quiz, R.id.option_d));
        // Question 2 starts uncoloured, and picking its answer b turns only b green. Going back to
        // question 1 shows the colours it kept.
        assertEquals("wwww", click(quiz, R.id.next));
        assertEquals("wgww", click(quiz, R.id.option_b));
        assertEquals("rwwg", click(quiz, R.id.previous));

        click(quiz, R.id.explain);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(html(explanation.findViewById(R.id.explanation)).startsWith("One newton is the force"));
        explanation.dismiss();
        // The current question is id 4. One tap sets both the icon and the database flag, and a
        // second tap clears both.
        bookmark(quiz, R.drawable.ic_bookmarked);
        assertTrue(bookmarked(4));
        bookmark(quiz, R.drawable.ic_bookmark);
        assertFalse(bookmarked(4));

        click(quiz, R.id.rough);
        // The rough button starts RoughActivity while the quiz stays open.
        next(quiz, RoughActivity.class);
        menuClick(quiz, R.id.submit);
        // Cancelling the submit dialog leaves the quiz running.
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(quiz.isFinishing());
        // Starting from question 1, the third next goes past the last question, and the dialog
        // shown then is accepted, which finishes the quiz.
        for (int i = 0; i < 3; i++) click(quiz, R.id.next);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());

        ResultActivity result = next(quiz, ResultActivity.class);
        String shown = "";
        for (int id : new int[] {R.id.result_title, R.id.result_time, R.id.result_correct, R.id.result_wrong, R.id.result_skip})
            shown += text(result, id) + " ";
        // Question 2 was right, question 1 wrong and question 3 unanswered. The elapsed seconds
        // vary, so they are matched by a pattern.
        assertTrue(shown, shown.matches("Physics Time: 0:\\d+ Correct: 1 Wrong: 1 Skipped: 1 "));
    }

    @Test
    public void timerShowsTheTimeLeftAndOnlyFinishesTheQuizOnScreen() throws Exception {
        main = startAndDownload().get();
        // This activity is not destroyed after submitting, which lets the final assert check that
        // its timer starts no second result.
        MCQActivity left = quizFromHome(0); // General Knowledge, submitted at once
        menuClick(left, R.id.submit);
        confirm(AlertDialog.BUTTON_POSITIVE);
        next(left, ResultActivity.class);
        MCQActivity quiz = quizFromHome(3); // Mathematics
        // Mathematics allows 20 minutes, and the seconds are not zero-padded, so the text reads
        // "20:0".
        assertEquals("20:0", text(quiz, R.id.timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds later, 20:00 minus 1:01 leaves 18:59.
        assertEquals("18:59", text(quiz, R.id.timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        // Another 19 minutes takes the total to 20:01, past the limit, so the quiz finishes on its
        // own and reports all three questions as skipped.
        assertTrue(quiz.isFinishing());
        assertEquals(3, next(quiz, ResultActivity.class).getIntent().getIntExtra("skip", 0));
        assertNull("a submitted quiz's timer starts no second result", shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void resultHistoryListsNewestFirstAndSharesRetakesAndDeletes() throws Exception {
        main = startAndDownload().get();
        // Finishing without submitting leaves a pending result for General Knowledge.
        quizFromHome(0).finish(); // General Knowledge, left: pending
        MCQActivity quiz = quizFromHome(0);
        // Option c answers the first question correctly, which gives the 1/3 score checked later.
        click(quiz, R.id.option_c); // right
        menuClick(quiz, R.id.submit);
        confirm(AlertDialog.BUTTON_POSITIVE);
        next(quiz, ResultActivity.class);

        MCQCatActivity top = home();
        list(top, R.id.list);
        assertTrue(menu(top).findItem(R.id.result).isVisible());
        menuClick(top, R.id.result);
        ResultListActivity results = next(top, ResultListActivity.class);
        // The submitted result is the newer one, so it is row 0 and the pending one is row 1.
        View done = row(results, R.id.result_list, 0), pending = row(results, R.id.result_list, 1);
        // The text matches something like "1/3 0 min ,12 sec".
        assertTrue((text(done, R.id.score) + " " + text(done, R.id.time)).matches("1/3 0 min ,\\d+ sec"));
        assertEquals(View.GONE, pending.findViewById(R.id.completed).getVisibility());

        done.findViewById(R.id.wp_share_btn).performClick();
        // The share button starts a chooser. The send intent it wraps carries the category and the
        // score.
        Intent share = shadowOf(results).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My score in General Knowledge: 1/3", share.getStringExtra(Intent.EXTRA_TEXT));
        pending.findViewById(R.id.retake_btn).performClick();
        MCQActivity retake = next(results, MCQActivity.class);
        assertEquals("mcq_id=1", retake.getIntent().getStringExtra("query"));
        waitFor(() -> text(retake, R.id.position).length() > 0);
        // Clicking the pending row removes it from the shown list, while a new activity on the
        // same intent loads two results.
        pending.performClick();
        assertEquals(1, list(results, R.id.result_list).getAdapter().getItemCount());
        Activity again = Robolectric.buildActivity(ResultListActivity.class, results.getIntent()).setup().get();
        assertEquals(2, list(again, R.id.result_list).getAdapter().getItemCount());
    }

    @Test
    public void bookmarksListNewestFirstWithAnswersAndRemove() throws Exception {
        main = startAndDownload().get();
        MCQActivity quiz = quizFromHome(3); // Mathematics: questions 10, 11, 12
        // Question 10 is bookmarked first. Waiting for the clock to move gives question 11 a later
        // bookmark, which places it first in the newest-first list.
        bookmark(quiz, R.drawable.ic_bookmarked);
        long first = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() > first);
        click(quiz, R.id.next);
        bookmark(quiz, R.drawable.ic_bookmarked);

        menuClick(main, R.id.action_bookmarks);
        BookmarkQueActivity bookmarks = next(main, BookmarkQueActivity.class);
        View newest = row(bookmarks, R.id.bookmark_list, 0);
        assertTrue(html(newest.findViewById(R.id.ques_desc_tv)).contains("interior angles"));
        // The answer view holds only a bold label and the answer's HTML.
        assertEquals(" <strong>Ans : </strong>180&deg;", html(newest.findViewById(R.id.ans_tv)));
        assertTrue(html(row(bookmarks, R.id.bookmark_list, 1).findViewById(R.id.ques_desc_tv)).contains("12 &times; 12"));
        // On a bookmark row, the view with the wp_share_btn id removes the bookmark: the row
        // leaves the list and the database flag clears.
        newest.findViewById(R.id.wp_share_btn).performClick();
        assertFalse(bookmarked(11));
        assertEquals(1, list(bookmarks, R.id.bookmark_list).getAdapter().getItemCount());
        row(bookmarks, R.id.bookmark_list, 0).findViewById(R.id.wp_share_btn).performClick();
        assertFalse(bookmarked(10));
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.empty_view).getVisibility());
    }
}
