package com.calnevel.james.exambank.app;

final class RefreshListener implements com.calnevel.james.exambank.ui.RefreshListener {
    final MyMessageActivity activity;

    RefreshListener(MyMessageActivity paramMyMessageActivity)
    {
        this.activity = paramMyMessageActivity;
    }

    /**
     * This only waits through DelayTask and then ends the refresh. No data is reloaded here.
     */
    public final void onRefresh()
    {
        DelayTask localRefreshTask = new DelayTask(this);
        Void[] arrayOfVoid = new Void[1];
        arrayOfVoid[0] = null;
        localRefreshTask.execute(arrayOfVoid);
    }
}
