/*
 * Drives AdLoader.requestAdDefault against a loopback AdServer whose answer each case picks, and
 * records every listener callback in heard, either as "loaded" or as the error code. Before each
 * test, setUp clears the log database and event reporter instances and their store, then gives the
 * reporter the application context. The awaitHeard method polls until enough callbacks have
 * arrived and then checks that no extra ones came.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.presenter.LoggedInServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * This answer has code "0" and two ads. The 900011 case serves it on the second request, so
     * the retry reaches loadAd.
     */
    static final String WATERFALL = "{\"code\":\"0\",\"data\":{\"slotId\":\"slot9\",\"maxCount\":3000,"
            + "\"ads\":[{\"appId\":\"a1\",\"slotId\":\"s1\",\"channel\":1,\"price\":250},{\"appId\":\"a2\",\"slotId\":\"s2\",\"channel\":8,\"price\":900}]}}";

    /**
     * The listener may add entries from other threads while the test thread polls, so a
     * copy-on-write list keeps both views consistent.
     */
    final List<String> heard = new CopyOnWriteArrayList<>();
    AdConfig loaded;

    final AdLifecycleListener listener = new AdLifecycleListener() {
        @Override
        public void loadAd(AdConfig config, long costTime, String code, AdReportRecord record) {
            loaded = config;
            heard.add("loaded");
        }

        @Override
        public void onLoadError(int code, String msg, AdReportRecord record) {
            heard.add(String.valueOf(code));
        }
    };

    @Before
    public void setUp() {
        // Nulling the shared instances keeps state from an earlier test from reaching this one
        // through them.
        LogDatabaseHelper.instance = null;
        AdEventReporter.instance = null;
        AdEventQueueTest.clearStore(RuntimeEnvironment.getApplication());
        AdEventReporter.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * The extra travels in the request body, where the 900011 case finds it as "extra":"oldSlot".
     */
    AdRequestConfig config(String extra) {
        return new AdRequestConfig.Builder().setVersion(20151019).setPlacementCode("7").setExtra(extra).build();
    }

    void awaitHeard(int n) throws InterruptedException {
        LoggedInServer.waitFor(() -> heard.size() >= n);
        // Checking for equality after the wait makes a late extra callback fail the test, where a
        // ">= n" check alone would pass it.
        assertEquals(n, heard.size());
    }

    @Test
    public void errorCodes() throws Exception {
        try (AdServer server = new AdServer(path -> "{\"code\":\"40001\"}")) {
            new AdLoader().requestAdDefault(RuntimeEnvironment.getApplication(), config(""), listener);
            awaitHeard(1);
            assertEquals(List.of("40001"), heard);
        }
        heard.clear();
        // 900011: the slot changed on the server; the caller hears of it and the loader asks again
        // without its old slot id.
        AtomicInteger calls = new AtomicInteger();
        // The counter is bumped on the server's handler thread. Only the first answer is 900011,
        // so exactly two requests give ["900011", "loaded"].
        try (AdServer server = new AdServer(path -> calls.incrementAndGet() == 1 ? "{\"code\":\"900011\"}" : WATERFALL)) {
            new AdLoader().requestAdDefault(RuntimeEnvironment.getApplication(), config("oldSlot"), listener);
            awaitHeard(2);
            assertEquals(List.of("900011", "loaded"), heard);
            assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"extra\":\"oldSlot\""));
            assertTrue(server.bodies.get(1), server.bodies.get(1).contains("\"extra\":\"\""));
        }
        heard.clear();
        // 40000: no answer within the request timeout.
        try (AdServer server = new AdServer(path -> {
            // The handler sleeps 1500 ms, three times the 500 ms timeout set below, so the answer
            // always arrives too late.
            try { Thread.sleep(1500); } catch (InterruptedException ignored) { }
            return WATERFALL;
        })) {
            AdLoader loader = new AdLoader();
            AdRequestConfig cfg = config("");
            cfg.setRequestTimeout(500);
            loader.requestAdDefault(RuntimeEnvironment.getApplication(), cfg, listener);
            // The first idle runs work already queued. The second advances the clock 600 ms, past
            // the 500 ms timeout, so the loader's delayed timeout fires and reports 40000.
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals(List.of("40000"), heard);
            assertTrue(loader.isTimedOut());
        }
    }
}
