/*
 * Opens SearchActivity with the search box text as the "keywords" extra when that text is
 * non-empty; otherwise it shows an empty-keyword toast and stays on the page.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class SearchClickListener
  implements View.OnClickListener
{
  final AddExamActivity activity;

  SearchClickListener(AddExamActivity activity)
  {
	  this.activity = activity;
  }

  public final void onClick(View view)
  {
	  // The text comes from the activity's searchInput, not from the clicked view.
	  String keywords = this.activity.searchInput.getText().toString();
    if ((keywords != null) && (!"".equals(keywords)))
    {
      Intent searchIntent = new Intent(this.activity, SearchActivity.class);
      searchIntent.putExtra("keywords", keywords);
      this.activity.startActivity(searchIntent);
      return;
    }
    else
    {
      AddExamActivity activity = this.activity;
      String message = "关键字不能为空";
      activity.showToast(message);
    }
  }
}
