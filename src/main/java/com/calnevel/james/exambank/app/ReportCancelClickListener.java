package com.calnevel.james.exambank.app;

import android.view.View;

final class ReportCancelClickListener
  implements View.OnClickListener
{
  final ReportErrorActivity activity;

  ReportCancelClickListener(ReportErrorActivity paramReportErrorActivity)
  {
	  this.activity = paramReportErrorActivity;
  }

  /**
   * Leaves the report screen without sending the typed text.
   */
  public final void onClick(View paramView)
  {
	  this.activity.finish();
  }
}
