/*
 * Back button handler: finishes the feed detail screen, returning to the screen below it.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class FeedDetailBackClick implements View.OnClickListener {

    final FeedDetailActivity activity;

    FeedDetailBackClick(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        activity.finish();
    }
}
