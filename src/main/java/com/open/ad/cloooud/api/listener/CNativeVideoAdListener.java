/*
 * Declares the single answer to a house native ad request: a list of loaded ads or an error text.
 */
package com.open.ad.cloooud.api.listener;

import com.open.ad.cloooud.api.CNativeVideoResponse;

import java.util.ArrayList;

/** The answer to a house native ad request: the loaded ads, or why none came. */
public interface CNativeVideoAdListener {
    /**
     * The list may hold several ads from one request.
     */
    void onAdReady(ArrayList<CNativeVideoResponse> responses);

    void onAdFailed(String error);
}
