/*
 * Negative button of the quit dialog built by FavQuitClick: it only cancels the dialog, so the
 * screen and the App caches stay as they are.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class FavQuitCancelClick implements DialogInterface.OnClickListener {

    final FavQuitClick quitClick;

    FavQuitCancelClick(FavQuitClick quitClick) {
        this.quitClick = quitClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
