/*
 * Background job that sends a word request as a suggestion text built from the course id, email
 * and QQ. It then posts empty message 1 to the activity's handler.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;

import com.calnevel.james.exambank.access.IdeaAccess;

/**
 * 	发送评集词任务 
 */
final class SubmitWordTask implements Runnable {
    final SureWordActivity activity;
    private final String email;
    private final String qq;

    SubmitWordTask(SureWordActivity activity, String email, String qq) {
        this.activity = activity;
        this.email = email;
        this.qq = qq;
    }

    @Override
    public final void run() {
        Context context = activity.context;
        IdeaAccess access = new IdeaAccess();
        // For course 12, email "e" and qq "q", the text sent is "请求word,课程ID12，邮箱：e,qq：q".
        access.sendSuggestion("请求word,课程ID" + this.activity.courseId
                + "，邮箱：" + this.email + ",qq：" + this.qq);
        this.activity.handler
                .sendEmptyMessage(1);
    }
}
