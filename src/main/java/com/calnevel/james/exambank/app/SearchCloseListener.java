/*
 * Click listener that closes the SearchActivity it was built with by calling finish on it.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 关闭搜索考试
 */
final class SearchCloseListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
