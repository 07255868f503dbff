/*
 * Retry button: asks the list screen to load its chapters again through loadItems.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class FormRetryClick implements View.OnClickListener {

    final FormActivity activity;

    FormRetryClick(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadItems();
    }
}
