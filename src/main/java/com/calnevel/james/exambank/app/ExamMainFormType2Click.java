/*
 * Opens FormActivity with the held screen's course id, its title and the fixed type "2", then
 * finishes the exam main screen so back navigation from the list does not land on it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class ExamMainFormType2Click implements View.OnClickListener {

    final ExamMainActivity activity;

    ExamMainFormType2Click(ExamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(activity, FormActivity.class);
        detail.putExtra("course_id", activity.courseId);
        detail.putExtra("type", "2");
        detail.putExtra("title", activity.title);
        activity.startActivity(detail);
        activity.finish();
    }
}
