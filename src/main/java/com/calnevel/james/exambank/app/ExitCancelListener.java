package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class ExitCancelListener
  implements DialogInterface.OnClickListener
{
  final ExitClickListener owner;

  ExitCancelListener(ExitClickListener paramExitClickListener)
  {
	  this.owner = paramExitClickListener;
  }

  /**
   * Only dismisses the dialog and leaves the study activity open.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	  paramDialogInterface.cancel();
  }
}
