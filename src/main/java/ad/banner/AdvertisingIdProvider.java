/*
 * Reads the device advertising identifier through the Huawei HMS client and delivers either the id
 * or an OaidException to an AdErrorCallback. setListener runs the lookup on its own executor
 * thread, away from the calling thread. Both outcomes are posted through mainHandler, so the
 * callback runs on the UI thread. A null info object, or limit ad tracking being on, is reported
 * as an error rather than an id.
 */
package ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.open.ad.polyunion.OaidException;

import java.util.concurrent.Executors;

public class AdvertisingIdProvider implements AdLoaderCallback {
    /**
     * Bound to the main looper, so onSuccess and onError run on the UI thread whichever thread did
     * the lookup.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;

    public AdvertisingIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Runs the lookup on the calling thread, unlike setListener.
     */
    public static void runFetch(AdvertisingIdProvider provider, AdErrorCallback callback) {
        provider.fetchAdvertisingId(callback);
    }

    @Override
    public boolean isReady() {
        if (this.context == null) {
            return false;
        }
        return AdvertisingIdClient.isAdvertisingIdAvailable(this.context);
    }

    @Override
    public void setListener(final AdErrorCallback callback) {
        // With no context or no callback the call returns and the callback is never invoked.
        if (this.context == null || callback == null) {
            return;
        }
        // Each call starts its own executor and its own lookup.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdProvider.this.fetchAdvertisingId(callback);
            }
        });
    }

    public final void fetchAdvertisingId(final AdErrorCallback callback) {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            if (advertisingIdInfo == null) {
                postError(callback, new OaidException("Advertising identifier info is null"));
            } else if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                postError(callback, new OaidException("User has disabled advertising identifier"));
            } else {
                postId(callback, advertisingIdInfo.getId());
            }
        } catch (Exception e) {
            CloudLog.debug(e);
            postError(callback, new OaidException(e));
        }
    }

    public final void postId(final AdErrorCallback callback, final String oaid) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(oaid);
            }
        });
    }

    public final void postError(final AdErrorCallback callback, final OaidException exception) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }
}
