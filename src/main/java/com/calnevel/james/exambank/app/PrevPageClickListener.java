package com.calnevel.james.exambank.app;

import android.view.View;

import com.dratalix.android.support.v2.widget.ViewPager;

final class PrevPageClickListener
  implements View.OnClickListener
{
  final RedoErrorActivity activity;
  private final ViewPager pager;

  PrevPageClickListener(RedoErrorActivity paramRedoErrorActivity, ViewPager paramViewPager)
  {
	  this.activity = paramRedoErrorActivity;
	  this.pager = paramViewPager;
  }

  /**
   * Passes the pager's a() value back minus one, so 4 becomes 3 and 0 becomes -1.
   */
  public final void onClick(View paramView)
  {
	  int currentPage = this.pager.a();
	  int i = currentPage - 1;
	  this.pager.a(i);
  }
}
