package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

import com.calnevel.james.exambank.access.MyCourseAccess;

import java.util.List;

/**
 * Reloads the course list for MyExamActivity during a refresh.
 */
final class MyExamLoadTask extends AsyncTask
{
    final MyExamRefreshListener listener;
    MyExamLoadTask(MyExamRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] items)
    {
        // This runs on a worker thread and hands the list to onPostExecute.
        MyCourseAccess myexmamService = new MyCourseAccess(this.listener.activity.context);
        return myexmamService.fetchCourses();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // This runs on the UI thread. A null list shows the empty view, while a non-empty list
        // replaces activity.exams and rebinds a new adapter. An empty list does neither.
        List exams = (List) result;
        if (exams != null) {
            if (exams.size() > 0) {
                this.listener.activity.exams = exams;
                this.listener.activity.adapter = new ExamListAdapter(this.listener.activity);
                this.listener.activity.examListView.setAdapter(this.listener.activity.adapter);
            }
        } else
            this.listener.activity.showEmptyView();

        // Always called, so the refresh indicator stops whatever the outcome.
        this.listener.activity.examListView.onRefreshComplete();
    }

}
