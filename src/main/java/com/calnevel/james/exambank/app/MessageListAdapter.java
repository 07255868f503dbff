/*
 * Shows each Detail in the activity's messages as a row with its title and creation time, reusing
 * convertView when one is offered.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.model.Detail;

final class MessageListAdapter extends BaseAdapter
{
    final MyMessageActivity activity;

    MessageListAdapter(MyMessageActivity activity)
    {
	this.activity = activity;
    }

    public final int getCount()
    {
	// There is no null check here: MessageHandler installs this adapter only after confirming that
	// messages is non-null and non-empty.
	return this.activity.messages.size();
    }

    public final Object getItem(int position)
    {
	// Gives back the boxed position rather than the Detail.
	return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
	return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
	Detail message = (Detail) this.activity.messages.get(position);
	// Only fresh rows are inflated; recycled rows just get their two text fields rebound.
	if (convertView == null) {
	    int theme = App.themeMode;
	    LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
	    convertView = inflater.inflate(R.layout.mymessage_item, null);
	}
	((TextView) convertView.findViewById(R.id.text_newMessage_title)).setText(message.title);
	((TextView) convertView.findViewById(R.id.text_newMessage_time)).setText(message.createTime);
	return convertView;
    }
}
