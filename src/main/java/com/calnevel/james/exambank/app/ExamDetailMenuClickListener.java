package com.calnevel.james.exambank.app;

import android.view.View;

final class ExamDetailMenuClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
    	// The answer and the cover are closed first. Then the popup is toggled, dismissed if open
    	// or else shown under the right button.
    	activity.closeAnswer2();
    	activity.releaseCover();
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
