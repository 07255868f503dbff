package com.calnevel.james.exambank.app;

import android.view.View;

final class Cancel1ClickListener
  implements View.OnClickListener
{
  final RegisterActivity1 activity;

  Cancel1ClickListener(RegisterActivity1 paramRegisterActivity1)
  {
	  this.activity = paramRegisterActivity1;
  }

  /**
   * Closes the screen without registering.
   */
  public final void onClick(View paramView)
  {
	  this.activity.finish();
  }
}
