/*
 * On click, reads the feedback text and passes it to sendIdea unless it is empty.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 	发送按钮点击事件
 */
final class SendIdeaClickListener implements View.OnClickListener{
	private final SettingIdeaActivity activity;

	SendIdeaClickListener(SettingIdeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String content = this.activity.contentEdit.getText().toString();
		// Empty text shows a toast and sends nothing; text made only of spaces still passes.
		if ((content == null) || ("".equals(content))) {
			this.activity.showToast("发送内容不能为空");
			return;
		}

		this.activity.sendIdea(content);
	}
}
