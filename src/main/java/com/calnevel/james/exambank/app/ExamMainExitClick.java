/*
 * On click, calls the static MainActivity.showMyExamPage and then finishes the held exam main
 * screen, in that order.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class ExamMainExitClick implements View.OnClickListener {

    final ExamMainActivity activity;

    ExamMainExitClick(ExamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showMyExamPage();
        activity.finish();
    }
}
