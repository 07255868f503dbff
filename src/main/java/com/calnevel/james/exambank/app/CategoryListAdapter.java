/*
 * Fills the course list on the add-exam screen, reading AddExamActivity.courses by position for
 * each row's icon, name and course count. Rows use the listitem_myexam layout, with an
 * ExamListViewHolder holding the three views.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.james.exambank.model.Course;

/**
 * 新建模拟考试界面考试列表adapter
 */
final class CategoryListAdapter  extends BaseAdapter {
	final AddExamActivity activity;

	CategoryListAdapter(AddExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads activity.courses live, so the list must not be null while this adapter is
		// attached.
		return this.activity.courses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Course.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever rows move and are not stable.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each element is cast to Course, so the list must hold only Course objects.
		Course course = (Course) this.activity.courses
				.get(position);
		ExamListViewHolder viewHolder;

		// Rows are inflated once and reused through the holder stored as the view's tag.
		if (convertView == null) {
			viewHolder = new ExamListViewHolder(this.activity);
			int mode = App.themeMode;
            // Inflating with a null parent drops the root layout_ attributes of the row layout.
            // Using the application context styles the row with the application's theme rather
            // than the activity's.
            convertView = LayoutInflater.from(this.activity.getApplicationContext())
                    .inflate(R.layout.listitem_myexam, null);
            viewHolder.icon = ((ImageView) convertView.findViewById(R.id.icon_exam));
            viewHolder.titleView = ((TextView) convertView.findViewById(R.id.title_exam));
            viewHolder.countView = ((TextView) convertView.findViewById(R.id.count_exam));
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExamListViewHolder) convertView.getTag();
		}

		// The icon is found by name, e.g. course id 3 looks up drawable add_icon3; a missing
		// drawable gives id 0.
		String iconName = "add_icon" + course.id;
		int resId = this.activity.getResources().getIdentifier(iconName,
				"drawable", "com.calnevel.james.exambank.app");
		viewHolder.icon.setImageResource(resId);
		// Appending "" passes text, so a numeric value is never taken as a resource id.
		viewHolder.titleView.setText(course.name + "");
		viewHolder.countView.setText(course.courseNum + "");
		return convertView;
	}
}
