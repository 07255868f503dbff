/*
 * On click, shows the search area if it is GONE and hides it otherwise. A layout that is INVISIBLE
 * counts as not GONE, so it becomes GONE.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 新建模拟考试界面点击监听器
 */
final class ToggleListClickListener implements View.OnClickListener {
	private final AddExamActivity activity;

	ToggleListClickListener(AddExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.searchLayout.getVisibility() == View.GONE)
			this.activity.searchLayout.setVisibility(View.VISIBLE);
		else
			this.activity.searchLayout.setVisibility(View.GONE);
	}
}
