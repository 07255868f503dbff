/*
 * Opens ExamChoiceActivity with no extras, so its "favorite" flag reads false and a pick there
 * moves ExamDetailActivity's pager.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 选择一题事件监听
 */
final class OpenChoiceClickListener implements View.OnClickListener{
	final ExamDetailActivity activity;

	OpenChoiceClickListener(ExamDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity,
				ExamChoiceActivity.class);
		this.activity.startActivity(intent);
	}
}
