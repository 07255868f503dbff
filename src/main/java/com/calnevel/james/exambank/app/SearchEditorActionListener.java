/*
 * Starts SearchActivity from the keyboard's action key using the search box text; an empty box
 * shows a toast on any editor action.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final AddExamActivity activity;

    SearchEditorActionListener(AddExamActivity activity)
    {
	this.activity = activity;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
	String searchStr = this.activity.searchInput.getText().toString();
	if ((searchStr != null) && (!"".equals(searchStr))) {
	    // 6 and 2 are the Done and Go IME actions, and the last test matches an Enter key-down
	    // event (action 0, key code 66).
	    if ((actionId == 6) || (actionId == 2) || ((event != null) && (event.getAction() == 0) && (event.getKeyCode() == 66)))
	    {
	       Intent searchIntent = new Intent(this.activity, SearchActivity.class);
	       searchIntent.putExtra("keywords", searchStr);
		this.activity.startActivity(searchIntent);
	    }
	} else {
	    this.activity.showToast("关键字不能为空");
	}
	// Returning false leaves the event unconsumed, so the default handling still runs.
	return false;
    }
}
