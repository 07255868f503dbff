/*
 * Click listener that opens LoginActivity only while the SettingActivity's username label shows
 * the not-logged-in text.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 打开登录页面
 */
final class LoginOpenListener implements View.OnClickListener {

    final SettingActivity activity;

    LoginOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String username = activity.usernameView.getText().toString();
        // This is a substring match, so any label that contains 未登录 starts login, and any other
        // label makes the click do nothing.
        if (username.contains("未登录")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
