package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class RedoExitCancelListener
  implements DialogInterface.OnClickListener
{
	final RedoErrorActivity activity;

	RedoExitCancelListener(RedoErrorActivity paramRedoErrorActivity)
	{
		this.activity = paramRedoErrorActivity;
	}

	/**
	 * Only dismisses the dialog and keeps the activity running.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.cancel();
	}
}
