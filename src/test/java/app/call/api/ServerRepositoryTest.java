/*
 * Exercises the user and call repositories against a LocalServer started fresh for each test.
 * Setup makes Rx's Android main-thread scheduler a trampoline so main-thread work runs inline and
 * blockingGet can return. Teardown stops the server and resets both that hook and the
 * MessageDispatcher handler, so neither leaks into the next test. The login helper logs in and
 * saves the session, and the later repository calls rely on that saved token.
 */
package app.call.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallarix.baselibs.base.BaseApplication;

import com.dalretec.torvatix.data.model.ErrorButtonInfo;
import com.dalretec.torvatix.net.ApiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import api.rx.ApiResponse;
import api.rx.MessageDispatcher;
import api.rx.ResponseTransformer;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.net.ApiEndpoints;
import app.net.LocalServer;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The repositories against the stand-in server on loopback (a free port, pointed at by ApiEndpoints.HOST_NAME). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServerRepositoryTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Must run before any repository call subscribes on the Android main thread, which this
        // JVM test does not drive.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        MessageDispatcher.setHandler(null);
    }

    /**
     * Blocks until the server answers, then stores the login so the calls that follow carry its
     * token.
     */
    private LoginInfo login(String mobile, String password) {
        LoginInfo login = UserRepository2.loginByPassword(mobile, "", password, "").blockingGet();
        UserRepository2.saveLogin(login);
        return login;
    }

    @Test
    public void loginThenReadTheUserBack() {
        LoginInfo login = login("13800000001", "pass1234");
        assertEquals("10001", login.userid);

        UserInfo2 me = UserRepository2.refreshUser(login.userid).blockingGet();
        assertEquals("小林", me.nickname);
        assertEquals("10001", UserRepository2.getCurrentUser().userid);
    }

    @Test
    public void expiredTokenLogsInAgainAndReplaysTheCall() {
        String oldToken = login("13800000001", "pass1234").token;
        // Clears the server's sessions so the saved token is no longer recognised.
        server.server.store.sessions.clear();

        // The call is expected to log in again on its own and replay, and still return the other
        // user's profile.
        UserInfo2 other = UserRepository2.getUserInfoById("10002").blockingGet();

        assertEquals("阿悦", other.nickname);
        String newToken = UserRepository2.getCurrentLogin().token;
        assertNotEquals(oldToken, newToken);
        // The replacement token is one the server now holds a session for.
        assertTrue(server.server.store.sessions.containsKey(newToken));
    }

    @Test
    public void aTokenStillExpiredAfterTheNewLoginIsTheCallsErrorAfterOneReplay() {
        login("13800000001", "pass1234");
        ApiResponse<Object> expired = new ApiResponse<>();
        // 301 is the code the repository treats as an expired token.
        expired.code = 301;
        AtomicInteger sent = new AtomicInteger();

        // fromCallable counts every subscription, so each send or replay adds one to sent.
        TestObserver<Object> call = Single.fromCallable(() -> { sent.incrementAndGet(); return expired; })
                .compose(ResponseTransformer.getInstance(Object.class)).test();

        // Waits at most 5 seconds, then disposes, so a runaway replay cannot hang the test.
        call.awaitTerminalEvent(5, TimeUnit.SECONDS);
        call.dispose();
        call.assertError(e -> ((ApiError) e).getCode() == 301);
        // Two sends: the original and a single replay after the new login, with the second 301
        // ending as the error instead of a further loop.
        assertEquals(2, sent.get());
    }

    @Test
    public void errorCodesBecomeApiErrorsAndPromptsReachTheDispatcher() {
        try {
            // A wrong password should fail as ApiError with code 1 instead of returning a
            // LoginInfo.
            UserRepository2.loginByPassword("13800000001", "", "wrong", "").blockingGet();
            fail();
        } catch (ApiError e) {
            assertEquals(1, e.getCode());
            assertEquals("账号或密码错误", e.getMsg());
        }

        List<Message> prompts = new ArrayList<>();
        // Message.obtain copies the message because the looper recycles the original once it is
        // handled.
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper(), msg -> prompts.add(Message.obtain(msg))));
        login("13800000001", "pass1234");
        // The first follow succeeds; the second, to user 10002, is expected to fail with 202.
        UserRepository2.addFollow("10003").blockingGet();
        try {
            UserRepository2.addFollow("10002").blockingGet();
            fail();
        } catch (ApiError e) {
            assertEquals(202, e.getCode());
        }
        // The prompt is posted to the main looper, so it is only delivered once the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, prompts.size());
        assertEquals(202, prompts.get(0).what);
        // The prompt's obj carries the ErrorButtonInfo whose content is expected to mention VIP.
        assertTrue(((ErrorButtonInfo) prompts.get(0).obj).content.contains("VIP"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedImageUploadLeavesAPictureThatStillDecodes() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snapshot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 640 by 480 JPEG at quality 90 in the cache dir is the file handed to the upload.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try {
            // This address has no upload behind it, so blockingGet should throw; reaching fail
            // means the upload succeeded.
            CallRepository.uploadImage("https://api.app.example/no/such/upload.php", photo.getPath(), "7").blockingGet();
            fail();
        } catch (RuntimeException expected) {
        }
        // Whatever the upload path did to the file, it must still decode as an image after the
        // failure.
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
    }
}
