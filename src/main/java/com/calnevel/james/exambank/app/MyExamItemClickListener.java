package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.CourseStat;

import java.math.BigDecimal;

/**
 * Opens ExamMainActivity for the tapped course. It passes the course's id and name plus the
 * question total, wrong count, accuracy rate and completed count, all as strings.
 */
final class MyExamItemClickListener implements AdapterView.OnItemClickListener 
{
	final MyExamActivity activity;
	
	MyExamItemClickListener(MyExamActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent,View view,int position,long id)
	{
		// The list is offset by one row, so position 1 reads exams.get(0).
		CourseStat courseStat = (CourseStat)activity.exams.get(position - 1);
		
		Intent intent = new Intent(activity, ExamMainActivity.class);
		intent.putExtra("course_id", courseStat.courseId);
		intent.putExtra("title", courseStat.name);
		intent.putExtra("total_question", new StringBuilder((new StringBuilder(String.valueOf(courseStat.totalQuestion)).toString())).toString());
		intent.putExtra("wrong_num", new StringBuilder((new StringBuilder(String.valueOf(courseStat.wrongNum)).toString())).toString());
		// With no completed questions the rate stays "0", and the division is never attempted.
		String rate = "0";
		if(courseStat.completeNum > 0)
		{
			double rateInt = (double)courseStat.rightNum / (double)courseStat.completeNum * 100;
			BigDecimal b = new BigDecimal(rateInt);
			// The rate is rounded to two decimals: a rightNum of 7 out of a completeNum of 9 gives
			// 77.777..., then 77.78 and "77.78%", while 1 out of 2 gives "50.0%".
			double value = b.setScale(2, 4).doubleValue();
			rate = new StringBuilder((new StringBuilder(String.valueOf(value)).toString())).append("%").toString();
		}
		intent.putExtra("rate", new StringBuilder((new StringBuilder(String.valueOf(rate)).toString())).toString());
		intent.putExtra("complete_num", new StringBuilder((new StringBuilder(String.valueOf(courseStat.completeNum)).toString())).toString());
		activity.startActivity(intent);
	}

}
