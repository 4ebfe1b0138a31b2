/*
 * A Runnable posted by CloooudListener.onAdShow. It calls notifyExposure with the listener's
 * context so that the settled price reaches adListener.
 */
package ad.banner;

public class ExposeTask implements Runnable {
    public final CloooudListener listener;

    public ExposeTask(CloooudListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.wrapper.notifyExposure(listener.context, listener.wrapper.adInfo, listener.wrapper.adListener);
    }
}
