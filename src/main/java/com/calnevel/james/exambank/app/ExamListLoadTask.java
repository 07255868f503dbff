package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

import com.calnevel.james.exambank.access.FirstCourseAccess;

final class ExamListLoadTask extends AsyncTask<Object, Object, Object> {

    final AddExamListener listener;

    ExamListLoadTask(AddExamListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        FirstCourseAccess access = new FirstCourseAccess(listener.activity.context);
        // Written on the background thread and read in onPostExecute on the UI thread.
        listener.activity.courses = access.loadCourses("1");

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The adapter is set only when courses arrived.
        if (listener.activity.courses != null && listener.activity.courses.size() > 0) {
            ExamListAdapter2 adapter = new ExamListAdapter2(listener.activity);
            listener.activity.courseList.setAdapter(adapter);
        }

        // Always called so that the refresh state ends even on an empty or failed fetch.
        listener.activity.courseList.onRefreshComplete();
    }
}
