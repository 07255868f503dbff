package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.CourseStat;

/**
 * Asks for confirmation before deleting a course on long press. It builds a dialog whose confirm
 * button is wired to MyExamDeleteListener and whose back button is wired to MyExamCancelListener.
 */
final class MyExamItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final MyExamActivity activity;

	MyExamItemLongClickListener(MyExamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		// The course id and index are read now, with the position shifted by one so that position
		// 1 maps to exams.get(0).
		MyExamDeleteListener deleteListener = new MyExamDeleteListener(this, ((CourseStat)activity.exams.get(position - 1)).courseId, position - 1);
		
		// setCancelable(false) stops the back key from closing the dialog, so the user must choose
		// one of the two buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		((AlertDialog.Builder)builder.setMessage("您确定删除这门考试吗？").setCancelable(false)).setPositiveButton("确定", deleteListener).setNegativeButton("返回", new MyExamCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

		// Returning true consumes the long press, so the item click does not open the exam as well.
		return true;
	}

}
