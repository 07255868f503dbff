/*
 * Positive-button handler for the login prompt in SearchActivity. It starts LoginActivity1 with an
 * explicit intent built on the search activity; this handler does not dismiss the dialog.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 登录对话框
 */
final class SearchLoginRedirectListener implements DialogInterface.OnClickListener {

    final SearchActivity activity;

    SearchLoginRedirectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens LoginActivity1 over the search screen. The search screen stays on the back stack,
        // so back returns here.
        Intent intent = new Intent(activity, LoginActivity1.class);
        activity.startActivity(intent);
    }
}
