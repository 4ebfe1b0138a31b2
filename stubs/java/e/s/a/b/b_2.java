package e.s.a.b;

import android.content.Context;

/**
 * Stand-in for the APK channel reader (it reads the channel written into the APK's signing
 * block). There is no signed APK here, so there is no channel: callers fall back to the
 * UMENG_CHANNEL meta-data and then their default.
 */
public class b_2 {
    public static String a(Context context) {
        return null;
    }
}
