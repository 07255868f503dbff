/*
 * Negative button of the retake dialog: it only cancels the dialog, so the favourites screen stays
 * open and the App caches are kept.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class FavRetakeCancelClick implements DialogInterface.OnClickListener {

    final FavDetailActivity activity;

    FavRetakeCancelClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
