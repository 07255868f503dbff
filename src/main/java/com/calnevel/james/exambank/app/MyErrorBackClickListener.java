/*
 * Handles the back control of the error list: it switches MainActivity to the my-exam page, then
 * closes MyErrorActivity.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class MyErrorBackClickListener implements View.OnClickListener {

	final MyErrorActivity activity;

	MyErrorBackClickListener(MyErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.showMyExamPage();
		activity.finish();
	}

}
