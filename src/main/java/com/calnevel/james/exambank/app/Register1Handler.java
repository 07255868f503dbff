/*
 * Handles RegisterActivity1's messages: code 1 reports the registration result stored in
 * App.dataCache under "result", and code 100 closes the login and registration screens.
 */
package com.calnevel.james.exambank.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class Register1Handler extends Handler
{
  final RegisterActivity1 activity;

  Register1Handler(RegisterActivity1 activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  { 
    switch (msg.what)
    {
    // Any code other than 1 and 100 is ignored.
    default:
      return;
    case 1:
      this.activity.dismissProgress();
      ApiResult registerResult = (ApiResult) App.dataCache.get("result");
      // A null result is treated as a network failure.
      if (registerResult != null)
      {
    	// Result codes other than 0, 3, 4, 1000 and 1001 produce no toast.
    	switch (registerResult.code) {
	    	case 0:
	    		this.activity.showToast("注册成功");
	    		// Closing is deferred to a separate thread, which sleeps one second and then posts
	    		// code 100 back here.
	    		Thread finishThread = new Thread(new Register1FinishTask(this));
	            finishThread.start();
	            break;
	    	case 3:{
	    		this.activity.showToast("记录会话失败");
	        	break;
	    	}	
	    	case 4:{
	    		this.activity.showToast("记录设备失败");
	        	break;
	    	}
	    	case 1000:
	    		this.activity.showToast("登录帐号或密码有误，请重新输入");
			break;
	    	case 1001:
	    		this.activity.showToast("登录帐号或密码有误，请重新输入");
			break;
    	}
        }else{
        this.activity.showToast("网络连接失败，请检查网络设置");
        }
      break;
    // LoginActivity1.instance must be set before 100 arrives, because it is finished without a
    // null check.
    case 100:
      ((Activity) LoginActivity1.instance).finish();
      this.activity.finish();
    break;
    }
  }
}
