/*
 * Runs a timed multiple-choice quiz over the questions in `questions`. onCreate reads the intent
 * extras, binds the views and starts LoadQuestionsTask, which fills the list through
 * QuestionLoadCallable inside a logged database transaction. startQuiz then marks every question
 * unattempted, starts the countdown and shows the first question. Tapping an option reaches
 * onContentClicked, which scores only the first tap per question. Previous and next rebind the
 * screen, and showAnswerState repaints earlier answers. On the last question, next asks for
 * confirmation, and finishQuiz sends the correct, wrong and skipped tallies with the elapsed time
 * to ResultActivity.
 */
package com.pelnerex.mcqnotes.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.beens.MCQDataBean;
import com.pelnerex.mcqnotes.database.NotesDatabase;
import com.pelnerex.mcqnotes.utils.AppUtils;
import com.pelnerex.mcqnotes.utils.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MCQActivity extends BaseActivity implements View.OnClickListener, WebImageView.ContentClickListener {
    int currentIndex = 0;
    NotesDatabase repository;
    private TextView attemptedView;
    private TextView positionView;
    private WebImageView questionView;
    private WebImageView optionAView;
    private WebImageView optionBView;
    private WebImageView optionCView;
    private WebImageView optionDView;
    private View explainButton;
    /**
     * Maps a question index to the option view tapped for it, so its colour can be restored after
     * navigating away and back.
     */
    private HashMap<Integer, View> optionViews;
    // per question: 0 = not attempted, 1 = correct, 2 = wrong
    private HashMap<Integer, Integer> answerStates;
    TextView timerView;
    private long startTime;
    private MenuItem bookmarkMenuItem;

    /**
     * Takes minutes from TimeUnit and seconds as whole seconds modulo 60, without zero padding:
     * 125000 ms gives min 2 and sec 125, so the result is "2:5". Under one second it returns
     * "0:0".
     */
    final String formatDuration(long ms) {
        long min = TimeUnit.MILLISECONDS.toMinutes(ms);
        long sec = ms / 1000;
        return min + ":" + (sec != 0 ? sec % 60 : 0);
    }

    /**
     * attemptedCount rises once per question on its first tap, e.g. "Question Attempted 3/25".
     */
    private String getAttemptedText() {
        return "Question Attempted " + attemptedCount + "/" + questions.size();
    }

    /**
     * Turns the zero-based index into a 1-based position, e.g. index 0 of 25 gives "1/25".
     */
    private String getPositionText() {
        return (currentIndex + 1) + "/" + questions.size();
    }

    /**
     * Needs a non-empty list and a valid currentIndex. Each option passes this activity as its
     * listener plus a letter tag that returns to onContentClicked; the question passes no
     * listener.
     */
    private void bindQuestion() {
        attemptedView.setText(getAttemptedText());
        positionView.setText(getPositionText());
        MCQDataBean bean = questions.get(currentIndex);
        questionView.setContent(bean.getQue(), bean.getQueImage(), this, null, "");
        optionAView.setContent(bean.getOptA(), bean.getOptAImage(), this, this, "a");
        optionBView.setContent(bean.getOptB(), bean.getOptBImage(), this, this, "b");
        optionCView.setContent(bean.getOptC(), bean.getOptCImage(), this, this, "c");
        optionDView.setContent(bean.getOptD(), bean.getOptDImage(), this, this, "d");

        // Every background is reset to white here, so callers must run showAnswerState afterwards
        // to repaint an answered question.
        optionAView.setBackgroundColor(Color.WHITE);
        optionBView.setBackgroundColor(Color.WHITE);
        optionCView.setBackgroundColor(Color.WHITE);
        optionDView.setBackgroundColor(Color.WHITE);

        explainButton.setVisibility(AppUtils.hasText(bean.getDesc()) ? View.VISIBLE : View.GONE);
        updateBookmarkIcon();
    }

    /**
     * Matches the letter case-insensitively, and any other value falls back to option A's view. A
     * null option throws on toLowerCase.
     */
    private View getOptionView(String option) {
        View view = optionAView;
        switch (option.toLowerCase()) {
            case "a":
                view = optionAView;
                break;
            case "b":
                view = optionBView;
                break;
            case "c":
                view = optionCView;
                break;
            case "d":
                view = optionDView;
                break;
        }
        return view;
    }

    /**
     * Unboxes the state, so it relies on startQuiz having put an entry for every index. For a
     * correct answer only the tapped view turns green. For a wrong one, e.g. tapped "b" with
     * answer "d", b turns red and d green.
     */
    private void showAnswerState() {
        if (answerStates.get(currentIndex) != 0) {
            View answerView = null;
            if (answerStates.get(currentIndex) == 1) {
                answerView = optionViews.get(currentIndex);
            } else {
                optionViews.get(currentIndex).setBackgroundColor(Color.RED);
                answerView = getOptionView(questions.get(currentIndex).getAns());
            }
            answerView.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * The state check makes only the first tap count: later taps on the same question change
     * neither colours nor counts. Both branches store the tapped view and raise attemptedCount
     * exactly once.
     */
    @Override
    public void onContentClicked(String selectedOption) {
        if (answerStates.get(currentIndex) == 0) {
            View v = getOptionView(selectedOption);
            // The comparison ignores case, so a stored answer "A" matches the tag "a".
            if (selectedOption.equalsIgnoreCase(questions.get(currentIndex).getAns())) {
                v.setBackgroundColor(Color.GREEN);
                answerStates.put(currentIndex, 1);
                attemptedCount++;
                optionViews.put(currentIndex, v);
            } else {
                v.setBackgroundColor(Color.RED);
                getOptionView(questions.get(currentIndex).getAns()).setBackgroundColor(Color.GREEN);
                answerStates.put(currentIndex, 2);
                optionViews.put(currentIndex, v);
                attemptedCount++;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous:
                // On the first question, previous does nothing.
                if (currentIndex != 0) {
                    currentIndex--;
                    bindQuestion();
                    showAnswerState();
                }
                break;
            case R.id.explain:
                showExplanation();
                break;
            case R.id.next:
                // On the last question, next opens the submit confirmation instead of advancing.
                // Elsewhere currentIndex is below size - 1, so the increment stays in range.
                if (currentIndex == questions.size() - 1) {
                    confirmSubmit();
                } else if (currentIndex < questions.size()) {
                    currentIndex++;
                    bindQuestion();
                    showAnswerState();
                }
                break;
            case R.id.rough:
                startActivity(new Intent(this, RoughActivity.class));
                break;
        }
    }

    private TextView titleView;
    private int timeLimitMinutes = 20;
    private int attemptedCount = 0;

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            parentTitle = intent.getStringExtra("parent_title");
            query = intent.getStringExtra("query");
            quizId = intent.getIntExtra("id", 0);
            // A true "parentid" extra marks a random quiz. The defaults are 20 minutes and 25
            // questions, e.g. que_count 10 gives "RANDOM() LIMIT 10".
            boolean isRandom = intent.getBooleanExtra("parentid", false);
            isPlayMode = intent.getBooleanExtra("play", false);
            // random quiz: time limit and question count come from the intent
            if (isRandom) {
                timeLimitMinutes = intent.getIntExtra("time", 20);
                randomQuery = "RANDOM() LIMIT " + intent.getIntExtra("que_count", 25);
            }
        }

        // The database is fetched even when there is no intent.
        repository = NotesMcqApplication.getApplication().getDatabase();
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle(parentTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void bindViews() {
        titleView = findViewById(com.midanix.R.id.title);
        timerView = findViewById(R.id.timer);
        attemptedView = findViewById(R.id.attempted);
        positionView = findViewById(R.id.position);
        questionView = findViewById(R.id.question);
        optionAView = findViewById(R.id.option_a);
        optionBView = findViewById(R.id.option_b);
        optionCView = findViewById(R.id.option_c);
        optionDView = findViewById(R.id.option_d);
        explainButton = findViewById(R.id.explain);
        // All four buttons route to the onClick switch above.
        findViewById(R.id.previous).setOnClickListener(this);
        findViewById(R.id.explain).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.rough).setOnClickListener(this);
    }

    /**
     * Used both by next on the last question and by the submit menu item. On API 21 and above it
     * uses the device-default alert theme. Yes finishes the quiz; no just dismisses.
     */
    private void confirmSubmit() {
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage("Are you sure you want to submit " + title + "?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finishQuiz();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Skips silently when the index is out of range, and any exception is printed and swallowed.
     * The window is widened to full width after show().
     */
    private void showExplanation() {
        try {
            if (questions != null && questions.size() > currentIndex) {
                Dialog dialog = new Dialog(this);
                dialog.setTitle("Explanation");
                dialog.setContentView(R.layout.layout_explanation);
                WebImageView explanationView = dialog.findViewById(R.id.explanation);
                explanationView.setContent(questions.get(currentIndex).getDesc(), questions.get(currentIndex).getDescImage(), this, null, "");
                dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any state other than 1 or 2 counts as skipped: 25 questions with 10 correct and 5 wrong give
     * 10 skipped. Elapsed time runs from startTime. finish() removes the quiz from the back stack.
     */
    final void finishQuiz() {
        int correctCount = 0, wrongCount = 0, skipCount = 0;
        int size = questions.size();
        for (int i = 0; i < size; i++) {
            if (answerStates.get(i) == 1) {
                correctCount++;
            } else if (answerStates.get(i) == 2) {
                wrongCount++;
            } else {
                skipCount++;
            }
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", formatDuration(System.currentTimeMillis() - startTime));
        intent.putExtra("correct", correctCount);
        intent.putExtra("wrong", wrongCount);
        intent.putExtra("skip", skipCount);
        intent.putExtra("play", isPlayMode);
        intent.putExtra("id", resultId);
        startActivity(intent);
        finish();
    }

    int resultId = 0;

    /**
     * Runs on the UI thread once questions are loaded. Seeding every index with 0 keeps later
     * unboxing in onContentClicked, showAnswerState and finishQuiz off missing keys.
     */
    private void startQuiz() {
        titleView.setText(title);
        int size = questions.size();
        optionViews = new HashMap<>(size);
        answerStates = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            answerStates.put(i, 0);
        }
        startTimer();
        bindQuestion();
        startTime = System.currentTimeMillis();
    }

    /**
     * Converts minutes to milliseconds, e.g. 20 gives 1,200,000 ms, ticking every 1000 ms.
     */
    private void startTimer() {
        new QuizCountDownTimer(this, timeLimitMinutes * 60 * 1000, 1000).start();
    }

    /**
     * Menu creation and question loading can finish in either order, so both call this and each
     * guard skips the case that is not ready yet.
     */
    private void updateBookmarkIcon() {
        if (questions.size() > 0 && bookmarkMenuItem != null) {
            bookmarkMenuItem.setIcon(questions.get(currentIndex).isBookmarked() ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        AppUtils.setupAds(findViewById(R.id.ad_layout), this);
        // Intent extras are read before setupActionBar, because the title comes from parent_title.
        // Question loading starts last, once the views are bound.
        readIntentExtras();
        setupActionBar();
        bindViews();
        new LoadQuestionsTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quiz, menu);
        bookmarkMenuItem = menu.findItem(R.id.bookmark);
        updateBookmarkIcon();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            } else if (item.getItemId() == R.id.bookmark) {
                if (questions != null && questions.size() > currentIndex) {
                    // The task receives the inverse of the current bookmark flag. Exceptions in
                    // this method are ignored and fall through to super.
                    new BookmarkTask().execute(!questions.get(currentIndex).isBookmarked());
                }
                return true;
            } else if (item.getItemId() == R.id.submit) {
                confirmSubmit();
                return true;
            }
        } catch (Exception ignored) {
        }
        return super.onOptionsItemSelected(item);
    }

    int quizId;
    String query;
    String title;
    private String parentTitle;
    String randomQuery = null;

    ArrayList<MCQDataBean> questions = new ArrayList<>();

    /**
     * doInBackground runs the load transaction off the UI thread, and onPostExecute then either
     * starts the quiz or shows the empty-state text. The activity field gives the callable access
     * to the outer instance.
     */
    class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {
        final MCQActivity activity = MCQActivity.this;
        @Override
        protected Void doInBackground(Void... params) {
            repository.runInTransactionLogged(new QuestionLoadCallable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (questions.size() > 0) {
                startQuiz();
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * Static, so it is shared by every instance; it is true between onStart and onStop.
     */
    static boolean isForeground = false;
    static boolean isPlayMode = false;

    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    private void showEmptyState() {
        findViewById(R.id.emptyStateTextview).setVisibility(View.VISIBLE);
    }

    /**
     * params[0] holds the new bookmark value; the icon is refreshed on the UI thread once the
     * transaction returns.
     */
    class BookmarkTask extends AsyncTask<Boolean, Void, Void> {
        final MCQActivity activity = MCQActivity.this;
        @Override
        protected Void doInBackground(final Boolean... params) {
            repository.runInTransactionLogged(new BookmarkUpdateCallable(this, params));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            updateBookmarkIcon();
        }
    }
}
