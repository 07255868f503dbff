/*
 * Click listener that only keeps the adapter it was given and does nothing on a click.
 */
package com.calnevel.james.exambank.adapter;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener
{

  final QuestionItemAdapter host;
  EmptyClickListener(QuestionItemAdapter adapter)
  {
    host = adapter;
  }

  @Override
  public final void onClick(View view)
  {
 
  }
}
