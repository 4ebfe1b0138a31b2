// Stand-in for the JD ad SDK's template feed callbacks (an ad service). The names are the SDK's own
// short ones, as the app overrides them: d(int, String) is the load failure.
package com.jd.ad.sdk.feed;

import android.view.View;

public interface JADFeedListener {
    void a();

    void b();

    void c();

    void d(int code, String message);

    void e();

    void f(int code, String message);

    void g(View view);
}
