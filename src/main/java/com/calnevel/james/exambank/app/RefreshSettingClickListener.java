package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 	清除缓存监听器
 */
final class RefreshSettingClickListener implements View.OnClickListener{
	private final SettingActivity activity;

	RefreshSettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The logout itself runs in SettingActivity.startSettingTask; this only forwards the
		// click.
		this.activity.startSettingTask();
	}

}
