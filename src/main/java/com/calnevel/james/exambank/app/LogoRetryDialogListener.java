package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * The retry button continues through enterMain, the same path used after a failed load and after
 * the splash.
 */
final class LogoRetryDialogListener implements DialogInterface.OnClickListener {

	final LogoActivity activity;

	LogoRetryDialogListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.enterMain();
	}

}
