/*
 * Validates the account and password fields of RegisterActivity1 before calling register. The
 * account is checked first, so when both are empty only the account-empty toast appears.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class Register1ClickListener
  implements View.OnClickListener
{
  final RegisterActivity1 activity;

  Register1ClickListener(RegisterActivity1 activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
    String username = this.activity.usernameEdit.getText().toString();
    if ((username != null) && (!"".equals(username)))
    {
      // The password is read only after the account has passed its check.
      String password = this.activity.passwordEdit.getText().toString();
      if ((password != null) && (!"".equals(password)))
    	  this.activity.register(username, password);
      else
      {
    	  this.activity.showToast("密码不能为空");
        return;
      }
    }
    else
    {
    	this.activity.showToast("帐号不能为空");
    }
  }
}
