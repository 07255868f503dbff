/*
 * Runs the same form check as LoginClickListener, but for LoginActivity1. The account is checked
 * first, so when both fields are empty only the account toast appears.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class LoginClickListener1 implements View.OnClickListener {

	final LoginActivity1 activity;

	LoginClickListener1(LoginActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String username = activity.usernameEdit.getText().toString();
		if (username == null || "".equals(username)) {
			activity.showToast("帐号不能为空");
		} else {
			// The password is read only after the account check passes.
			String password = activity.passwordEdit.getText().toString();
			if (password == null || "".equals(password)) {
				activity.showToast("密码不能为空");
			} else {
				// Both fields are filled, so the request is handed to LoginActivity1.login.
				activity.login(username, password);
			}
		}
	}

}
