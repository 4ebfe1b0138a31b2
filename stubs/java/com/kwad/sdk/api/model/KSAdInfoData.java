package com.kwad.sdk.api.model;

import java.util.List;

/** Stand-in for the Kuaishou facts about a loaded ad: ads are a service not rebuilt here. */
public interface KSAdInfoData {
    String getAppName();

    String getAppIconUrl();

    String getAdDescription();

    List<String> getImageUrlArray();
}
