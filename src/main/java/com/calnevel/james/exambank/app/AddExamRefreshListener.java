/*
 * Connects the pull-to-refresh list of AddExamActivity to reloading: each onRefresh builds and
 * starts a new ExamListLoadTask, handing it this listener, which holds the activity.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.ui.RefreshListener;

/**
 * Refresh callback for the exam list in AddExamActivity.
 */
final class AddExamRefreshListener implements RefreshListener {

    @Override
    public final void onRefresh() {
        // A new task is built for each refresh request and given one null argument.
        new ExamListLoadTask(this).execute(new Void[] {
            null
        });
    }

    final AddExamActivity activity;

    AddExamRefreshListener(AddExamActivity addexamactivity) {
        activity = addexamactivity;
    }
}
