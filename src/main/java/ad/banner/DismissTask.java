/*
 * A Runnable posted by CloooudListener.onAdDismissed. It sends adListener the empty message that
 * the other sources also send on close.
 */
package ad.banner;

public class DismissTask implements Runnable {
    public final CloooudListener listener;

    public DismissTask(CloooudListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.wrapper.adListener.onAdMessage("");
    }
}
