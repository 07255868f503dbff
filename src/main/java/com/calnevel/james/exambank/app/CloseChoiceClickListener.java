/*
 * On click, finishes the question picker and returns to whichever screen opened it, without moving
 * any pager.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 选择一题界面关闭操作事件
 */
final class CloseChoiceClickListener implements View.OnClickListener{
	final ExamChoiceActivity activity;

	CloseChoiceClickListener(ExamChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
