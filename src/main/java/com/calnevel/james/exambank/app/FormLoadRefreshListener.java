/*
 * On pull-to-refresh, starts a new FormLoadTask to fetch the chapters again.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.ui.RefreshListener;

final class FormLoadRefreshListener implements RefreshListener {

    final FormActivity activity;

    FormLoadRefreshListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A new task each time, since an AsyncTask instance can be executed only once.
        new FormLoadTask(this).execute((Void) null);
    }
}
