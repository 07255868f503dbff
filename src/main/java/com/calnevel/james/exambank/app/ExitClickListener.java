/*
 * Shows a confirmation dialog before leaving a RedoErrorActivity session, with the confirm button
 * wired to ExitConfirmListener and the back button wired to ExitCancelListener.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;

final class ExitClickListener
  implements View.OnClickListener
{
  final RedoErrorActivity activity;

  ExitClickListener(RedoErrorActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    
    String messageText = "您确定退出本次学习吗？";
    // The dialog is not cancelable, so the back key or a touch outside cannot dismiss it; the user
    // must pick one of the two buttons.
    builder.setMessage(messageText).setCancelable(false);
    
    String confirmText = "确定";
    ExitConfirmListener confirmListener = new ExitConfirmListener(this);
    builder.setPositiveButton(confirmText, confirmListener);
    
    String cancelText = "返回";
    ExitCancelListener cancelListener = new ExitCancelListener(this);
    builder.setNegativeButton(cancelText, cancelListener);
    
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
