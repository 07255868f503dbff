/*
 * Submits the account and password through RegisterAccess, then signals RegisterHandler with an
 * empty what-1 message. The handler finds the outcome in App.dataCache under "result", not in the
 * message.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.RegisterAccess;

final class RegisterTask
  implements Runnable
{
  private final String account;
  final RegisterActivity activity;
  private final String password;

  RegisterTask(RegisterActivity activity, String account, String password)
  {
	  this.activity = activity;
    this.account = account;
    this.password = password;
  }

  public final void run()
  {
	  Context registerContext = this.activity.context;
    RegisterAccess registerAccess = new RegisterAccess();
    registerAccess.register(this.account, this.password);
    this.activity.handler.sendEmptyMessage(1);
  }
}
