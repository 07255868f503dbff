/*
 * Dialog button handler for the error screen that finishes the activity, closing the screen behind
 * the dialog.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 错题界面对话框确认监听器，关闭界面
 */
final class FinishErrorDialogListener implements DialogInterface.OnClickListener{
	final ErrorDetailActivity activity;

	FinishErrorDialogListener(ErrorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		this.activity.finish();
	}
}
