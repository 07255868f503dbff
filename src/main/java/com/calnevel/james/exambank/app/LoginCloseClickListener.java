/*
 * Finishes LoginActivity on click, leaving the login screen without attempting a login.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class LoginCloseClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginCloseClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
