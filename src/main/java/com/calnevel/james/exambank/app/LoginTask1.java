/*
 * Runnable that performs the login call for LoginActivity1, then sends empty message 1 to
 * activity.handler, which LoginHandler1's case 1 answers.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.LoginAccess;

final class LoginTask1 implements Runnable {

	final LoginActivity1 activity;

	private final String account;
	private final String password;

	LoginTask1(LoginActivity1 activity, String account, String password)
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
		// The message carries no data. The handler reads the outcome from App.dataCache's "result"
		// entry.
		this.activity.handler.sendEmptyMessage(1);
	}
}
