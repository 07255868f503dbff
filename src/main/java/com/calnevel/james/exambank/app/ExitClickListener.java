package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;

final class ExitClickListener
  implements View.OnClickListener
{
  final RedoErrorActivity activity;

  ExitClickListener(RedoErrorActivity paramRedoErrorActivity)
  {
	  this.activity = paramRedoErrorActivity;
  }

  /**
   * Asks before leaving. setCancelable(false) means back or an outside touch cannot dismiss the
   * dialog, so the user must choose a button.
   */
  public final void onClick(View paramView)
  {
	  AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    
    String messageText = "您确定退出本次学习吗？";
    localBuilder.setMessage(messageText).setCancelable(false);
    
    String confirmText = "确定";
    // Confirm clears the study caches and finishes the activity, while return only closes the
    // dialog.
    ExitConfirmListener localExitConfirmListener = new ExitConfirmListener(this);
    localBuilder.setPositiveButton(confirmText, localExitConfirmListener);
    
    String cancelText = "返回";
    ExitCancelListener localExitCancelListener = new ExitCancelListener(this);
    localBuilder.setNegativeButton(cancelText, localExitCancelListener);
    
    AlertDialog localAlertDialog = localBuilder.create();
    localAlertDialog.show();
  }
}
