/*
 * On click, flips App.themeMode between 0 and 1, with any value other than 1 becoming 1. It then
 * finishes the main activity held in MainActivity.context and starts a new MainActivity so the
 * mode takes effect.
 */
package com.calnevel.james.exambank.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 切换模式按钮事件监听，切换后重新打开主界面
 */
final class ToggleModeClickListener implements View.OnClickListener{
	private final SettingActivity activity;

	ToggleModeClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (App.themeMode == 1)
			App.themeMode = 0;
		else {
			App.themeMode = 1;
		}
		((Activity) MainActivity.context).finish();
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}
}
