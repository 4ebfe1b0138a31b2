/*
 * Builds a one-line ad identity string, "oaid=" followed by OaidHelper's value for the context.
 */
package shared.app.common.util;

import android.content.Context;

import ad.union.sdk.core.OaidHelper;

/**
 * Ad identity of this device as the ad SDKs see it (MainActivity logs it at start).
 */
public class AdsHelper {
    public static String getAdInfo(Context context) {
        return "oaid=" + OaidHelper.getOaid(context);
    }
}
