/*
 * Item-click listener for the search results list that asks the SearchActivity to confirm adding
 * the tapped exam.
 */
package com.calnevel.james.exambank.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * 搜索考试时点击考试
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is shifted down by one, so tapped position 3 becomes index 2 and position 0
        // becomes -1.
        int currentPos = position - 1;
        activity.confirmAddExam(currentPos);
    }
}
