/*
 * Starts SureWordActivity on click and forwards GetWordActivity's courseId as the "course_id"
 * extra. GetWordActivity is not finished, so it stays on the back stack.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class GetWordSureClickListener implements View.OnClickListener {

	final GetWordActivity activity;

	GetWordSureClickListener(GetWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, SureWordActivity.class);
		intent.putExtra("course_id", activity.courseId);
		activity.startActivity(intent);
	}

}
