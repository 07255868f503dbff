/*
 * Finishes the ReportErrorActivity on click, so no report is sent and the typed text is dropped.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class ReportCancelClickListener
  implements View.OnClickListener
{
  final ReportErrorActivity activity;

  ReportCancelClickListener(ReportErrorActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  this.activity.finish();
  }
}
