package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.AsyncTask;

import com.calnevel.james.exambank.access.CourseSearcher;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 搜索考试时加载
 */
final class SearchLoadTask extends AsyncTask<Void, Void, Void> {

    final SearchRefreshCallback callback;
    private List<Summary> found;

    SearchLoadTask(SearchRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        Context context = callback.activity.context;
        CourseSearcher searcher = new CourseSearcher();
        // Runs on a background thread. It repeats the search with the stored keywords; the results
        // replace activity.results in onPostExecute, on the UI thread.
        found = searcher.search(callback.activity.keywords);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // An empty or null result leaves the current adapter and the list it reads in place.
        if (found != null && found.size() > 0) {
            callback.activity.results = found;
            SearchResultAdapter adapter = new SearchResultAdapter(callback.activity);
            callback.activity.listView.setAdapter(adapter);
        }

        // This is always called, so the refresh indicator stops even when nothing was found.
        callback.activity.listView.onRefreshComplete();
    }
}
