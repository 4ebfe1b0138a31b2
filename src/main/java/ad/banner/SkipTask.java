/*
 * A Runnable posted by CloooudListener.onAdSkip. It sends adListener the empty message that is
 * also used for a close.
 */
package ad.banner;

public class SkipTask implements Runnable {
    public final CloooudListener listener;

    public SkipTask(CloooudListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.wrapper.adListener.onAdMessage("");
    }
}
