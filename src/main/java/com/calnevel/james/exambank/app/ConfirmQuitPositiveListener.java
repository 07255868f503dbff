/*
 * Handles the dialog's confirm button by finishing the error-record activity, reached through the
 * listener that built the dialog.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 	退出确认
 */
final class ConfirmQuitPositiveListener implements DialogInterface.OnClickListener {
	private final ConfirmQuitClickListener parent;

	ConfirmQuitPositiveListener(ConfirmQuitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		this.parent.activity.finish();
	}
}
