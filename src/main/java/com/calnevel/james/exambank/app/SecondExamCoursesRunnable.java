/*
 * Runnable that fetches courses through MyCourseAccess and posts them to the SecondExamActivity's
 * handler as message code 100.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.MyCourseAccess;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 考试加载
 */
final class SecondExamCoursesRunnable implements Runnable {

    final SecondExamActivity activity;

    SecondExamCoursesRunnable(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCourseAccess access = new MyCourseAccess(activity.context);
        List<Summary> myCourses = access.fetchCourses();
        Message msg = activity.handler.obtainMessage();
        // SecondExamHandler answers 100 by dismissing progress, showing a success toast and
        // clearing App.resultCache; it never reads the list in msg.obj.
        msg.what = 100;
        msg.obj = myCourses;
        activity.handler.sendMessage(msg);
    }
}
