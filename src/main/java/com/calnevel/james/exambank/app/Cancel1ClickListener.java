/*
 * Closes the RegisterActivity1 it was built with on any click, without validating anything or
 * asking first.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class Cancel1ClickListener
  implements View.OnClickListener
{
  final RegisterActivity1 activity;

  Cancel1ClickListener(RegisterActivity1 activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  this.activity.finish();
  }
}
