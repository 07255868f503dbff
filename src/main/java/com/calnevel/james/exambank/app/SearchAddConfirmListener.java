/*
 * Confirm handler for a SearchActivity dialog. Clicking calls addExam with the row position stored
 * at construction, so one listener is built per dialog and row.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;

/**
 * 确认对话框
 */
final class SearchAddConfirmListener implements DialogInterface.OnClickListener {

    final SearchActivity activity;
    /**
     * The row position is fixed when the dialog is built and passed unchanged to addExam
     * on confirm.
     */
    private final int position;

    SearchAddConfirmListener(SearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.addExam(position);
    }
}
