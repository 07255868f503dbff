/*
 * Runnable that fetches courses through MyCourseAccess and posts the list to the SearchActivity's
 * handler as message code 100.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.MyCourseAccess;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 加载科目
 */
final class LoadCoursesRunnable implements Runnable {

    final SearchActivity activity;

    LoadCoursesRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCourseAccess access = new MyCourseAccess(activity.context);
        List<Summary> courses = access.fetchCourses();
        Message msg = activity.handler.obtainMessage();
        // SearchHandler answers 100 by showing a success toast, clearing App.resultCache, opening
        // the my-exam page and finishing the screen; it never reads the list in msg.obj.
        msg.what = 100;
        msg.obj = courses;
        activity.handler.sendMessage(msg);
    }
}
