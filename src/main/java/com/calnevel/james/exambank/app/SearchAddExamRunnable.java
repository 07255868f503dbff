/*
 * Adds a course for SearchActivity. run passes the query given at construction to
 * AddExamAccess.addCourse and sends the handler its message only after that call returns, so the
 * handler never runs ahead of the add.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.AddExamAccess;

/**
 * 添加搜索考试
 */
final class SearchAddExamRunnable implements Runnable {

    final SearchActivity activity;
    private final String query;

    SearchAddExamRunnable(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        Context context = activity.context;
        AddExamAccess access = new AddExamAccess();
        access.addCourse(query);
        // Message 2 is sent whatever addCourse did. SearchHandler reads the outcome from
        // App.dataCache.
        activity.handler.sendEmptyMessage(2);
    }
}
