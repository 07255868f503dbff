/*
 * Click listener that closes the SettingAboutActivity it was built with by calling finish on it.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 关闭关于界面
 */
final class AboutCloseListener implements View.OnClickListener {

    final SettingAboutActivity activity;

    AboutCloseListener(SettingAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
