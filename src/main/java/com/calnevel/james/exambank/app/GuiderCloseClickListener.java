package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * Closes the guide screen. Only the R.id.btn_enter view acts on a click.
 */
final class GuiderCloseClickListener implements View.OnClickListener {

	final GuiderActivity activity;

	GuiderCloseClickListener(GuiderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// Clicks from any other view id fall through and do nothing.
		switch (view.getId()) {
			case R.id.btn_enter:
				activity.finish();
				break;
		}
	}

}
