package e.n.b.a;

import android.content.Context;

/**
 * Stand-in for the OPPO (HeyTap) push SDK, under the shortened name the code calls: this device
 * has no OPPO push service.
 */
public class a_2 {
    /** Whether the device supports OPPO push. */
    public static boolean r() {
        return false;
    }

    /** Registers for OPPO push; without the service nothing is registered. */
    public static void w(Context context, String appKey, String appSecret, Object callback) {
    }
}
