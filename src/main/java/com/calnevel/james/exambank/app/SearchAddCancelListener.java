/*
 * Button handler that closes a SearchActivity dialog by cancelling it. Nothing is added, and the
 * search screen stays as it was.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
final class SearchAddCancelListener implements DialogInterface.OnClickListener {

    final SearchActivity activity;

    SearchAddCancelListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() dismisses the dialog and also fires its cancel listener, if one is set.
        dialog.cancel();
    }
}
