package com.kwad.sdk.api;

/** Stand-in for the Kuaishou app-download listener: ads are a service not rebuilt here; nothing downloads. */
public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int percent);

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
