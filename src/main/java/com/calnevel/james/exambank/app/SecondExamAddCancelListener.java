/*
 * Negative-button handler for a SecondExamActivity dialog. It only cancels the dialog, so no
 * course is added and the course screen is unchanged.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
final class SecondExamAddCancelListener implements DialogInterface.OnClickListener {

    final SecondExamActivity activity;

    SecondExamAddCancelListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() closes the dialog and runs any cancel listener set on it.
        dialog.cancel();
    }
}
