/*
 * Opens FormActivity with the held screen's course id, its title and the fixed type "1", then
 * finishes the exam main screen so back navigation from the list does not land on it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class ExamMainFormType1Click implements View.OnClickListener {

    final ExamMainActivity activity;

    ExamMainFormType1Click(ExamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(activity, FormActivity.class);
        detail.putExtra("course_id", activity.courseId);
        detail.putExtra("type", "1");
        detail.putExtra("title", activity.title);
        activity.startActivity(detail);
        activity.finish();
    }
}
