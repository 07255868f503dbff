/*
 * Runnable posted to a page's ScrollView. When run, it calls fullScroll on that view once. The
 * host reference is only stored.
 */
package com.calnevel.james.exambank.adapter;

import android.widget.ScrollView;

final class ScrollToBottomTask
  implements Runnable
{

   final QuestionItemView host;
  private final ScrollView scrollView;

  ScrollToBottomTask(QuestionItemView itemView, ScrollView scrollView)
  {
    host = itemView;
    this.scrollView = scrollView;
  }

  @Override
  public final void run()
  {
    this.scrollView.fullScroll(130);
  }
}
