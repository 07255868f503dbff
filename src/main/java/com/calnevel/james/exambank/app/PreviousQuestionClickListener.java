/*
 * On click, moves the static practice pager one page back from its current index.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 上一题点击事件监听器
 */
final class PreviousQuestionClickListener implements View.OnClickListener{
	final ExamDetailActivity activity;

	PreviousQuestionClickListener(ExamDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int currentItem = ExamDetailActivity.pager
				.getCurrentItem();
		ExamDetailActivity.pager.setCurrentItem(currentItem - 1);
	}
}
