// Stand-in for the Baidu ad network SDK's interstitial callbacks (an ad service). The names are the
// SDK's own short ones, as the app overrides them: l(int, String) is "no ad".
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j(int code, String message);

    void k();

    void l(int code, String message);

    void m();

    void n();
}
