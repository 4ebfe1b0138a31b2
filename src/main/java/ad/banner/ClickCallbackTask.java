/*
 * Runnable posted to the UI thread by InterstitialAdListener.onAdClick; it forwards the click to
 * the controller's ad listener when one is set.
 */
package ad.banner;

/**
 * 点击回调任务 (Runnable)
 */
public class ClickCallbackTask implements Runnable {
    public final InterstitialAdListener listener;

    public ClickCallbackTask(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.controller.getAdListener(listener.controller) != null) {
            listener.controller.getAdListener(listener.controller).onAdClick();
        }
    }
}
