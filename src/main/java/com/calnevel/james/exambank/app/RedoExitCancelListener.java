/*
 * Dialog button handler that only cancels its dialog, leaving the RedoErrorActivity and both App
 * caches as they are.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class RedoExitCancelListener
  implements DialogInterface.OnClickListener
{
	final RedoErrorActivity activity;

	RedoExitCancelListener(RedoErrorActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
