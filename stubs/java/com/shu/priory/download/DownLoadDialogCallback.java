package com.shu.priory.download;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface DownLoadDialogCallback {
    void confirm();

    void cancel();
}
