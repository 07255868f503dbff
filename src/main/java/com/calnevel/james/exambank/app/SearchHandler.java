/*
 * Handles messages that workers post to a SearchActivity; the handler runs them on the thread that
 * created it. Code 1 carries a search result list from SearchQueryRunnable, code 2 reports an
 * add-exam request, and code 100 comes from LoadCoursesRunnable. For codes 1 and 2 the status is
 * read from App.dataCache under the key result, so the worker must store it there before sending,
 * and a missing entry is shown as a network failure. Code 100 ends the flow: it clears
 * App.resultCache, switches MainActivity to the my-exam page and closes this screen.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 搜索处理
 */
final class SearchHandler extends Handler {

    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        ApiResult result;
        switch (msg.what) {
            case 1:
                // For code 1 the progress dialog is dismissed first, so it closes on every branch,
                // failures included.
                activity.dismissProgress();
                result = (ApiResult)App.dataCache.get("result");
                if (result == null) {
                    activity.showToast("网络连接失败，请检查网络设置");
                } else {
                    switch (result.code) {
                        case 0:
                            // The list comes from msg.obj, not from the cache. It becomes
                            // activity.results, which SearchResultAdapter reads, so it is set
                            // before the adapter is built.
                            activity.results = (List<Summary>)msg.obj;
                            // A null or empty list only shows a toast, and no new adapter is set.
                            if (activity.results != null && activity.results.size() > 0) {
                                SearchResultAdapter adapter = new SearchResultAdapter(activity);
                                activity.listView.setAdapter(adapter);
                            } else {
                                activity.showToast("抱歉，搜索不到相关数据..");
                            }
                            break;
                        case 3:
                            activity.showToast("记录会话失败");
                            break;
                        case 4:
                            activity.showToast("记录设备失败");
                            break;
                        // Codes 1000 and 1001 show the same message.
                        case 1000:
                            activity.showToast("登录帐号或密码有误，请重新输入");
                            break;
                        case 1001:
                            activity.showToast("登录帐号或密码有误，请重新输入");
                            break;
                        // Any other status code is ignored without a toast.
                        default:
                            break;
                    }
                }
                break;
            case 2:
                result = (ApiResult)App.dataCache.get("result");
                // On success the progress dialog stays up, because reloadExams continues the flow;
                // it is dismissed here only on failure.
                if (result == null) {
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
                activity.showToast("考试添加成功");
                // Clearing resultCache before the my-exam page is shown drops any cached results.
                App.resultCache.clear();
                MainActivity.showMyExamPage();
                activity.dismissProgress();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
