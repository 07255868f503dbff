/*
 * Pull-to-refresh listener for the course list. Each refresh starts a new SecondExamLoadTask.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.ui.RefreshListener;

/**
 * 科目下拉刷新
 */
final class SecondExamRefreshCallback implements RefreshListener {

    final SecondExamActivity activity;

    SecondExamRefreshCallback(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        new SecondExamLoadTask(this).execute(new Void[] { null });
    }
}
