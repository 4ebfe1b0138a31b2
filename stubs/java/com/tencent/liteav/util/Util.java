// Stand-in for the helper class of the TRTC calling demo (not in the tree): only dpToPx.
package com.tencent.liteav.util;

import android.content.Context;

public class Util {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
