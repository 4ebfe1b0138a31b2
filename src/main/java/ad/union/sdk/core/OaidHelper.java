/*
 * init picks the HMS-backed provider on Huawei or Honor devices and a provider with no id
 * elsewhere, then waits for its listener. A success stores the id in memory and through
 * DeviceUtils.saveOaid; an error is only logged. Until a success arrives, getOaid returns "".
 */
package ad.union.sdk.core;

import android.content.Context;

import ad.banner.AdErrorCallback;
import ad.banner.AdLoaderCallback;
import ad.banner.AdvertisingIdProvider;
import ad.banner.CloudLog;
import ad.banner.UnsupportedIdProvider;
import ad.sdk.core.util.DeviceUtils;

/**
 * Asks the device's OAID supplier for the id at start-up (HMS on Huawei and Honor phones; the
 * others have none here) and keeps the last id it got.
 */
public final class OaidHelper {
    /**
     * Volatile so that a value set from the supplier's callback is seen by readers on any thread.
     */
    static volatile String oaid = "";

    public static void init(Context context) {
        AdLoaderCallback supplier = DeviceUtils.isHuaweiOrHonor() ? new AdvertisingIdProvider(context) : new UnsupportedIdProvider();
        supplier.setListener(new AdErrorCallback() {
            @Override
            public void onSuccess(String id) {
                // A null id is stored as "", so getOaid never returns null.
                oaid = id == null ? "" : id;
                DeviceUtils.saveOaid(oaid);
            }

            @Override
            public void onError(Exception e) {
                CloudLog.debug(e);
            }
        });
    }

    public static String getOaid(Context context) {
        // The context is unused; the value is whatever the last success stored.
        return oaid;
    }
}
