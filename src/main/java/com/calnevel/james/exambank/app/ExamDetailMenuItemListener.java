/*
 * Handles taps in the exam detail popup menu. Row 0 flips the global theme flag and rebuilds this
 * screen so the new theme is used. Row 1 opens the exam choice screen on top of this one. Any
 * other row does nothing.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ExamDetailMenuItemListener implements android.widget.AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position == 0)
        {
            // Only the value 1 becomes 0; any other value, 0 or not, becomes 1.
            if (App.themeMode == 1)
                App.themeMode = 0;
            else
                App.themeMode = 1;
            Intent intent = new Intent(activity, ExamDetailActivity.class);
            intent.putExtra("title", activity.title);
            intent.putExtra("course_id", activity.courseId);
            intent.putExtra("form_id", activity.formId);
            intent.putExtra("course_name", activity.courseName);
            intent.putExtra("form_name", activity.formName);
            intent.putExtra("type", activity.type);
            // The visible page index is passed as a string, so page 5 is sent as "5".
            intent.putExtra("current_item", String.valueOf(ExamDetailActivity.pager.getCurrentItem()));
            activity.startActivity(intent);
            // Finishing the old instance after the start keeps only the newly started copy of this
            // screen open.
            activity.finish();
        }
        if (position == 1)
        {
            Intent choiceIntent = new Intent(activity, ExamChoiceActivity.class);
            activity.startActivity(choiceIntent);
        }
    }

    final ExamDetailActivity activity;

    ExamDetailMenuItemListener(ExamDetailActivity examdetailactivity) {
        activity = examdetailactivity;
    }
}
