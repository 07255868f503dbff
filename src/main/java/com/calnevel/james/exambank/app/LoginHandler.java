/*
 * Handles message 1 after a login attempt: it hides the progress indicator, then reacts to the
 * ApiResult stored in App.dataCache under "result".
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class LoginHandler extends Handler {

	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.dismissProgress();

				ApiResult result = (ApiResult)App.dataCache.get("result");

				if (result == null) {
					activity.showToast("网络连接失败，请检查网络设置");
				} else {
					// Code 0 switches MainActivity to the settings page before closing the login
					// screen, and 201 shows the server's message. Any other code leaves the screen
					// as it is.
					switch (result.code) {
						case 0:
							activity.showToast("登录成功");

							MainActivity.showSettingPage();
							activity.finish();
							break;

						case 201:
							activity.showToast(result.message);
							break;
					}
				}
				break;
		}
	}

}
