package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * Runs inside the repository transaction: loads the quiz questions into the activity's list, then
 * starts the result row that the finished quiz completes, when any question loaded.
 */
class QuestionLoadCallable implements Callable {
    final MCQActivity.LoadQuestionsTask task;

    QuestionLoadCallable(MCQActivity.LoadQuestionsTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // randomQuery is passed where BookmarkQueryCallable passes its sort order.
        this.task.activity.repository.loadMcqQuestions(this.task.activity.questions, this.task.activity.query, this.task.activity.randomQuery);
        // The start time is now in milliseconds, the unit updateResult and loadResults expect. A quiz
        // without questions never starts, so it stores no result.
        if (!this.task.activity.questions.isEmpty()) {
            // resultId is set only here, so it keeps its earlier value when no question loaded.
            this.task.activity.resultId = this.task.activity.repository.insertResult(this.task.activity.title, this.task.activity.quizId, this.task.activity.query, String.valueOf(System.currentTimeMillis()));
        }
        return null;
    }
}
