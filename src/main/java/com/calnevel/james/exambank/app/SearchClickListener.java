package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class SearchClickListener
  implements View.OnClickListener
{
  final AddExamActivity activity;

  SearchClickListener(AddExamActivity paramAddExamActivity)
  {
	  this.activity = paramAddExamActivity;
  }

  /**
   * Follows the same rule as the editor action. An empty field only shows a toast; otherwise
   * SearchActivity opens with the text as "keywords".
   */
  public final void onClick(View paramView)
  {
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
      AddExamActivity localBaseActivity = this.activity;
      String message = "关键字不能为空";
      localBaseActivity.showToast(message);
    }
  }
}
