/*
 * On click, moves the static practice pager one page forward from its current index.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 下一题点击事件监听器
 */
final class NextQuestionClickListener implements View.OnClickListener{
	final ExamDetailActivity activity;

	NextQuestionClickListener(ExamDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int currentItem = ExamDetailActivity.pager
				.getCurrentItem();
		ExamDetailActivity.pager.setCurrentItem(currentItem + 1);
	}
}
