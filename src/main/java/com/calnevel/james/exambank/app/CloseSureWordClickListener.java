/*
 * On click, finishes the word request screen; nothing entered in its fields is submitted.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 	关闭评集word,点击事件监听 
 */
final class CloseSureWordClickListener implements View.OnClickListener {
    final SureWordActivity activity;
    CloseSureWordClickListener(SureWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
