/*
 * On click, asks in a dialog whether to leave the error-record screen. Confirming runs
 * ConfirmQuitPositiveListener, which finishes the activity; going back runs
 * ConfirmQuitNegativeListener, which only closes the dialog.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出确认对话框
 */
final class ConfirmQuitClickListener implements View.OnClickListener{
	final ErrorDetailActivity activity;

	ConfirmQuitClickListener(ErrorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
		// Not cancellable, so the back key or an outside touch can't dismiss it; one of the two
		// buttons must be chosen.
		alert.setMessage("您确定退出错题记录吗？")
				.setCancelable(false)
				.setPositiveButton("确定",
						new ConfirmQuitPositiveListener(this))
				.setNegativeButton("返回",
						new ConfirmQuitNegativeListener(this));
		alert.create().show();
	}
}
