/*
 * Handles messages posted to a SecondExamActivity on the thread that created the handler. Code 1
 * carries a course list from SecondExamLoadRunnable, code 2 reports an add request, and code 100
 * comes from SecondExamCoursesRunnable. For codes 1 and 2 the status is read from App.dataCache
 * under the key result, so it must be stored before the message is sent, and a missing entry is
 * shown as a network failure. Unlike the search handler, code 100 leaves this activity open.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 科目加载处理
 */
final class SecondExamHandler extends Handler {

    final SecondExamActivity activity;

    SecondExamHandler(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        ApiResult result;
        switch (msg.what) {
            case 1:
                // Progress is dismissed first, so it closes on every code-1 branch.
                activity.dismissProgress();
                result = (ApiResult)App.dataCache.get("result");
                if (result == null) {
                    activity.showToast("网络连接失败，请检查网络设置");
                } else {
                    switch (result.code) {
                        case 0:
                            // The list comes from msg.obj and becomes activity.results, which
                            // SecondExamAdapter reads, so it is assigned before the adapter is
                            // built.
                            activity.results = (List<Summary>)msg.obj;
                            // A null or empty list only shows a toast, and no new adapter is set.
                            if (activity.results != null && activity.results.size() > 0) {
                                SecondExamAdapter adapter = new SecondExamAdapter(activity);
                                activity.listView.setAdapter(adapter);
                            } else {
                                activity.showToast("获取数据失败");
                            }
                            break;
                        case 3:
                            activity.showToast("记录会话失败");
                            break;
                        case 4:
                            activity.showToast("记录设备失败");
                            break;
                        // Codes 1000 and 1001 show the same message, and any other status is
                        // ignored.
                        case 1000:
                            activity.showToast("登录帐号或密码有误，请重新输入");
                            break;
                        case 1001:
                            activity.showToast("登录帐号或密码有误，请重新输入");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 2:
                result = (ApiResult)App.dataCache.get("result");
                if (result == null) {
                    // Progress stays up on success, because reloadExams continues the flow; it is
                    // dismissed here only on failure.
                    activity.dismissProgress();
                    activity.showToast("网络连接失败，请检查网络设置");
                } else {
                    switch (result.code) {
                        case 0:
                            activity.reloadExams();
                            break;
                        default:
                            activity.dismissProgress();
                            activity.showToast("考试添加失败，请重新添加");
                            break;
                    }
                }
                break;
            case 100:
                // The screen stays open, so the user can keep adding exams; App.resultCache is
                // cleared so that cached results are dropped.
                activity.dismissProgress();
                activity.showToast("科目添加成功");
                App.resultCache.clear();
                break;
            default:
                break;
        }
    }
}
