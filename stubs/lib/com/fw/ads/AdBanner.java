/*
 * Stand-in for the ad SDK's banner: an empty view that never loads or shows an ad; its listener
 * hears that the ad area hides.
 */
package com.fw.ads;

import android.content.Context;
import android.view.View;

public class AdBanner extends View {

    public AdBanner(Context context) {
        super(context);
    }

    /** Sets the ad key; no ad is requested. */
    public final void setAdKey(String adKey) {
    }

    /** Sets the listener: with no ad, the area hides. */
    public final void setAdListener(AdListener listener) {
        listener.onHide();
    }
}
