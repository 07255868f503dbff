package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.james.exambank.model.CourseStat;

import java.math.BigDecimal;

final class ExamListAdapter extends BaseAdapter
{
    final MyExamActivity activity;

    ExamListAdapter(MyExamActivity paramMyExamActivity)
    {
	this.activity = paramMyExamActivity;
    }

    public final int getCount()
    {
	// A null exams list counts as empty, so the list shows no rows.
	return this.activity.exams != null ? this.activity.exams.size() : 0;
    }

    public final Object getItem(int paramInt)
    {
	return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt)
    {
	return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
	CourseStat course = (CourseStat) this.activity.exams.get(paramInt);
	if (paramView == null) {
	    int theme = App.themeMode;
	    LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
	    paramView = inflater.inflate(2130903089, null);
	}
	// The icon is looked up by drawable name, so courseTypeId 3 gives add_icon3. A name with no
	// matching drawable yields id 0.
	String iconName = "add_icon" + course.courseTypeId;
	int iconResId = this.activity.getResources().getIdentifier(iconName, "drawable", "com.calnevel.james.exambank.app");
	((ImageView) paramView.findViewById(2131361912)).setImageResource(iconResId);
	((TextView) paramView.findViewById(2131361913)).setText(course.name);
	TextView countView = (TextView) paramView.findViewById(2131361914);
	TextView totalView = (TextView) paramView.findViewById(2131361916);
	TextView rateView = (TextView) paramView.findViewById(2131361917);
	// This guard stops a course with a zero total from dividing by zero.
	if (course.totalQuestion > 0)
	{
	    double corrRate = (double) course.rightNum / course.totalQuestion * 100.0;
	    BigDecimal dec = new BigDecimal(corrRate);
	    // setScale(2, 4) rounds half-up to two decimals. For example, 2 correct of 3 gives 66.666…
	    // and shows 66.67%.
	    String rateStr = String.valueOf(dec.setScale(2, 4).doubleValue()) + "%";
	    countView.setText(String.valueOf(course.completeNum));
	    totalView.setText(String.valueOf(course.totalQuestion));
	    rateView.setText(String.valueOf(rateStr));
	    this.activity.formId = rateStr;
	}
	else
	{
	    countView.setText(String.valueOf(course.completeNum));
	    totalView.setText(String.valueOf(course.totalQuestion));
	    rateView.setText("0");
	    this.activity.formId = "0";
	}
	// These activity fields are rewritten on every bind, so they hold the values of the last row
	// drawn.
	this.activity.courseId = String.valueOf(course.totalQuestion);
	this.activity.type = String.valueOf(course.completeNum);
	return paramView;
    }
}
