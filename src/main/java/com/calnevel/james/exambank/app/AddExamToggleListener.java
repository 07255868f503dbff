/*
 * Click listener that flips the search layout of an AddExamActivity between VISIBLE and GONE on
 * each click.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 切换搜索框
 */
final class AddExamToggleListener implements View.OnClickListener {

    final AddExamActivity activity;

    AddExamToggleListener(AddExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only GONE counts as hidden, so a layout that is INVISIBLE is set to GONE on click.
        if (activity.searchLayout.getVisibility() == View.GONE) {
            activity.searchLayout.setVisibility(View.VISIBLE);
        } else {
            activity.searchLayout.setVisibility(View.GONE);
        }
    }
}
