/*
 * Sleeps half a second in the background, then, back on the UI thread, tells the message
 * activity's pull-to-refresh list that refreshing has finished.
 */
package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

final class DelayTask extends AsyncTask
{
    final RefreshListener owner;

    DelayTask(RefreshListener refreshListener)
    {
        this.owner = refreshListener;
    }

    private static Void pause()
    {
        try
        {
            Thread.sleep(500L);
        }
        catch (InterruptedException e)
        {
            // An interrupt is only printed; null is still returned, so onPostExecute fires and the
            // list leaves its refreshing state.
            e.printStackTrace();
        }
        return null;
    }

    protected final Object doInBackground(Object[] params)
    {
        return pause();
    }

    protected final void onPostExecute(Object result)
    {
        this.owner.activity.messageList.onRefreshComplete();
    }
}
