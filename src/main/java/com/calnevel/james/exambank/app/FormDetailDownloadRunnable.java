/*
 * Background job that fetches the questions of the screen's form through QuestionAccess and posts
 * the list to the screen's handler. The mode picks the message code: 0 becomes what 1, which
 * FormDetailHandler uses to open or resume the practice, and any other value becomes what 3, the
 * finished download.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.QuestionAccess;

import java.util.List;

final class FormDetailDownloadRunnable implements Runnable {

    final FormDetailActivity activity;
    private final String courseId;
    private final int mode;

    FormDetailDownloadRunnable(FormDetailActivity activity, String courseId, int mode) {
        this.activity = activity;
        this.courseId = courseId;
        this.mode = mode;
    }

    @Override
    public void run() {
        // 获取ITEMS数据
        QuestionAccess access = new QuestionAccess(activity.getApplicationContext());

        // The returned list is forwarded in msg.obj without checks.
        List items = access.getQuestions(courseId, activity.formId, "0", mode);

        // 得到线程里调用消息
        Message msg = activity.handler.obtainMessage();

        // 设置状态
        if (mode == 0) {
            msg.what = 1;
        } else {
            msg.what = 3;
        }

        // 注入参数
        msg.obj = items;

        // 触发消息
        activity.handler.sendMessage(msg);
    }
}
