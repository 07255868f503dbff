/*
 * Dialog button handler that clears all favourites, drops the cached "list" page and then finishes
 * the RedoErrorActivity it holds.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class RedoExitConfirmListener
  implements DialogInterface.OnClickListener
{
	final RedoErrorActivity activity;

	RedoExitConfirmListener(RedoErrorActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		App.favoriteCache.clear();
		App.pageCache.remove("list");
		this.activity.finish();
	}
}
