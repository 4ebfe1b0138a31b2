/*
 * Declares two static hooks that take a reward-video action listener; both bodies are empty, so
 * calling them has no effect.
 */
package ad.banner;

public final class LifecycleUtils {
    public LifecycleUtils() {
    }

    public static void onBegin(final RewardVideoDialog.ActionListener listener) {
    }

    public static void onFinish(final RewardVideoDialog.ActionListener listener) {
    }
}
