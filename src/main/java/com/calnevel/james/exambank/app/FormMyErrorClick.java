/*
 * Opens MyErrorActivity with the list screen's course id, title and type, then finishes the list
 * screen so going back from the error view does not return to it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class FormMyErrorClick implements View.OnClickListener {

    final FormActivity activity;

    FormMyErrorClick(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyErrorActivity.class);
        intent.putExtra("course_id", activity.courseId);
        intent.putExtra("title", activity.title);
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
        activity.finish();
    }
}
