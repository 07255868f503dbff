/*
 * Ignores long presses on error rows. Returning false leaves the event unconsumed, and nothing
 * else happens.
 */
package com.calnevel.james.exambank.app;

import android.view.View;
import android.widget.AdapterView;

final class MyErrorItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MyErrorActivity activity;

	MyErrorItemLongClickListener(MyErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		return false;
	}

}
