package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface IFLYBaseAdListener<T> {
    /** Loaded. */
    void c(T data);

    void b(AdError error);

    void d();

    /** Download started. */
    void e();

    void f();

    boolean g(DownloadDialogInfo info, DownLoadDialogCallback callback);
}
