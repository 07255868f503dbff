/*
 * Plain holder for one exam list row's icon, title and count views, kept with its screen.
 */
package com.calnevel.james.exambank.app;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 考试列表项视图缓存
 */
final class ExamListViewHolder {
	final AddExamActivity activity;

	ImageView icon;

	TextView titleView;

	TextView countView;

	ExamListViewHolder(AddExamActivity activity) {
		this.activity = activity;
	}
}
