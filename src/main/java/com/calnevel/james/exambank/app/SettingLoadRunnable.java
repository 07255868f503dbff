/*
 * Runnable behind the settings logout action. It reads the stored username and password from the
 * user SharedPreferences. With no username it sends code 2, and SettingHandler then opens login.
 * Otherwise it calls LogoutAccess, clears local data through five DAOs and sends code 1, which
 * SettingHandler answers from App.dataCache.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnevel.james.exambank.access.LogoutAccess;
import com.calnevel.james.exambank.database.AnswerDao;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.PracticeDao;
import com.calnevel.james.exambank.database.QuestionDao;

/**
 * 已登录时注销并清除本地数据，否则转到登录
 */
final class SettingLoadRunnable implements Runnable {

    final SettingActivity activity;

    SettingLoadRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences shared = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String username = shared.getString("username", "");
        String password = shared.getString("password", "");

        // A missing key yields the empty default, which counts as not logged in.
        if (username == null || "".equals(username)) {
            activity.handler.sendEmptyMessage(2);
        } else {
            Context context = activity.context;
            LogoutAccess access = new LogoutAccess();
            // The logout result is not checked here: local data is cleared whatever the call
            // returned, and SettingHandler reports the status afterwards.
            access.logout(username, password);
            MyCourseDao dao = new MyCourseDao(activity.context);
            dao.clearAll();
            FormDao formDao = new FormDao(activity.context);
            formDao.clearAll();
            PracticeDao practiceDao = new PracticeDao(activity.context);
            practiceDao.clearAll();
            QuestionDao questionDao = new QuestionDao(activity.context);
            questionDao.deleteAll();
            AnswerDao answerDao = new AnswerDao(activity.context);
            answerDao.clearAll();
            // Code 1 is sent only after every clear has run, so SettingHandler's exit on status 0
            // follows them.
            activity.handler.sendEmptyMessage(1);
        }
    }
}
