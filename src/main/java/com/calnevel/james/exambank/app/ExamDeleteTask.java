/*
 * Removes one of the user's courses on the server and in the local database, then reports to
 * MyExamActivity through its handler. The index is the list position captured when the task was
 * built, so the activity's list must keep that order until message 3 arrives.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Message;

import com.calnevel.james.exambank.access.DeleteCourseAccess;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;

final class ExamDeleteTask implements Runnable
{
    final MyExamActivity activity;
    private final int index;
    private final String courseId;

    ExamDeleteTask(MyExamActivity activity, String courseId, int index)
    {
	this.activity = activity;
	this.courseId = courseId;
	this.index = index;
    }

    /**
     * Deletes the course courseId through DeleteCourseAccess, then its FormDao and
     * MyCourseDao rows. Only after all three does it post what=3 with the list index in arg1.
     */
    public final void run()
    {
	this.activity.getApplicationContext();
	DeleteCourseAccess deleteCourseAccess = new DeleteCourseAccess();
	// The outcome of deleteCourse is not checked here; the local rows are deleted whatever the
	// server did.
	deleteCourseAccess.deleteCourse(this.courseId);
	Context formContext = this.activity.context;
	new FormDao(formContext).deleteByCourseId(this.courseId);
	Context courseContext = this.activity.context;
	new MyCourseDao(courseContext).deleteByCourseId(this.courseId);
	Message deleteFinishMsg = this.activity.handler.obtainMessage();
	deleteFinishMsg.what = 3;
	deleteFinishMsg.arg1 = this.index;
	this.activity.handler.sendMessage(deleteFinishMsg);
    }
}
