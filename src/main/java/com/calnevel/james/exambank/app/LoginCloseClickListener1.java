/*
 * Finishes LoginActivity1 on click, leaving the login screen without attempting a login.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class LoginCloseClickListener1 implements View.OnClickListener {

	final LoginActivity1 activity;

	LoginCloseClickListener1(LoginActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
