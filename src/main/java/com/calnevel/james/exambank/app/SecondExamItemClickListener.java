/*
 * Item-click listener for the course list that asks the SecondExamActivity to confirm adding the
 * tapped exam.
 */
package com.calnevel.james.exambank.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击科目，选择考试
 */
final class SecondExamItemClickListener implements AdapterView.OnItemClickListener {

    final SecondExamActivity activity;

    SecondExamItemClickListener(SecondExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is shifted down by one, so tapped position 4 becomes index 3 and position 0
        // becomes -1.
        int currentPos = position - 1;
        activity.confirmAddExam(currentPos);
    }
}
