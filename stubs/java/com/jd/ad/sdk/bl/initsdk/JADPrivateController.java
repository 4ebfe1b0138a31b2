// Stand-in for the JD ad SDK's privacy answers (an ad service not rebuilt here). The names are the
// SDK's own short ones, as the app overrides them.
package com.jd.ad.sdk.bl.initsdk;

import com.jd.ad.sdk.dl.baseinfo.JADLocation;

public interface JADPrivateController {
    String a();

    String b();

    JADLocation c();

    String d();

    boolean e();

    boolean f();

    boolean g();
}
