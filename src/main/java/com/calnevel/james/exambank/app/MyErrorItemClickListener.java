/*
 * Opens ErrorDetailActivity for the tapped chapter, passing the title, the chapter id as
 * "form_id", the course id and the chapter's wrong count.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.Chapter;

final class MyErrorItemClickListener implements AdapterView.OnItemClickListener {

	final MyErrorActivity activity;

	MyErrorItemClickListener(MyErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list is offset by one row, so position 1 reads errorItems.get(0). The chapter id is
		// also kept in activity.courseName.
		Chapter chapter = (Chapter)activity.errorItems.get(position - 1);
		activity.courseName = chapter.id;

		Intent intent = new Intent(activity, ErrorDetailActivity.class);
		intent.putExtra("title", activity.title);
		intent.putExtra("form_id", activity.courseName);
		intent.putExtra("course_id", activity.courseId);
		intent.putExtra("wrong_num", chapter.wrongNum);

		activity.startActivity(intent);
	}

}
