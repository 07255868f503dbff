/*
 * Negative-button handler for the exit dialog built by ExitClickListener; it only cancels the
 * dialog and leaves the study session open.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class ExitCancelListener
  implements DialogInterface.OnClickListener
{
  final ExitClickListener owner;

  ExitCancelListener(ExitClickListener exitClickListener)
  {
	  this.owner = exitClickListener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  dialog.cancel();
  }
}
