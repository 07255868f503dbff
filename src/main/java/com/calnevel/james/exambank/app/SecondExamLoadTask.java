/*
 * AsyncTask behind pull-to-refresh on the course list. It reloads courses for the activity's
 * typeId off the UI thread, then rebuilds the adapter and ends the refresh on the UI thread.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.AsyncTask;

import com.calnevel.james.exambank.access.CourseLoader;

/**
 * 科目加载
 */
final class SecondExamLoadTask extends AsyncTask<Void, Void, Void> {

    final SecondExamRefreshCallback callback;

    SecondExamLoadTask(SecondExamRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        Context context = callback.activity.context;
        CourseLoader loader = new CourseLoader();
        // results is assigned on the background thread, and the attached adapter also reads
        // activity.results, so the adapter sees the new list, even a null one, before
        // onPostExecute runs.
        callback.activity.results = loader.load(callback.activity.typeId);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // A null or empty result sets no new adapter.
        if (callback.activity.results != null && callback.activity.results.size() > 0) {
            SecondExamAdapter adapter = new SecondExamAdapter(callback.activity);
            callback.activity.listView.setAdapter(adapter);
        }

        // This runs whether or not the load found rows, so an empty or failed load still ends the
        // refresh.
        callback.activity.listView.onRefreshComplete();
    }
}
