/*
 * Used by the test helpers, including LoggedInServer. The constructor clears cached state, starts
 * a StubServer on a free port and points ApiEndpoints.HOST_NAME at it, and stop undoes this. Realm
 * must be initialised before DataCache and the account rows are cleared, and HOST_NAME can switch
 * only once the server's port is known. The static fields of ButterKnife's debouncer and of the
 * double-tap guard are reset by reflection on both start and stop.
 */
package app.net;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;
import com.luck.picture.lib.tools.DoubleUtils;
import app.call.api.UserRepository;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.data.model.MyAccount;
import io.realm.Realm;
import stubserver.StubServer;

/** The stand-in server on a free loopback port as the app's server, with no login, user, account (coins) or config cached (list pages and banners that earlier tests cached stay, as on a device); the test helpers build on it. Its start and stop reset the tap guards. */
public class LocalServer {
    /**
     * Captured once at class load, so stop restores the original host even after several servers
     * in one run.
     */
    private static final String HOST_NAME = ApiEndpoints.HOST_NAME;
    public final StubServer server;

    public LocalServer() throws Exception {
        resetTapGuards();
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        forgetAccount();
        server = new StubServer(0);
        // Set as host:port with no scheme; requests built from HOST_NAME after this go to the
        // loopback server.
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
    }

    public void stop() {
        server.stop();
        ApiEndpoints.HOST_NAME = HOST_NAME;
        resetTapGuards();
    }

    /**
     * An account (with its coins) that an earlier test read stays in Realm and in UserRepository's static copy, which
     * the coin checks before a call or gift read: each test starts with none read, as DataCache starts with no user.
     */
    private static void forgetAccount() {
        Realm realm = Realm.getDefaultInstance();
        // Deletes every MyAccount row in one transaction. The instance is closed afterwards
        // because each getDefaultInstance must be matched by a close.
        realm.executeTransaction(r -> r.delete(MyAccount.class));
        realm.close();
        try {
            Field cached = UserRepository.class.getDeclaredField("cachedInfo");
            cached.setAccessible(true);
            // The field is static, so the target object is null; setting it to null leaves
            // UserRepository with no cached account.
            cached.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving a stale account
            // in place.
            throw new AssertionError(e);
        }
    }

    /**
     * The tap guards' state is static and outlives a test in Robolectric's sandbox: ButterKnife's debouncer turns itself
     * on again by a post that a test ending right after a click drops, and the double-tap guard's last tap, on an
     * earlier test's clock, lies ahead of this one's (every test's clock starts at the same time).
     */
    public static void resetTapGuards() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Setting it true lets the next click through, as if the debouncer's re-enabling post
            // had run.
            enabled.setBoolean(null, true);
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            // A last tap at 0 lies before any test's clock, so the next tap is later than the
            // recorded one.
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
