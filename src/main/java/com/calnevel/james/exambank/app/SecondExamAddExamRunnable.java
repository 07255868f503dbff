/*
 * Adds a course for SecondExamActivity. run passes the query captured at construction to
 * AddExamAccess.addCourse and sends the handler its message only after that call returns, so
 * message 2 never arrives before the add has finished.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.AddExamAccess;

/**
 * 添加科目考试
 */
final class SecondExamAddExamRunnable implements Runnable {

    final SecondExamActivity activity;
    private final String query;

    SecondExamAddExamRunnable(SecondExamActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        Context context = activity.context;
        AddExamAccess access = new AddExamAccess();
        access.addCourse(query);
        // Message 2 is sent whatever addCourse returned. SecondExamHandler reads the outcome from
        // App.dataCache.
        activity.handler.sendEmptyMessage(2);
    }
}
