/*
 * Handles the outcome of SettingLoadRunnable on the settings screen. Code 1 means a logout was
 * sent: its status is read from App.dataCache under result, and status 0 finishes the activity and
 * ends the process. Code 2 means no username is stored and opens LoginActivity.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

/**
 * 退出
 */
final class SettingHandler extends Handler {

    final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ApiResult result;
        switch (msg.what) {
            case 1:
                activity.dismissProgress();
                result = (ApiResult)App.dataCache.get("result");
                if (result == null) {
                    activity.showToast("网络连接失败，请检查网络设置");
                } else {
                    switch (result.code) {
                        case 0:
                            activity.showToast("退出成功");
                            activity.finish();
                            // System.exit ends the whole process right after finish, so the app
                            // restarts from scratch on the next launch.
                            System.exit(0);
                            break;
                        // Status 201 shows a failure toast; any other status is ignored.
                        case 201:
                            activity.showToast("退出失败");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 2:
                // Progress is dismissed before LoginActivity starts, and the settings screen stays
                // underneath it.
                activity.dismissProgress();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
