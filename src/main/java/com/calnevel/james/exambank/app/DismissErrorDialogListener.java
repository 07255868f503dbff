/*
 * Dialog button handler for the error screen that only cancels the dialog and leaves the activity
 * running.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 错题界面对话框取消监听器
 */
final class DismissErrorDialogListener implements DialogInterface.OnClickListener{
	final ErrorDetailActivity activity;

	DismissErrorDialogListener(ErrorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
