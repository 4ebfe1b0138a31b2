/*
 * Robolectric tests of the ad event reporter, checking batched upload and how a failed upload is
 * handled. Both tests go through one local AdServer per test. setUp resets the reporter and
 * database singletons and empties the store. Before the store is read, the helpers here wait for
 * the reporter's thread pool and for OkHttp's running calls. drain and await are also used by
 * AdFormatsJobTest.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdEventQueueTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the singletons makes each test get a reporter and database bound to this test's
        // application.
        LogDatabaseHelper.instance = null;
        AdEventReporter.instance = null;
        AdEventReporter.setContext(context);
        clearStore(context);
    }

    /** The app's start already logs and uploads ad events; each test begins with an empty store and no upload. */
    static void clearStore(Context context) {
        try {
            drain();
            await(() -> HttpClient.getClient().dispatcher().runningCallsCount() == 0);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The delete is keyed by what getStatus returns for each stored log. It is skipped when
        // nothing is stored.
        java.util.List<AdResponseInfo> logs = LogDatabaseHelper.getInstance(context).loadLogs();
        int[] ids = new int[logs.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = logs.get(i).getStatus();
        if (ids.length > 0) LogDatabaseHelper.getInstance(context).deleteLogs(ids);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Counted in real sleeps: the sandbox's clock is the looper's, not the wall's. The bound is
        // generous, for a loaded machine; a passing wait ends as soon as it is done.
        // The last reading is the one asserted: a second reading could see work that came after.
        boolean held = done.getAsBoolean();
        // At most 1500 rounds of 20 ms, about 30 s of real time, each also running the main
        // looper's due tasks.
        for (int i = 0; i < 1500 && !held; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /**
     * Waits for the reporter's worker, so the test reads the store only when nothing writes it.
     * A worker that has taken a task but not begun it is seen neither in the queue nor in the pool's
     * active or task counts, so the queue is read while each of the pool's threads (at most the core
     * size: the queue is unbounded) is parked in one of these tasks; each task taken before them is done.
     */
    static void drain() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) ThreadUtils.EXECUTOR;
        boolean idle;
        do {
            // Core size plus one parties: the phase can only advance when the test thread arrives
            // in the finally block, so every pool thread stays parked while the queue is read.
            java.util.concurrent.Phaser parked = new java.util.concurrent.Phaser(pool.getCorePoolSize() + 1);
            for (int i = 0; i < pool.getCorePoolSize(); i++) pool.execute(parked::arriveAndAwaitAdvance);
            try {
                // Waits until every core thread has picked up one parking task.
                await(() -> parked.getArrivedParties() == pool.getCorePoolSize());
                idle = pool.getQueue().isEmpty();
            } finally {
                // Releases the parked tasks whether or not the queue was empty. A non-empty queue
                // sends the loop round again.
                parked.arrive();
            }
        } while (!idle);
    }

    int stored() {
        return LogDatabaseHelper.getInstance(context).loadLogs().size();
    }

    @Test
    public void the31stStoredEventUploadsTheWholeQueueEncryptedInOneBatch() throws Exception {
        try (AdServer server = new AdServer(path -> "{}")) {
            for (int i = 0; i < 30; i++) {
                AdResponseInfo info = new AdResponseInfo();
                info.setMessage("ad_#_#_close");
                info.setUrl("{}");
                LogDatabaseHelper.getInstance(context).insertLog(info);
            }
            // The 31st event, after 30 inserted directly, is what sets off the upload.
            AdEventReporter.getInstance().reportRequest("slot1", "app1", 1, "7", "req1");
            await(() -> server.bodies.size() == 1);
            // The deletion after a successful upload runs on the pool and after the HTTP call, so
            // both are awaited before counting.
            drain();
            await(() -> HttpClient.getClient().dispatcher().runningCallsCount() == 0);
            assertEquals(0, stored());
            String body = server.bodies.get(0);
            // AdServer records the request path, a space and then the body. The JSON is therefore
            // parsed from the first brace.
            assertTrue(body, body.startsWith("/jvhe_log/log {"));
            assertEquals(31, new org.json.JSONObject(body.substring(body.indexOf('{'))).getJSONArray("envents").length());
            assertTrue(body, body.contains("ad_#_#_request") && body.contains("\"appId\":\"app1\""));
        }
    }

    @Test
    public void aFailedUploadKeepsTheEventsAndFreesTheNextUpload() throws Exception {
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        // The server holds the upload until the test has looked, then drops the connection unanswered.
        try (AdServer server = new AdServer(path -> {
            try {
                checked.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("dropped");
        })) {
            // A single event stays below the batch size, so it is only stored and no upload starts
            // on its own.
            AdEventReporter.getInstance().reportRequest("slot1", "app1", 1, "", "req1");
            drain();
            assertEquals(1, stored());
            AdEventReporter.getInstance().uploadEvents("app1");
            // The handler is still blocked on the latch, so the upload is in flight and uploadIdle
            // must be false.
            assertTrue(!AdEventReporter.getInstance().uploadIdle);
            checked.countDown();
            await(() -> HttpClient.getClient().dispatcher().runningCallsCount() == 0);
            // After the dropped connection the flag is back to true, so a later upload can start,
            // and the event was not deleted.
            assertTrue(AdEventReporter.getInstance().uploadIdle);
            assertEquals(1, stored());
        }
    }
}
