package com.rallarix.lm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.net.ApiEndpoints;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/** Mine screens that write to the stand-in server: the nickname and the feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineScreensTest {
    private static final String HOST_NAME = ApiEndpoints.HOST_NAME;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0);
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
        UserRepository2.refreshUser("10001").blockingGet();
    }

    @After
    public void stopServer() {
        server.stop();
        ApiEndpoints.HOST_NAME = HOST_NAME;
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void nicknameIsSavedOnTheServer() {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        assertEquals("小林", activity.etNickname.getText().toString());
        activity.etNickname.setText("小林林");
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals("小林林", UserRepository2.refreshUser("10001").blockingGet().nickname);
    }

    @Test
    public void blankFeedbackIsRefusedAndTextIsSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.no_feedback_content), ShadowToast.getTextOfLatestToast());

        activity.editTextDescription.setText("视频卡顿");
        activity.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
