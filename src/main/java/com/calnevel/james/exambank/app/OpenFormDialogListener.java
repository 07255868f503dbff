/*
 * Dialog button handler that moves from exam detail to the form screen with the same title,
 * course, form and type extras. It removes the "question" entry from App.dataCache and empties
 * App.favoriteCache, then finishes the detail screen.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenFormDialogListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(activity, FormActivity.class);
        intent.putExtra("title", activity.title);
        intent.putExtra("course_id", activity.courseId);
        intent.putExtra("form_id", activity.formId);
        intent.putExtra("form_name", activity.formName);
        intent.putExtra("course_name", activity.courseName);
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
        App.dataCache.remove("question");
        App.favoriteCache.clear();
        activity.finish();
    }

    final ExamDetailActivity activity;

    OpenFormDialogListener(ExamDetailActivity examdetailactivity) {
        activity = examdetailactivity;
    }
}
