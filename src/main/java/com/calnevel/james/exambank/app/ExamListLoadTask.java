package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

import com.calnevel.james.exambank.access.FirstCourseAccess;

import java.util.List;

final class ExamListLoadTask extends AsyncTask<Object, Object, Object> {

    final AddExamRefreshListener listener;

    ExamListLoadTask(AddExamRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        FirstCourseAccess access = new FirstCourseAccess(listener.activity.context);
        // Handed to onPostExecute, which replaces the list on the UI thread.
        return access.loadCourses("1");
    }

    @Override
    protected void onPostExecute(Object result) {
        List courses = (List) result;
        // The list and the adapter are replaced only when courses arrived; otherwise the
        // attached adapter keeps the list it reads.
        if (courses != null && courses.size() > 0) {
            listener.activity.courses = courses;
            CategoryListAdapter adapter = new CategoryListAdapter(listener.activity);
            listener.activity.courseList.setAdapter(adapter);
        }

        // Always called so that the refresh state ends even on an empty or failed fetch.
        listener.activity.courseList.onRefreshComplete();
    }
}
