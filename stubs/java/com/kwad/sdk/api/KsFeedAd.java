package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad network SDK's feed ad: ads are a service not rebuilt here.
 * Only the members the app calls.
 */
public interface KsFeedAd {
    int getECPM();

    int getInteractionType();

    int getMaterialType();
}
