// Stand-in for the GDT ad SDK's app compliance info of a download ad (com.qq.e, an ad service).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPermissionsUrl();

    String getPrivacyAgreement();
}
