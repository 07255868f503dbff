/*
 * Click handler that leaves the main exam screen for the form screen. It passes the course id, the
 * title and a fixed type "4", then finishes the main screen so back does not return to it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class ExamMainClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
    	Intent intent = new Intent(activity, FormActivity.class);
        intent.putExtra("course_id", activity.courseId);
        intent.putExtra("type", "4");
        intent.putExtra("title", activity.title);
        activity.startActivity(intent);
        activity.finish();
    }

    final ExamMainActivity activity;

    ExamMainClickListener(ExamMainActivity exammainactivity) {
        activity = exammainactivity;
    }
}
