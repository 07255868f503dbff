/*
 * Opens RegisterActivity from the login screen on click. LoginActivity is not finished, so it
 * stays open beneath the new screen.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class LoginRegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

}
