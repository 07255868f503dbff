/*
 * Shadows Toast.makeText so that every text toast built under Robolectric carries a LinearLayout
 * view holding a TextView with the message, the shape that code adding an icon to the toast's view
 * expects.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toasts have no view. On a device, a text toast of an app that targets SDK 29
 * carries the legacy LinearLayout view that BaseActivity.showToast adds its icon to.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The base shadow builds the toast with its text and duration; only the view is added
        // here.
        Toast toast = ShadowToast.makeText(context, text, duration);
        LinearLayout layout = new LinearLayout(context);
        TextView message = new TextView(context);
        message.setText(text);
        layout.addView(message);
        toast.setView(layout);
        return toast;
    }
}
