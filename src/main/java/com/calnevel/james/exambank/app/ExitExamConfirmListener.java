/*
 * Runs when leaving a study session is confirmed. It reads the course's stats row from the local
 * database and opens ExamMainActivity with those figures as string extras. It then clears the
 * shared question and favourites caches and finishes the practice screen.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.math.BigDecimal;
import java.util.List;

import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.CourseStat;

/**
 * 退出确认点击事件监听器
 */
final class ExitExamConfirmListener implements DialogInterface.OnClickListener{
	final ExitExamClickListener parent;

	ExitExamConfirmListener(ExitExamClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Context context = this.parent.activity.getApplicationContext();
		MyCourseDao courseDao = new MyCourseDao(context);
		List<CourseStat> courseStatList = courseDao
				.findByCourseId(this.parent.activity.courseId);
		// Requires at least one stats row for the course, since get(0) throws on an empty list.
		CourseStat courseStat = (CourseStat) courseStatList.get(0);
		Intent intent = new Intent(this.parent.activity,
				ExamMainActivity.class);
		intent.putExtra("course_id", this.parent.activity.courseId);
		intent.putExtra("title", this.parent.activity.title);
		intent.putExtra("total_question", courseStat.totalQuestion + "");
		intent.putExtra("wrong_num", courseStat.wrongNum + "");
		// The rate stays "0", with no percent sign, when nothing is complete; this also keeps the
		// division below from dividing by zero.
		String rate = "0";
		if (courseStat.completeNum > 0) {
			double rateDouble = (double) courseStat.rightNum / courseStat.completeNum;
			rateDouble *= 100.0D;
			BigDecimal bigDecimal = new BigDecimal(rateDouble);
			// Mode 4 is half-up rounding to two places. For example, 7 right of 9 complete gives
			// 77.777… and shows "77.78%", while 1 of 2 shows "50.0%" because doubleValue drops
			// trailing zeros.
			rate = bigDecimal.setScale(2, 4).doubleValue() + "%";
		}
		intent.putExtra("rate", rate + "");
		intent.putExtra("complete_num", courseStat.completeNum + "");
		this.parent.activity.startActivity(intent);

		// Caches are cleared only after the next screen has been started, and just before this one
		// finishes.
		App.dataCache.remove("question");
		App.favoriteCache.clear();
		this.parent.activity.finish();
	}
}
