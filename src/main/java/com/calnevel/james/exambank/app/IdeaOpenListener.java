/*
 * Click listener that opens SettingIdeaActivity on top of the SettingActivity it holds, using an
 * explicit Intent with no extras.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

/**
 * 显示意见反馈窗口
 */
final class IdeaOpenListener implements View.OnClickListener {

    final SettingActivity activity;

    IdeaOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SettingIdeaActivity.class);
        activity.startActivity(intent);
    }
}
