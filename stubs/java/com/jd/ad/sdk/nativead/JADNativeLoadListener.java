// Stand-in for the JD ad SDK's self-render load callbacks (an ad service). The names are the SDK's
// own short ones, as the app overrides them: a(int, String) is the failure, b() the success.
package com.jd.ad.sdk.nativead;

public interface JADNativeLoadListener {
    void a(int code, String message);

    void b();
}
