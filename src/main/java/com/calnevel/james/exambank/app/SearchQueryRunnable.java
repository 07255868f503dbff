/*
 * Runnable that runs a CourseSearcher search for the query given at construction and posts the
 * list to the SearchActivity's handler as message code 1.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Message;

import com.calnevel.james.exambank.access.CourseSearcher;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 搜索考试
 */
final class SearchQueryRunnable implements Runnable {

    final SearchActivity activity;
    private final String query;

    SearchQueryRunnable(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        Context context = activity.context;
        CourseSearcher searcher = new CourseSearcher();
        List<Summary> results = searcher.search(query);
        Message msg = activity.handler.obtainMessage();
        // SearchHandler reads the status for code 1 from App.dataCache, not from this message, so
        // only the list travels in msg.obj.
        msg.what = 1;
        msg.obj = results;
        activity.handler.sendMessage(msg);
    }
}
