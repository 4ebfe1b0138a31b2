/*
 * A Runnable that forwards a cloooud click to the wrapper's adListener after CloooudListener has
 * reported it.
 */
package ad.banner;

public class ClickTask implements Runnable {
    public final CloooudListener listener;

    public ClickTask(CloooudListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.wrapper.adListener.onAdClick();
    }
}
