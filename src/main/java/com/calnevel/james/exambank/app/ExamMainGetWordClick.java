/*
 * Opens GetWordActivity carrying the held screen's courseId as course_id; the exam main screen is
 * not finished, so returning from the word screen lands back on it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class ExamMainGetWordClick implements View.OnClickListener {

    final ExamMainActivity activity;

    ExamMainGetWordClick(ExamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        Intent intent = new Intent(activity, GetWordActivity.class);
        intent.putExtra("course_id", activity.courseId);
        activity.startActivity(intent);
    }
}
