package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface IFLYVideoListener {
    /** Clicked. */
    void b();

    void c(AdError error);

    /** Loaded, with a VideoDataRef. */
    void d(Object data);

    /** Play error. */
    void e();

    void f();

    /** Download started. */
    void g();

    void h();

    boolean i(DownloadDialogInfo info, DownLoadDialogCallback callback);

    /** Cached. */
    void j();

    /** Video complete. */
    void k();

    /** Replay. */
    void l();

    /** Video started. */
    void m();
}
