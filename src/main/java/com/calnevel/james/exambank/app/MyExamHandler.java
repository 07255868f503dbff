/*
 * Applies the outcome of two requests to MyExamActivity: message 1 delivers the loaded course
 * list, and message 3 reports a deletion. Both first hide the progress indicator, then read the
 * ApiResult stored in App.dataCache under "result", where null means the network failed. On
 * success the list either gets a new or refreshed adapter, or gives way to the empty view.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.model.ApiResult;

import java.util.List;

final class MyExamHandler extends Handler
{

	final MyExamActivity activity;

	MyExamHandler(MyExamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
                activity.dismissProgress();
                ApiResult result = (ApiResult) App.dataCache.get("result");

                if (result != null) {
                    switch (result.code) {
                        case 0:
                            // exams is replaced by msg.obj before the adapter is touched. An
                            // existing adapter is only notified, while the first load creates and
                            // binds one.
                            activity.exams = (List) msg.obj;

                            if (activity.exams != null && activity.exams.size() > 0) {
                                if (activity.adapter == null) {
                                    activity.adapter = new ExamListAdapter(activity);
                                    activity.examListView.setAdapter(activity.adapter);
                                } else {
                                    activity.adapter.notifyDataSetChanged();
                                }
                            } else {
                                activity.showEmptyView();
                            }

                            break;
                    }
                } else {
                    activity.showToast("网络连接失败，请检查网络设置");
                }
                break;

			case 3:
                activity.dismissProgress();
                // Only code 0 counts as success here, and any other code shows the failure toast.
                // Message 1, by contrast, ignores codes other than 0.
                ApiResult deleteResult = (ApiResult) App.dataCache.get("result");

                if (deleteResult != null) {
                    switch (deleteResult.code) {
                        case 0:
                            activity.showToast("删除成功");

                            // arg1 is used as a zero-based index into exams. It is removed before
                            // the size check, so deleting the last course leads to the empty view.
                            int position = msg.arg1;
                            activity.exams.remove(position);

                            if (activity.exams != null && activity.exams.size() > 0) {
                                // A fresh adapter is bound here rather than notifying the old one.
                                activity.adapter = new ExamListAdapter(activity);
                                activity.examListView.setAdapter(activity.adapter);
                            } else {
                                activity.showEmptyView();
                            }
                            break;

                        default:
                            activity.showToast("没有删除成功");
                            break;
                    }
                } else {
                    activity.showToast("网络连接失败，请检查网络设置");
                }
                break;
		}
	}
}
