/*
 * Handles message 1 for LoginActivity1. Progress is hidden first, a missing "result" entry in
 * App.dataCache shows the network-failure toast, code 0 finishes the screen, and 201 shows the
 * server's message.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class LoginHandler1 extends Handler {

	final LoginActivity1 activity;

	LoginHandler1(LoginActivity1 activity) {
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
					// Unlike LoginHandler, success here does not switch MainActivity to the
					// settings page.
					switch (result.code) {
						case 0:
							activity.showToast("登录成功");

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
