/*
 * Stand-in for the ad SDK's notifier: it holds what the SDK's callbacks touch and posts nothing.
 */
package com.fw.ads;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

final class NotificationHelper {
    Context context;
    Bitmap bitmap;
    Notification notification;
    final Set loadingImages = new HashSet();

    /** Posts no notification. */
    void showNotification(int id, String tag, Notification notification) {
    }
}
