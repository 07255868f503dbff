/*
 * Caches the icon, title and count views of one course row, so recycled rows skip findViewById.
 */
package com.calnevel.james.exambank.app;

import android.widget.ImageView;
import android.widget.TextView;

final class SecondExamHolder {

    final SecondExamActivity activity;
    ImageView icon;
    TextView titleView;
    TextView countView;

    SecondExamHolder(SecondExamActivity activity) {
        this.activity = activity;
    }
}
