/*
 * Holds the course id and row index captured at long-press time and forwards both to requestExam
 * when the confirm button is pressed. It reaches the activity through the long-click listener's
 * activity field.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * Deletes the chosen course through MyExamActivity.requestExam when the user confirms.
 */
final class MyExamDeleteListener implements DialogInterface.OnClickListener
{
    final MyExamItemLongClickListener listener;
    private final String courseId;
    private final int position;

    MyExamDeleteListener(MyExamItemLongClickListener listener, String courseId, int position)
    {
        this.courseId = courseId;
        // The position is already zero-based, because MyExamItemLongClickListener subtracts one
        // before building this listener.
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.listener.activity.requestExam(this.courseId, this.position);
    }
}
