/*
 * Background job that fetches the course's chapters for the screen's type through MyChapterAccess
 * and posts them to the screen's handler as message 1. There FormActivityHandler checks the cached
 * ApiResult and installs the list. obtainMessage binds the message to that handler, so handling
 * runs on the handler's thread, not this one.
 */
package com.calnevel.james.exambank.app;

import android.os.Message;

import com.calnevel.james.exambank.access.MyChapterAccess;
import com.calnevel.james.exambank.model.Chapter;

import java.util.List;

final class FormLoadRunnable implements Runnable {

    final FormActivity activity;

    FormLoadRunnable(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 获取ITEMS数据
        MyChapterAccess access = new MyChapterAccess(activity.context);

        List<Chapter> items = access.fetchChapters(activity.courseId, activity.type);

        // 得到线程里调用消息
        Message msg = activity.handler.obtainMessage();

        // 设置状态
        msg.what = 1;

        // 注入参数
        msg.obj = items;

        // 触发消息
        activity.handler.sendMessage(msg);
    }
}
