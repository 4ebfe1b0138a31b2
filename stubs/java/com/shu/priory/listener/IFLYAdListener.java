package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface IFLYAdListener {
    /** Clicked. */
    void a();

    /** Closed. */
    void b();

    /** Exposed. */
    void c();

    void d(AdError error);

    /** Loaded. */
    void e();

    void f();

    /** Download started. */
    void g();

    void h();

    boolean i(DownloadDialogInfo info, DownLoadDialogCallback callback);
}
