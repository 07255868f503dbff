/*
 * Opens SecondExamActivity for the tapped course in AddExamActivity's list, passing the course id
 * as "type_id" and its name as "name".
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.Course;

final class AddExamItemClickListener implements AdapterView.OnItemClickListener {

	final AddExamActivity activity;

	AddExamItemClickListener(AddExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list is offset by one row, so position 1 reads courses.get(0).
		Course course = (Course)activity.courses.get(position - 1);

		Intent intent = new Intent(activity, SecondExamActivity.class);
		intent.putExtra("type_id", course.id);
		intent.putExtra("name", course.name);
		activity.startActivity(intent);
	}
}
