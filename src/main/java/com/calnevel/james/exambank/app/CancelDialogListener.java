/*
 * Cancels the dialog whose button was clicked, which runs that dialog's cancel listener if one is
 * set and then dismisses it.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

    final ExitExamClickListener activity;

    CancelDialogListener(ExitExamClickListener exitexamclicklistener) {
        activity = exitexamclicklistener;
    }
}
