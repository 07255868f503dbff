/*
 * Finishes the RegisterActivity it holds on any click, discarding whatever was typed into the
 * registration form.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final RegisterActivity activity;

  CancelClickListener(RegisterActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  this.activity.finish();
  }
}
