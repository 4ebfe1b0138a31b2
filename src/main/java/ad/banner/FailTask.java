/*
 * A Runnable posted by CloooudListener.onAdFailed. It records the failure and calls back with the
 * raw message.
 */
package ad.banner;

public class FailTask implements Runnable {
    public final CloooudListener listener;
    public final String s;

    public FailTask(CloooudListener listener, String s) {
        this.listener = listener;
        this.s = s;
    }

    /**
     * The timeout was checked before this task was posted. If the countdown fires in between,
     * addResult records nothing, but the callback still runs with timedOut true.
     */
    @Override
    public void run() {
        // 1. 同时添加结果到results列表
        listener.wrapper.addResult(listener.wrapper.adInfo, "onNoAD: " + s);
        // 2. 通过callback通知用户加载失败
        listener.wrapper.callback.onSlotLoaded(listener.wrapper.adInfo, null, s, listener.wrapper.timedOut.get(), listener.wrapper.reportCount++);
    }
}
