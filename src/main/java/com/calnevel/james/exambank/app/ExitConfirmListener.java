/*
 * Confirm-button handler that drops the cached "list" page and all favourites from the App caches,
 * then finishes the RedoErrorActivity it reaches through its owner.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  final ExitClickListener owner;

  ExitConfirmListener(ExitClickListener exitClickListener)
  {
	  this.owner = exitClickListener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  App.pageCache.remove("list");
	  App.favoriteCache.clear();
	  this.owner.activity.finish();
  }
}
