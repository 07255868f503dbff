/*
 * Click listener that starts SettingAboutActivity from the SettingActivity it holds, using an
 * explicit Intent with no extras, so the settings screen stays underneath it.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 显示关于
 */
final class AboutOpenListener implements View.OnClickListener {

    final SettingActivity activity;

    AboutOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SettingAboutActivity.class);
        activity.startActivity(intent);
    }
}
