/*
 * Background job that sends the feedback text through IdeaAccess.sendSuggestion, then posts
 * message 1 to the activity's handler. The activity's stored context is read but not passed on.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.IdeaAccess;

/**
 * 	发送意见任务
 */
final class SendIdeaTask implements Runnable {
    final SettingIdeaActivity activity;
    private final String content;

    SendIdeaTask(SettingIdeaActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void run() {
        Context context = this.activity.context;
        IdeaAccess access = new IdeaAccess();
        access.sendSuggestion(content);
        // The message carries no payload; the handler takes the outcome from App.dataCache
        // instead.
        this.activity.handler
                .sendEmptyMessage(1);
    }
}
