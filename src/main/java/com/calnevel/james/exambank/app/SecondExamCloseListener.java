/*
 * Click listener that closes the SecondExamActivity it was built with by calling finish on it.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 关闭科目考试选择
 */
final class SecondExamCloseListener implements View.OnClickListener {

    final SecondExamActivity activity;

    SecondExamCloseListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
