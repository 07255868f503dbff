/*
 * Click handler for the search button in SettingActivity. It builds an explicit intent to
 * SearchActivity and starts it from the settings activity, keeping a reference only to that
 * activity.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 搜索按钮点击事件监听
 */
final class SettingSearchClickListener implements View.OnClickListener{
	private final SettingActivity activity;

	SettingSearchClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens search on top of settings, which stays in the back stack.
		Intent intent = new Intent(this.activity, SearchActivity.class);
		// No keywords are typed here, so the search runs with an empty query rather than null.
		intent.putExtra("keywords", "");
		this.activity.startActivity(intent);
	}
}
