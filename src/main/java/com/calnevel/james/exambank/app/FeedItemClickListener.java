/*
 * Opens FeedDetailActivity for a tapped message row and passes that message's id as the "id"
 * extra.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.Detail;

final class FeedItemClickListener implements AdapterView.OnItemClickListener
{
    final MyMessageActivity activity;

    FeedItemClickListener(MyMessageActivity activity)
    {
	this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
	// list positions are offset by one row relative to the messages
	String feedId = ((Detail) this.activity.messages.get(position - 1)).id;
	// For example, a tap at position 3 reads messages.get(2), and that Detail's id is what the
	// detail screen receives.
	Intent detailIntent = new Intent(this.activity, FeedDetailActivity.class);
	detailIntent.putExtra("id", feedId);
	this.activity.startActivity(detailIntent);
    }
}
