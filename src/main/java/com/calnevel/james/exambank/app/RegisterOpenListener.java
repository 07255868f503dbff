/*
 * Click listener that opens RegisterActivity on top of the SettingActivity it holds, using an
 * explicit Intent with no extras.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 打开注册页面
 */
final class RegisterOpenListener implements View.OnClickListener {

    final SettingActivity activity;

    RegisterOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
