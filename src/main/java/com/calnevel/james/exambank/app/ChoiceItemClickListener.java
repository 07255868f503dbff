package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 选择一题点击事件监听器
 */
final class ChoiceItemClickListener implements View.OnClickListener{
	private final int position;
	final ChoiceGridAdapter adapter;

	ChoiceItemClickListener(ChoiceGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Moves the opener's static pager (practice, or favourites) to the chosen question before
		// closing the picker.
		(this.adapter.activity.getIntent().getBooleanExtra("favorite", false) ? FavDetailActivity.pager
				: ExamDetailActivity.pager).setCurrentItem(this.position);
		this.adapter.activity.finish();
	}
}
