/*
 * Asks before leaving the favourites study screen: the dialog's positive button runs
 * FavQuitConfirmClick, which clears the caches and finishes the screen, and its negative button
 * runs FavQuitCancelClick.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;

final class FavQuitClick implements View.OnClickListener {

    final FavDetailActivity activity;

    FavQuitClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // setCancelable(false) means back or an outside tap cannot dismiss it; one of the two
        // buttons must be chosen.
        builder.setMessage("您确定退出本次学习吗？")
                .setCancelable(false).setPositiveButton("确定", new FavQuitConfirmClick(this)).setNegativeButton("返回", new FavQuitCancelClick(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
