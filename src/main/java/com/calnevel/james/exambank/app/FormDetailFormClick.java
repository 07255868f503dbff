/*
 * Returns from the form detail screen to the chapter list: opens FormActivity with the course id
 * and type, using courseName as the list's title, then finishes the detail screen.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class FormDetailFormClick implements View.OnClickListener {

    final FormDetailActivity activity;

    FormDetailFormClick(FormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开列表页面
        Intent form = new Intent(activity, FormActivity.class);
        form.putExtra("course_id", activity.courseId);
        form.putExtra("type", activity.type);
        form.putExtra("title", activity.courseName);
        activity.startActivity(form);
        activity.finish();
    }
}
