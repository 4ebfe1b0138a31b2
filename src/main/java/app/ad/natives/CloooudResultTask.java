/*
 * Runs on the UI thread after a successful native video load: it reports "success", then passes
 * the loader's stored responses, the item's status and the listener's index to onAdsReady.
 */
package app.ad.natives;

public class CloooudResultTask implements Runnable {
    public final CloooudNativeListener listener;

    public CloooudResultTask(final CloooudNativeListener cloooudNativeListener) {
        this.listener = cloooudNativeListener;
    }

    @Override
    public void run() {
        NativeAdLoader2.reportResultTo(listener.loader, listener.errorLog, listener.adItem, "success");
        listener.loader.onAdsReady(listener.context, listener.errorLog, NativeAdLoader2.getResponses(listener.loader), listener.adItem.getStatus(), listener.adItem, listener.index);
    }
}
