/*
 * Fetches the course list through MyCourseAccess, using the activity's context, and hands it to
 * the activity's handler as a what-1 message whose obj is the list.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.MyCourseAccess;

import java.util.List;

final class LoadListTask implements Runnable
{
    final MyExamActivity activity;

    LoadListTask(MyExamActivity activity)
    {
	this.activity = activity;
    }

    public final void run()
    {
	MyCourseAccess myCourseAccess = new MyCourseAccess(this.activity.context);
	List courses = myCourseAccess.fetchCourses();
	Message loadFinishMsg = this.activity.handler.obtainMessage();
	loadFinishMsg.what = 1;
	loadFinishMsg.obj = courses;
	this.activity.handler.sendMessage(loadFinishMsg);
    }
}
