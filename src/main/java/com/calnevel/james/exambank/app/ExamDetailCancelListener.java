/*
 * Dialog button handler for the exam detail screen: a click cancels the dialog, firing its cancel
 * listener if it has one, and leaves the screen as it is.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class ExamDetailCancelListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

    final ExamDetailActivity activity;

    ExamDetailCancelListener(ExamDetailActivity examdetailactivity) {
        activity = examdetailactivity;
    }
}
