/*
 * On click, opens a market: search for this app's package through an ACTION_VIEW intent.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 打开应用市场按钮事件监听类
 */
final class RateAppClickListener implements View.OnClickListener{
	private final SettingActivity activity;

	RateAppClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri
				.parse("market://search?q=pname:com.calnevel.james.exambank.app");
		// Needs an installed app that handles market: URIs; without one, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(intent);
	}
}
