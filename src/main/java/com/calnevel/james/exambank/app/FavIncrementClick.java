/*
 * Moves the static pager shared through FavDetailActivity forward by one page.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 当前条目加1
 *
 */
final class FavIncrementClick implements View.OnClickListener {

    final FavDetailActivity activity;

    FavIncrementClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // On the last page this is one past the end; no bound check is done here, so range
        // handling is left to the pager.
        int current = FavDetailActivity.pager.getCurrentItem() + 1;

        FavDetailActivity.pager.setCurrentItem(current);
    }
}
