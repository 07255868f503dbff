/*
 * Confirm handler for a SecondExamActivity dialog. A click calls addExam with the row position
 * stored when the listener was built, so each dialog needs its own listener for its row.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 确认对话框
 */
final class SecondExamAddConfirmListener implements DialogInterface.OnClickListener {

    final SecondExamActivity activity;
    /**
     * The position is captured when the dialog is built and handed unchanged to addExam
     * on confirm.
     */
    private final int position;

    SecondExamAddConfirmListener(SecondExamActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.addExam(position);
    }
}
