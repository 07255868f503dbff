/*
 * Pull-to-refresh callback for the message screen. Each refresh starts a new DelayTask, because an
 * AsyncTask instance runs only once; the task waits 500 ms and then ends the refresh.
 */
package com.calnevel.james.exambank.app;

final class RefreshListener implements com.calnevel.james.exambank.ui.RefreshListener {
    final MyMessageActivity activity;

    RefreshListener(MyMessageActivity activity)
    {
        this.activity = activity;
    }

    public final void onRefresh()
    {
        DelayTask task = new DelayTask(this);
        Void[] params = new Void[1];
        params[0] = null;
        task.execute(params);
    }
}
