/*
 * Handles, on the handler's thread, the chapter-list load that FormLoadRunnable posts as message
 * 1. The status comes from the ApiResult stored under "result" in App.dataCache, while the
 * chapters arrive in msg.obj, so both must be in place before the message is sent. A null status
 * shows the empty view; code 0 with chapters installs a new FormItemAdapter, which reads
 * activity.items.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Chapter;

import java.util.List;

final class FormActivityHandler extends Handler {

    final FormActivity activity;

    FormActivityHandler(FormActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 is handled; any other message is ignored.
        switch (msg.what) {
            case 1:
                activity.dismissProgress();

                // Read from the shared cache rather than the message; a missing entry is treated
                // as a failed load.
                ApiResult apiResult = (ApiResult) App.dataCache.get("result");

                if (apiResult == null) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                switch (apiResult.code) {
                    // 数据加载完毕
                    case 0:
                        activity.emptyView.setVisibility(View.GONE);

                        // The adapter must be set after this assignment, because FormItemAdapter
                        // reads activity.items on every call.
                        activity.items = (List<Chapter>) msg.obj;
                        if (activity.items == null || activity.items.size() <= 0) {
                            // For an empty list, connectivity decides between showing the empty
                            // view and showing a toast.
                            if (activity.isNetworkAvailable()) {
                                // 显示无数据
                                activity.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                activity.showToast("网络连接失败，请检查网络设置");
                            }
                            break;
                        }
                        FormItemAdapter formItemAdapter = new FormItemAdapter(activity);

                        activity.listView.setAdapter(formItemAdapter);
                        break;

                    // Any non-zero code changes nothing beyond the already dismissed progress
                    // indicator.
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
