package com.calnevel.james.exambank.app;

import android.view.View;

final class ExamDetailMenuClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
    	// The popup is toggled, dismissed if open or else shown under the right button.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            activity.popupWindow.showAsDropDown(activity.rightButton);
        }
    }

    final ExamDetailActivity activity;

    ExamDetailMenuClickListener(ExamDetailActivity examdetailactivity) {
        activity = examdetailactivity;
    }
}
