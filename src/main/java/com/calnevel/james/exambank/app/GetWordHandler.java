/*
 * Reports the word screen's submission result when message 1 arrives, on the handler's thread. The
 * status is read from the ApiResult cached under "result" in App.dataCache, not from the message,
 * and a missing result counts as a network failure. Only code 0 closes the screen; codes 1000, 3,
 * 4 and 5001 each show their own toast and leave it open.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

final class GetWordHandler extends Handler {

    final GetWordActivity activity;

    GetWordHandler(GetWordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 数据加载完成
            case 1:
                activity.dismissProgress();

                // Must be stored before message 1 is sent; an entry left by an earlier request
                // would be read as this one's result.
                ApiResult apiResult = (ApiResult) App.dataCache.get("result");

                // Returns before the code switch, so the screen stays open for another attempt.
                if (apiResult == null) {
                    activity.showToast("网络连接失败，请检查网络设置");
                    return;
                }

                switch (apiResult.code) {
                    // 提交成功
                    case 0:
                        activity.showToast("提交成功");

                        // 完成处理
                        activity.finish();
                        break;
                    // 账号或密码错误
                    case 1000:
                        activity.showToast("帐号或密码有误，请重新输入");

                        break;
                    // 记录会话失败
                    case 3:
                        activity.showToast("记录会话失败");

                        break;
                    // 记录设备失败
                    case 4:
                        activity.showToast("记录设备失败");

                        break;
                    case 5001:
                        activity.showToast("发送失败");

                        break;
                    // Other codes are ignored: the progress is already dismissed and no message is
                    // shown.
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
