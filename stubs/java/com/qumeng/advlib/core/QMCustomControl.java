// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): the host's privacy answers
// (a android id, b installed packages, c imei, d, e mac, f oaid, g location, h-k permissions).
package com.qumeng.advlib.core;

import android.content.pm.PackageInfo;

import java.util.List;

public interface QMCustomControl {
    String a();

    List<PackageInfo> b();

    String c();

    String d();

    String e();

    String f();

    IQLocation g();

    boolean h();

    boolean i();

    boolean j();

    boolean k();
}
