/*
 * Runnable that loads the courses for the activity's typeId through CourseLoader and posts the
 * list to the activity's handler as message code 1.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Message;

import com.calnevel.james.exambank.access.CourseLoader;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 科目加载
 */
final class SecondExamLoadRunnable implements Runnable {

    final SecondExamActivity activity;

    SecondExamLoadRunnable(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = activity.context;
        CourseLoader loader = new CourseLoader();
        // activity.typeId is read when the runnable runs, not when it is built, so it must be set
        // before the runnable starts.
        List<Summary> results = loader.load(activity.typeId);
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        msg.obj = results;
        activity.handler.sendMessage(msg);
    }
}
