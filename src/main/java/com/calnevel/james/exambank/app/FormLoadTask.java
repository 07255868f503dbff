package com.calnevel.james.exambank.app;

import android.os.AsyncTask;

import com.calnevel.james.exambank.access.MyChapterAccess;
import com.calnevel.james.exambank.model.Chapter;

import java.util.List;

final class FormLoadTask extends AsyncTask<Object, Object, Object> {

    final FormLoadRefreshListener listener;

    FormLoadTask(FormLoadRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        MyChapterAccess access = new MyChapterAccess(listener.activity.context);

        // Handed to onPostExecute, which replaces the list on the UI thread.
        return access.fetchChapters(listener.activity.courseId, listener.activity.type);
    }

    @Override
    protected void onPostExecute(Object result) {
        List<Chapter> items = (List<Chapter>) result;
        // The list and the adapter are replaced only when items arrived; otherwise the attached
        // adapter keeps the list it reads.
        if (items != null && items.size() > 0) {
            listener.activity.items = items;
            listener.activity.adapter = new FormItemAdapter(listener.activity);
            listener.activity.listView.setAdapter(listener.activity.adapter);
        }

        // Always called so that the refresh state ends even on an empty or failed fetch.
        listener.activity.listView.onRefreshComplete();
    }
}
