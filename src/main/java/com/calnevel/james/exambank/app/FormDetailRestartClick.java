/*
 * Dialog button that discards the saved position: opens ExamDetailActivity for the form detail
 * screen's course and form with current_item "0" and the same type, then finishes the detail
 * screen.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;

final class FormDetailRestartClick implements DialogInterface.OnClickListener {

    final FormDetailHandler handler;

    FormDetailRestartClick(FormDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent detail = new Intent(handler.activity, ExamDetailActivity.class);
        detail.putExtra("title", handler.activity.title);
        detail.putExtra("form_name", handler.activity.formName);
        detail.putExtra("form_id", handler.activity.formId);
        detail.putExtra("course_id", handler.activity.courseId);
        detail.putExtra("course_name", handler.activity.courseName);
        // The only difference from FormDetailContinueClick, which sends the saved extraInfo here;
        // the in-progress record itself is not touched.
        detail.putExtra("current_item", "0");
        detail.putExtra("type", handler.activity.type);
        handler.activity.startActivity(detail);
        handler.activity.finish();
    }
}
