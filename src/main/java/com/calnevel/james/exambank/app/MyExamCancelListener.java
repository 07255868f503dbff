/*
 * Handles the delete dialog's back button by cancelling the dialog, so the exam list and the
 * chosen course stay unchanged.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

final class MyExamCancelListener implements DialogInterface.OnClickListener
{
   final MyExamItemLongClickListener listener;
    MyExamCancelListener(MyExamItemLongClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
