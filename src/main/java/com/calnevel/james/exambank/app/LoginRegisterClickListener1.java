/*
 * Opens RegisterActivity1 from LoginActivity1 on click, leaving the login screen open beneath it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class LoginRegisterClickListener1 implements View.OnClickListener {

	final LoginActivity1 activity;

	LoginRegisterClickListener1(LoginActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, RegisterActivity1.class);
		activity.startActivity(intent);
	}

}
