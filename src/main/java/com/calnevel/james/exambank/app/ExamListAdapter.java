/*
 * Renders the activity's CourseStat list as rows, each showing a type icon, the name, the
 * completed count, the total questions and a correct-answer percentage. Rows are inflated once and
 * reused through convertView. Each getView call also writes that row's figures back into the
 * activity's formId, courseId and type fields, so those fields hold the values of whichever row
 * was bound last.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.model.CourseStat;

import java.math.BigDecimal;

final class ExamListAdapter extends BaseAdapter
{
    final MyExamActivity activity;

    ExamListAdapter(MyExamActivity activity)
    {
	this.activity = activity;
    }

    public final int getCount()
    {
	// A null exams list counts as empty, so the list shows no rows.
	return this.activity.exams != null ? this.activity.exams.size() : 0;
    }

    public final Object getItem(int position)
    {
	// Returns the boxed position, not the CourseStat; callers that want the course must read
	// activity.exams themselves.
	return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
	return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
	CourseStat course = (CourseStat) this.activity.exams.get(position);
	if (convertView == null) {
	    int theme = App.themeMode;
	    LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
	    convertView = inflater.inflate(R.layout.myexam_list_item, null);
	}
	// The icon is looked up by drawable name, so courseTypeId 3 gives add_icon3. A name with no
	// matching drawable yields id 0.
	String iconName = "add_icon" + course.courseTypeId;
	int iconResId = this.activity.getResources().getIdentifier(iconName, "drawable", "com.calnevel.james.exambank.app");
	((ImageView) convertView.findViewById(R.id.myexam_list_icon)).setImageResource(iconResId);
	((TextView) convertView.findViewById(R.id.myexam_list_item_text)).setText(course.name);
	TextView countView = (TextView) convertView.findViewById(R.id.myexam_list_item_address2);
	TextView totalView = (TextView) convertView.findViewById(R.id.myexam_list_item_address4);
	TextView rateView = (TextView) convertView.findViewById(R.id.myexam_list_item_address6);
	// With a zero total the rate would divide by zero, so that case shows the plain string 0
	// instead.
	if (course.totalQuestion > 0)
	{
	    // The double cast makes the division floating-point, so 7 right out of 9 gives 77.777...
	    // before rounding.
	    double corrRate = (double) course.rightNum / course.totalQuestion * 100.0;
	    BigDecimal dec = new BigDecimal(corrRate);
	    // Rounding mode 4 is half-up to two decimals, so 77.777... becomes the text 77.78%.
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
	this.activity.courseId = String.valueOf(course.totalQuestion);
	this.activity.type = String.valueOf(course.completeNum);
	return convertView;
    }
}
