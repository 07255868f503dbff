/*
 * Handles the dialog's back button by cancelling the dialog only, so the error-record screen stays
 * open.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 	继续退出取消事件监听
 */
final class ConfirmQuitNegativeListener implements DialogInterface.OnClickListener {
	private final ConfirmQuitClickListener parent;

	ConfirmQuitNegativeListener(ConfirmQuitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
