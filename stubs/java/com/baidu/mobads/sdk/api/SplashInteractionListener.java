// Stand-in for the Baidu ad network SDK's splash callbacks (an ad service). The names are the
// SDK's own short ones, as the app overrides them: i(String) is the load failure.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i(String message);

    void j();

    void k();

    void l();
}
