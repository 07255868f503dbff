/*
 * Moves the static pager shared through FavDetailActivity back by one page.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 当前条减1
 *
 */
final class FavDecrementClick implements View.OnClickListener {

    final FavDetailActivity activity;

    FavDecrementClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On the first page this is -1; no bound check is done here, so range handling is left to
        // the pager.
        int current = FavDetailActivity.pager.getCurrentItem() - 1;

        FavDetailActivity.pager.setCurrentItem(current);
    }
}
