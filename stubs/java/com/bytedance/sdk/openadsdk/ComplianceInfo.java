package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** Stand-in for the Pangle (CSJ) download-ad compliance facts: ads are a service not rebuilt here. */
public interface ComplianceInfo {
    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    String getPrivacyUrl();

    Map<String, String> getPermissionsMap();
}
