/*
 * Submits the report text together with the activity's current questionId through
 * ErrorReportAccess, then sends an empty what-1 message that ReportErrorHandler answers.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.ErrorReportAccess;

final class ReportTask
  implements Runnable
{
  private final String content;
  final ReportErrorActivity activity;

  ReportTask(ReportErrorActivity activity, String content)
  {
	  this.activity = activity;
    this.content = content;
  }

  public final void run()
  {
	  Context reportContext = this.activity.context;
    ErrorReportAccess reportAccess = new ErrorReportAccess();
    // questionId is read from the activity when the task runs, not captured when it is
    // constructed.
    reportAccess.reportError(this.content, this.activity.questionId);
    this.activity.handler.sendEmptyMessage(1);
  }
}
