/*
 * Reacts to RegisterActivity's messages: code 1 turns the ApiResult cached in App.dataCache into a
 * toast, and code 100 closes the login screen if it is open, shows the settings page and finishes
 * registration.
 */
package com.calnevel.james.exambank.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class RegisterHandler extends Handler
{
  final RegisterActivity activity;

  RegisterHandler(RegisterActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  { 
    switch (msg.what)
    {
    default:
      return;
    case 1:
      this.activity.dismissProgress();
      ApiResult result = (ApiResult) App.dataCache.get("result");
      if (result != null)
      {
        // Code 201 shows the server's own message, 0 means success, and any other code gets a
        // generic failure toast.
        if (result.code == 201)
          this.activity.showToast(result.message);
        else if (result.code == 0) {
          this.activity.showToast("注册成功");
          Thread finishThread = new Thread(new RegisterFinishTask(this));
          finishThread.start();
        } else {
	        this.activity.showToast("未知错误，注册失败！");
        }
      }else{
	      this.activity.showToast("网络连接失败，请检查网络设置");
      }
      break;
    case 100:
	    Activity loginActivity = (Activity) LoginActivity.instance;
	    // Unlike the RegisterActivity1 flow, a missing login screen is tolerated here.
	    if(loginActivity !=null){
		    loginActivity.finish();
	    }
	    MainActivity.showSettingPage();
	    this.activity.finish();
    break;
    }
  }
}
