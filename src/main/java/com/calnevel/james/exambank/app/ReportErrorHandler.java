/*
 * Turns the outcome of ReportTask, read from App.dataCache under "result", into feedback: code 0
 * confirms and closes the screen, any other code shows a failure toast, and a missing result means
 * a network failure.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class ReportErrorHandler extends Handler
{

  final ReportErrorActivity activity;

  ReportErrorHandler(ReportErrorActivity activity){ 
	  this.activity = activity;
  }

  public final void handleMessage(Message msg)
  { 
    switch (msg.what)
    {
    // Only message code 1 is acted on.
    default:
      return;
    case 1:
      this.activity.dismissProgress();
      ApiResult registerResult = (ApiResult)App.dataCache.get("result");
      if (registerResult != null)
      {
    	switch (registerResult.code) {
    		case 0:
    			this.activity.showToast("保存发送成功");
    			this.activity.finish();
    			break;
    		default:
    			this.activity.showToast("抱歉，发送失败");
    			break;
    	}
        }else{
        this.activity.showToast("网络连接失败，请检查网络设置");
        }
    }
  }
}
