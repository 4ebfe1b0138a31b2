/*
 * Callbacks tracing a download from idle through start, progress, finish, install, failure and
 * pause.
 */
package ad.sdk.callback;

public interface DownloadListener2 {
   
    void onIdle();
   
    void onDownloadStart();
  
    void onProgressUpdate(int progress);
  
    void onDownloadFinished();
   
    void onInstalled();
  
    void onDownloadFailed();

    // native side
    void onDownloadPaused();
}
