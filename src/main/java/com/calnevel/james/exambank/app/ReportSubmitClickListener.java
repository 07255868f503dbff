/*
 * Sends the typed report only when the activity has a non-empty questionId and the content is
 * non-empty. A missing questionId shows a system-error toast whatever was typed.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class ReportSubmitClickListener
  implements View.OnClickListener
{
  final ReportErrorActivity activity;

  ReportSubmitClickListener(ReportErrorActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  // The content is read up front but checked only after the question id.
	  String content = this.activity.contentEdit.getText().toString();
    if ((this.activity.questionId != null) && (!"".equals(this.activity.questionId)))
    {
      if ((content != null) && (!"".equals(content)))
    	  this.activity.sendReport(content);
      else
      {
    	  this.activity.showToast("发送内容不能为空");
        return;
      }
    }
    else
    {
    	this.activity.showToast("系统出错，请返回！");
    }
  }
}
