/*
 * Opens FavDetailActivity for the held screen's course, passing its courseId as course_id; unlike
 * the form buttons, it leaves the exam main screen open.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class ExamMainFavClick implements View.OnClickListener {

    final ExamMainActivity activity;

    ExamMainFavClick(ExamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FavDetailActivity.class);
        intent.putExtra("course_id", activity.courseId);
        activity.startActivity(intent);
    }
}
