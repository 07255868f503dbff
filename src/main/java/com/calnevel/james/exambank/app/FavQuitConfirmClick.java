/*
 * Confirming the quit dialog drops the cached "question" entry, clears the App favourite cache,
 * then finishes the favourites screen reached through the held FavQuitClick.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class FavQuitConfirmClick implements DialogInterface.OnClickListener {

    final FavQuitClick quitClick;

    FavQuitConfirmClick(FavQuitClick quitClick) {
        this.quitClick = quitClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.dataCache.remove("question");

        App.favoriteCache.clear();

        quitClick.activity.finish();
    }
}
