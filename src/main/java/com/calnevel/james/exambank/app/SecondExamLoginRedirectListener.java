/*
 * Positive-button handler for the login prompt in SecondExamActivity. It starts LoginActivity1
 * with an explicit intent built from the activity; this handler does not dismiss the dialog.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 登录对话框
 */
final class SecondExamLoginRedirectListener implements DialogInterface.OnClickListener {

    final SecondExamActivity activity;

    SecondExamLoginRedirectListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens LoginActivity1 on top of the course screen. Back returns here after login.
        Intent intent = new Intent(activity, LoginActivity1.class);
        activity.startActivity(intent);
    }
}
