/*
 * Stand-in for the ad SDK's banner listener.
 */
package com.fw.ads;

public interface AdListener {
    void onShow();

    void onHide();
}
