/*
 * Runnable that performs the login call for LoginActivity, then reports completion by sending
 * empty message 1 to activity.handler, which LoginHandler's case 1 answers.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.LoginAccess;

final class LoginTask implements Runnable {

	final LoginActivity activity;

	private final String account;
	private final String password;

	LoginTask(LoginActivity activity, String account, String password)
	{
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public final void run()
	{
		Context context = activity.context;
		new LoginAccess().login(this.account, this.password);
		// The message carries no data. The handler takes the outcome from App.dataCache's "result"
		// entry.
		this.activity.handler.sendEmptyMessage(1);
	}
}
