/*
 * Calls downloadForm on the held screen with its courseId and mode 0, where the download button
 * passes 1.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class FormDetailLoadClick implements View.OnClickListener {

    final FormDetailActivity activity;

    FormDetailLoadClick(FormDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadForm(activity.courseId, 0);
    }
}
