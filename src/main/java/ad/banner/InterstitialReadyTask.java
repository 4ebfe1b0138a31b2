/*
 * Runnable posted to the UI thread by InterstitialAdListener.onAdReady once a fill is accepted.
 */
package ad.banner;

/**
 * 插屏就绪任务 (Runnable)
 */
public class InterstitialReadyTask implements Runnable {
    public final InterstitialAdListener listener;

    public InterstitialReadyTask(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The ad is marked ready before the callback runs, so code reacting to onAdResult already
        // sees it ready; the callback gets the controller's own ad object and an empty message.
        listener.controller.setAdReady(listener.controller, true);
        if (listener.controller.getCallback(listener.controller) != null) {
            listener.controller.getCallback(listener.controller).onAdResult(listener.controller.getAdConfigOf(listener.controller),
                listener.controller.getSelf(listener.controller), "", listener.controller.cancelled.get(),listener.controller.nextRequestSeq(listener.controller));
        }
    }
}
