/*
 * Long presses on a chapter row get no handling of their own; returning false reports the event as
 * not consumed by this listener.
 */
package com.calnevel.james.exambank.app;

import android.view.View;
import android.widget.AdapterView;

final class FormItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FormActivity activity;

    FormItemLongClickListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        return false;
    }
}
