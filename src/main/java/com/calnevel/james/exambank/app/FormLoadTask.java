package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

import com.calnevel.james.exambank.access.MyChapterAccess;

final class FormLoadTask extends AsyncTask<Object, Object, Object> {

    final FormLoadRefreshListener listener;

    FormLoadTask(FormLoadRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        MyChapterAccess access = new MyChapterAccess(listener.activity.context);

        // Written on the background thread and read in onPostExecute on the UI thread.
        listener.activity.items = access.fetchChapters(listener.activity.courseId, listener.activity.type);

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The adapter is replaced only when items arrived.
        if (listener.activity.items != null && listener.activity.items.size() > 0) {
            listener.activity.adapter = new FormItemAdapter(listener.activity);
            listener.activity.listView.setAdapter(listener.activity.adapter);
        }

        // Always called so that the refresh state ends even on an empty or failed fetch.
        listener.activity.listView.onRefreshComplete();
    }
}
