/*
 * Declares the show, click and close events of one house native ad.
 */
package com.open.ad.cloooud.api.listener;

/** Show, click and close of one house native ad. */
public interface NativeListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
