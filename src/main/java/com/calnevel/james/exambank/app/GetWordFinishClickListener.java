/*
 * Closes GetWordActivity when the bound view is clicked, returning to the screen beneath it.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class GetWordFinishClickListener implements View.OnClickListener {

	final GetWordActivity activity;

	GetWordFinishClickListener(GetWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
