/*
 * On click, finishes the feedback screen; nothing typed there is sent.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 关闭意见反馈界面
 */
final class CloseIdeaClickListener implements View.OnClickListener {
	private final SettingIdeaActivity activity;

	CloseIdeaClickListener(SettingIdeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
