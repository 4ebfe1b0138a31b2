/*
 * Checks where DeviceUtils takes the OAID and Android id from, how it reports addresses through
 * the background pool, and what OaidHelper and AdvertisingIdProvider give back on a Robolectric
 * device. DeviceUtils keeps its ids in static fields, so the id test clears oaid and androidIdMd5
 * before each init it wants read fresh. The address test swaps the static ThreadUtils.EXECUTOR and
 * puts the original back in a finally block.
 */
package ad.sdk.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.provider.Settings;

import ad.banner.AdErrorCallback;
import ad.banner.AdvertisingIdProvider;
import ad.banner.ThreadUtils;
import ad.banner.download.callback.AppDownloadCallback;
import ad.union.sdk.core.OaidHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.presenter.LoggedInServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    /**
     * One flag answers both permission questions. The strings returned are the app-side values
     * DeviceUtils falls back to when it is refused.
     */
    static AppDownloadCallback answers(boolean allowed) {
        return new AppDownloadCallback() {
            @Override public boolean isCanUsePhoneState() { return allowed; }
            @Override public boolean isCanUseAndroidId() { return allowed; }
            @Override public String getOaid() { return "app-oaid"; }
            @Override public String getAndroidId() { return "app-android-id"; }
        };
    }

    @Test
    public void idsComeFromTheDeviceOnlyWhereTheAppAllowsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Puts a known Android id into Robolectric's secure settings, so it can be told apart from
        // the app's value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-android-id");
        DeviceUtils.oaid = "";
        DeviceUtils.androidIdMd5 = "";
        // With both refused, the app's OAID and Android id win over the supplier lambda and the
        // settings value.
        DeviceUtils.init(context, answers(false), () -> "provider-oaid");
        assertEquals("app-oaid", DeviceUtils.getOaidCached());
        assertEquals("app-android-id", DeviceUtils.getAndroidId(context));

        // With both allowed, the supplier's OAID and the id from secure settings are used instead.
        DeviceUtils.init(context, answers(true), () -> "provider-oaid");
        assertEquals("provider-oaid", DeviceUtils.getOaidCached());
        assertEquals("dev-android-id", DeviceUtils.getAndroidId(context));
        // Both are kept, so a later start reads them back without asking again.
        DeviceUtils.oaid = "";
        DeviceUtils.androidIdMd5 = "";
        DeviceUtils.init(context, answers(true), () -> "other");
        assertEquals("provider-oaid", DeviceUtils.getOaidCached());
        assertEquals("dev-android-id", DeviceUtils.getAndroidId(context));
    }

    /** A location update on the main looper hands the geocoder's network lookup to the background pool. */
    @Test
    public void theAddressIsLookedUpInTheBackgroundNotOnTheCallersThread() {
        // Gives refreshAddress a location to look up.
        DeviceUtils.location = new double[]{116.4, 39.9};
        List<Runnable> background = new ArrayList<>();
        Executor pool = ThreadUtils.EXECUTOR;
        Thread caller = Thread.currentThread();
        // tasks other threads of this JVM hand in meanwhile still go to the pool
        ThreadUtils.EXECUTOR = task -> {
            // Only tasks handed in on the test thread are captured and never run; the expected
            // count of 1 means refreshAddress queued exactly one task rather than doing the lookup
            // inline.
            if (Thread.currentThread() == caller) background.add(task); else pool.execute(task);
        };
        try {
            DeviceUtils.refreshAddress(RuntimeEnvironment.getApplication());
        } finally {
            ThreadUtils.EXECUTOR = pool;
        }
        assertEquals(1, background.size());
    }

    @Test
    public void withoutHmsTheOaidSupplierAnswersWithAnErrorAndNoIdIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OaidHelper.init(context);
        // On this device OaidHelper gives an empty string, not null.
        assertEquals("", OaidHelper.getOaid(context));
        AdvertisingIdProvider hms = new AdvertisingIdProvider(context);
        // The provider is not ready right after construction, so the id has to come through the
        // listener.
        assertFalse(hms.isReady());
        List<String> heard = new CopyOnWriteArrayList<>();
        hms.setListener(new AdErrorCallback() {
            @Override public void onSuccess(String id) { heard.add(id); }
            @Override public void onError(Exception e) { heard.add("error: " + e.getMessage()); }
        });
        LoggedInServer.waitFor(() -> !heard.isEmpty());
        // Exactly one callback, an error, and no id passed to onSuccess.
        assertEquals(List.of("error: java.io.IOException: HMS core is not installed"), heard);
    }
}
