/*
 * Answers the list's refresh request by starting MyExamLoadTask, whose onPostExecute reloads the
 * exams and then ends the refresh.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.ui.RefreshListener;

final class MyExamRefreshListener implements RefreshListener
{
    final MyExamActivity activity;

    MyExamRefreshListener(MyExamActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        new MyExamLoadTask(this).execute(new Void[]{null});
    }
}
