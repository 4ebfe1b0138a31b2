/*
 * Runnable posted to the UI thread by InterstitialAdListener.onAdShow; when an ad listener is set,
 * the controller reports the show with the context, ad config and listener.
 */
package ad.banner;

/**
 * 广告曝光任务 (Runnable)
 */
public class ImpressionTask implements Runnable {
    public final InterstitialAdListener listener;

    public ImpressionTask(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.controller.getAdListener(listener.controller) != null) {
            listener.controller.reportShow(listener.context, listener.controller.getAdConfigOf(listener.controller), listener.controller.getAdListener(listener.controller));
        }
    }
}
