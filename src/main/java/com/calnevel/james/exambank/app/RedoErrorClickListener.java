/*
 * On click, opens RedoErrorActivity and passes the error screen's title, form id, course id and
 * wrong count as extras. The error screen stays open underneath.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 重做错题点击监听器
 */
final class RedoErrorClickListener implements View.OnClickListener{
	final ErrorDetailActivity activity;

	RedoErrorClickListener(ErrorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity,
				RedoErrorActivity.class);
		intent.putExtra("title", this.activity.title);
		intent.putExtra("form_id", this.activity.formId);
		intent.putExtra("course_id", this.activity.courseId);
		intent.putExtra("wrong_num", this.activity.wrongNum);
		this.activity.startActivity(intent);
	}
}
