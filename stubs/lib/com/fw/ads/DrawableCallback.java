/*
 * Stand-in for the ad SDK's image-load callback.
 */
package com.fw.ads;

import android.graphics.drawable.Drawable;

interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
