package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.AsyncTask;

import com.calnevel.james.exambank.access.CourseSearcher;

/**
 * 搜索考试时加载
 */
final class SearchLoadTask extends AsyncTask<Void, Void, Void> {

    final SearchRefreshCallback callback;

    SearchLoadTask(SearchRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        Context context = callback.activity.context;
        CourseSearcher searcher = new CourseSearcher();
        // Runs on a background thread. It repeats the search with the stored keywords and replaces
        // activity.results.
        callback.activity.results = searcher.search(callback.activity.keywords);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // An empty or null result leaves the current adapter in place.
        if (callback.activity.results != null && callback.activity.results.size() > 0) {
            SearchResultAdapter adapter = new SearchResultAdapter(callback.activity);
            callback.activity.listView.setAdapter(adapter);
        }

        // This is always called, so the refresh indicator stops even when nothing was found.
        callback.activity.listView.onRefreshComplete();
    }
}
