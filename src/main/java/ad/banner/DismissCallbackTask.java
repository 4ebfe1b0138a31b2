/*
 * Runnable posted to the UI thread by InterstitialAdListener.onAdDismissed; it tells the
 * controller's ad listener of the close by calling onAdMessage with an empty string.
 */
package ad.banner;

/**
 * 关闭回调任务 (Runnable)
 */
public class DismissCallbackTask implements Runnable {
    public final InterstitialAdListener listener;

    public DismissCallbackTask(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.controller.getAdListener(listener.controller) != null) {
            listener.controller.getAdListener(listener.controller).onAdMessage("");
        }
    }
}
