/*
 * Finishes a pending notification image load. When called back, it clears the path from the
 * notifier's loadingImages and decodes the file on disk. A file that cannot be decoded is deleted;
 * otherwise the notification is shown with the stored id, tag and Notification.
 */
package com.fw.ads;

import android.app.Notification;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

final class PendingNotificationImage implements DrawableCallback
{
  private final int notificationId;
  private final Notification notification;
  private NotificationHelper notifier;
  private final String imagePath;
  private final String tag;

  PendingNotificationImage(NotificationHelper notifier, String imagePath, int notificationId, String tag, Notification notification)
  {
    this.notifier = notifier;
    this.imagePath = imagePath;
    this.notificationId = notificationId;
    this.tag = tag;
    this.notification = notification;
  }

  @Override
  public final void onDrawableLoaded(Drawable drawable)
  {
    this.notifier.loadingImages.remove(this.imagePath);
    // The drawable argument is ignored, and the saved file alone decides the outcome.
    if (BitmapFactory.decodeFile(this.imagePath) == null)
    {
      FileUtils.init(this.notifier.context);
      FileUtils.deleteFile(this.imagePath);
    }
    else
    {
      this.notifier.showNotification(this.notificationId, this.tag, this.notification);
    }
  }
}
