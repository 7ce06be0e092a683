package com.pelnerex.mcqnotes.activities;

import java.util.concurrent.Callable;

/**
 * A topic that has child topics opens one level deeper; a leaf topic starts its quiz.
 */
class CategoryToggleCallable implements Callable {
    final MCQCatActivity activity;
    final int position;

    CategoryToggleCallable(MCQCatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object call() throws Exception {
        // position must be within items. When hasMcqs is true for the topic, it opens one level
        // deeper; otherwise the quiz starts.
        if (this.activity.repository.hasMcqs(this.activity.items.get(position).getId())) {
            this.activity.openCategory(position);
        } else {
            this.activity.openQuiz(position);
        }
        return null;
    }
}
