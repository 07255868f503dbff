/*
 * Checks LoginActivity's form on click: an empty account shows one toast, an empty password shows
 * another, and the login proceeds only when both are filled.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String username = activity.usernameEdit.getText().toString();
		// Nothing is trimmed, so a value made only of spaces passes this check.
		if (username == null || "".equals(username)) {
			activity.showToast("帐号不能为空");
		} else {
			String password = activity.passwordEdit.getText().toString();
			if (password == null || "".equals(password)) {
				activity.showToast("密码不能为空");
			} else {
				// Both fields are non-empty here, so the login request is handed to
				// LoginActivity.login.
				activity.login(username, password);
			}
		}
	}

}
