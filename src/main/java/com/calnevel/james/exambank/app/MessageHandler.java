/*
 * Receives the what-1 result from LoadMessagesTask and either binds a MessageListAdapter or shows
 * the empty view; other message codes are ignored.
 */
package com.calnevel.james.exambank.app;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class MessageHandler extends Handler
{
    final MyMessageActivity activity;

    MessageHandler(MyMessageActivity activity)
    {
	this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
	switch (msg.what)
	{
	case 1:
	    this.activity.dismissProgress();
	    // The list is stored before the adapter is built because MessageListAdapter counts and
	    // reads its rows straight from activity.messages.
	    this.activity.messages = ((List) msg.obj);
	    if ((this.activity.messages != null) && (this.activity.messages.size() > 0)) {
		MessageListAdapter messageListAdapter = new MessageListAdapter(this.activity);
		this.activity.messageList.setAdapter(messageListAdapter);
	    } else {
		this.activity.showEmptyView();
	    }
	    break;
	}
    }
}
