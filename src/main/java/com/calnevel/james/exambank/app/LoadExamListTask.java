/*
 * Background job that loads courses through FirstCourseAccess with the argument "0". It passes
 * them as msg.obj in message 1 to the activity's handler, which updates the UI.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import java.util.List;

import com.calnevel.james.exambank.access.FirstCourseAccess;
import com.calnevel.james.exambank.model.Course;

/**
 * 新建模拟考试界面加载考试列表任务
 */
final class LoadExamListTask implements Runnable{
	private final AddExamActivity activity;

	LoadExamListTask(AddExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		FirstCourseAccess courseAccess = new FirstCourseAccess(this.activity.context);
		List<Course> courses = courseAccess.loadCourses("0");
		// obtainMessage takes a pooled Message already targeted at this handler; what 1 is the
		// only code the handler acts on.
		Message msg = this.activity.handler.obtainMessage();
		msg.what = 1;
		msg.obj = courses;
		this.activity.handler.sendMessage(msg);
	}
}
