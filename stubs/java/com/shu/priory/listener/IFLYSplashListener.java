package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface IFLYSplashListener {
    /** Clicked. */
    void b();

    /** Exposed. */
    void c();

    void d(AdError error);

    /** Loaded, with a SplashDataRef. */
    void e(Object data);

    /** Skipped. */
    void f();

    /** Finished. */
    void g();

    void h();

    /** Download started. */
    void i();

    void j();

    boolean k(DownloadDialogInfo info, DownLoadDialogCallback callback);
}
