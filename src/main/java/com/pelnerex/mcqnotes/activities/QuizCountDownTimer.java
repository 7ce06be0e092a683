package com.pelnerex.mcqnotes.activities;

import android.os.CountDownTimer;

/**
 * Shows the time left of a quiz and submits it when the time is up, but only while a quiz screen
 * is in the foreground and this quiz has not been submitted or left.
 */
class QuizCountDownTimer extends CountDownTimer {
    final MCQActivity activity;

    /**
     * millisInFuture is the whole quiz time and countDownInterval is the tick spacing. For
     * example, 60000 and 1000 tick once a second for a minute.
     */
    QuizCountDownTimer(MCQActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.timerView.setText(this.activity.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // isForeground is static and shared by every quiz screen. A timer that ends while the app
        // is in the background, or while its activity is finishing, submits nothing.
        if (MCQActivity.isForeground && !this.activity.isFinishing()) {
            this.activity.finishQuiz();
        }
    }
}
