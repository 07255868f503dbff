package com.calnevel.james.exambank.app;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final RegisterActivity activity;

  CancelClickListener(RegisterActivity paramRegisterActivity)
  {
	  this.activity = paramRegisterActivity;
  }

  /**
   * Closes the registration screen without registering.
   */
  public final void onClick(View paramView)
  {
	  this.activity.finish();
  }
}
