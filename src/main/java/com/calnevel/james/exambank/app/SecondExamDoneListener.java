/*
 * Click listener that switches MainActivity to the my-exam page through its static method and then
 * finishes the SecondExamActivity.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 显示我的考试页面并关闭
 */
final class SecondExamDoneListener implements View.OnClickListener {

    final SecondExamActivity activity;

    SecondExamDoneListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.showMyExamPage();
        activity.finish();
    }
}
