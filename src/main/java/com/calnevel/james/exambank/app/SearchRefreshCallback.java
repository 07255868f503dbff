/*
 * Pull-to-refresh listener for the search list. Each refresh starts a new SearchLoadTask, which
 * repeats the search off the UI thread.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.ui.RefreshListener;

/**
 * 搜索考试时下拉刷新
 */
final class SearchRefreshCallback implements RefreshListener {

    final SearchActivity activity;

    SearchRefreshCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        new SearchLoadTask(this).execute(new Void[] { null });
    }
}
