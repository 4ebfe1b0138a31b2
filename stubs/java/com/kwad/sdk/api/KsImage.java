package com.kwad.sdk.api;

/** Stand-in for a Kuaishou ad image: ads are a service not rebuilt here. */
public interface KsImage {
    String getImageUrl();
}
