/*
 * Handles message 1 after a feedback send: hides the progress indicator, then reads the ApiResult
 * stored in App.dataCache under "result" and reports it by toast. A missing result is shown as a
 * network failure. Code 0 closes the feedback screen, the listed error codes show a message and
 * keep it open, and any other code shows nothing.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

/**
 * 意见反馈响应
 */
final class IdeaFeedbackHandler extends Handler {
    final SettingIdeaActivity activity;

    IdeaFeedbackHandler(SettingIdeaActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
	public final void handleMessage(Message msg) {
            // Only what == 1 is handled; any other message is ignored.
            switch (msg.what) {
            case 1:
                this.activity.dismissProgress();
                ApiResult result = (ApiResult) App.dataCache
                        .get("result");
                if (result == null) {
                	this.activity.showToast("网络连接失败，请检查网络设置");
                    return;
                }
                // 1000 and 1001 show the same wrong-account message.
                switch (result.code) {
                case 0:
                	this.activity.showToast("意见反馈成功");
                	this.activity.finish();
                    break;
                case 1000:
                	this.activity.showToast("登录帐号或密码有误，请重新输入");
                    break;
                case 1001:
                	this.activity.showToast("登录帐号或密码有误，请重新输入");
                    break;
                case 3:
                	this.activity.showToast("记录会话失败");
                    break;
                case 4:
                	this.activity.showToast("记录设备失败");
                    break;
                }
            }
    }
}
