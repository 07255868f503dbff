/*
 * Handles message 1 from LoadExamListTask, whose obj carries the loaded course list. It hides the
 * progress indicator and checks the ApiResult stored in App.dataCache under "result". On code 0 it
 * saves the list on the activity and attaches a new CategoryListAdapter to the course list; the
 * other listed codes only show a toast.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Course;

/**
 * 新建模拟考试界面加载考试列表响应
 */
final class LoadExamListHandler extends Handler{
	private final AddExamActivity activity;

	LoadExamListHandler(AddExamActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            this.activity.dismissProgress();
            ApiResult result = (ApiResult) App.dataCache
                    .get("result");
            // With no stored result, msg.obj is ignored and a network failure is reported.
            if (result == null) {
            	this.activity.showToast("网络连接失败，请检查网络设置");
                return;
            }
            switch (result.code) {
            case 0:
            	// Unchecked cast of the task's payload. It is assigned to the activity before the
            	// adapter is created from that activity.
            	this.activity.courses = (List<Course>) msg.obj;
            	// A null or empty list shows "no data" and leaves the list's current adapter in
            	// place.
            	if ((this.activity.courses == null)
                        || (this.activity.courses.size() <= 0)) {
                	this.activity.showToast("暂无数据");
                    return;
                }
            	CategoryListAdapter courseAdapter = new CategoryListAdapter(
                        this.activity);
                this.activity.courseList.setAdapter(courseAdapter);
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
