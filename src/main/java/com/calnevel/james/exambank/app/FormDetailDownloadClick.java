/*
 * Calls downloadForm on the held screen with its courseId and mode 1, where FormDetailLoadClick
 * passes mode 0 for the same call.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class FormDetailDownloadClick implements View.OnClickListener {

    final FormDetailActivity activity;

    FormDetailDownloadClick(FormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadForm(activity.courseId, 1);
    }
}
