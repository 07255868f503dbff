/*
 * Negative-button handler for the login prompt in SearchActivity. It only closes the dialog,
 * leaving the user on the search screen without signing in.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
final class SearchLoginCancelListener implements DialogInterface.OnClickListener {

    final SearchActivity activity;

    SearchLoginCancelListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog through cancel(), so any cancel listener runs as well.
        dialog.cancel();
    }
}
