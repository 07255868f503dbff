/*
 * Fetches messages through MyMessageAccess and delivers them to MyMessageActivity's handler as a
 * what-1 message with the list in obj. MessageHandler then dismisses the progress indicator and
 * either fills the list or shows it empty.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Message;

import com.calnevel.james.exambank.access.MyMessageAccess;

import java.util.List;

final class LoadMessagesTask implements Runnable
{
    final MyMessageActivity activity;

    LoadMessagesTask(MyMessageActivity activity)
    {
	this.activity = activity;
    }

    public final void run()
    {
	Context loadContext = this.activity.context;
	MyMessageAccess messageAccess = new MyMessageAccess();
	List messages = messageAccess.fetchMessages();
	Message loadFinishMsg = this.activity.handler.obtainMessage();
	loadFinishMsg.what = 1;
	loadFinishMsg.obj = messages;
	this.activity.handler.sendMessage(loadFinishMsg);
    }
}
