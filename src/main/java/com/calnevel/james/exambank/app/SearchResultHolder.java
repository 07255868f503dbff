/*
 * Caches the icon and three text views of one search result row, so recycled rows skip
 * findViewById.
 */
package com.calnevel.james.exambank.app;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultHolder {

    final SearchActivity activity;
    ImageView icon;
    TextView nameView;
    TextView countView;
    TextView subtitleView;

    SearchResultHolder(SearchActivity activity) {
        this.activity = activity;
    }
}
