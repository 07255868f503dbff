/*
 * Negative-button handler for the login prompt in SecondExamActivity. It only closes the dialog,
 * so the user stays on the course screen without signing in.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
final class SecondExamLoginCancelListener implements DialogInterface.OnClickListener {

    final SecondExamActivity activity;

    SecondExamLoginCancelListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog through cancel(), so any cancel listener also fires.
        dialog.cancel();
    }
}
