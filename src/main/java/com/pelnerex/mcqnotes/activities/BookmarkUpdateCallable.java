package com.pelnerex.mcqnotes.activities;

import com.pelnerex.mcqnotes.beens.MCQDataBean;

import java.util.concurrent.Callable;

/**
 * Stores the new bookmark state, params[0], for the question shown now and copies it onto its bean.
 */
class BookmarkUpdateCallable implements Callable {
    final MCQActivity.BookmarkTask task;
    final Boolean[] params;

    BookmarkUpdateCallable(MCQActivity.BookmarkTask task, Boolean[] params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public Object call() throws Exception {
        // currentIndex is read when call runs, not when the task was made. params needs at least
        // one element.
        MCQDataBean bean = this.task.activity.questions.get(this.task.activity.currentIndex);
        // The store is updated before the bean, so if the write throws, the bean keeps its old
        // state.
        this.task.activity.repository.setBookmarked(bean.getId(), params[0]);
        bean.setBookmarked(params[0]);
        return null;
    }
}
