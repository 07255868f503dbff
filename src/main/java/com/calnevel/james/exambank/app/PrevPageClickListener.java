package com.calnevel.james.exambank.app;

import android.view.View;

import android.support.v4.view.ViewPager;

final class PrevPageClickListener
  implements View.OnClickListener
{
  final RedoErrorActivity activity;
  private final ViewPager pager;

  PrevPageClickListener(RedoErrorActivity activity, ViewPager pager)
  {
	  this.activity = activity;
	  this.pager = pager;
  }

  /**
   * Moves the pager to its current item minus one, so 4 becomes 3 and 0 becomes -1.
   */
  public final void onClick(View view)
  {
	  int currentPage = this.pager.getCurrentItem();
	  int i = currentPage - 1;
	  this.pager.setCurrentItem(i);
  }
}
