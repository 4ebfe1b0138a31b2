package com.rallarix.lm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.rallarix.lm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.presenter.LoggedInServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The edit-profile uploads: the avatar, the album photos and the video verification, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UploadScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        // requests and their answers run at once on the test's thread
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The photo sheet's "local album", then the picker answers with one picture. */
    private void pickPicture(Activity screen) throws Exception {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_album).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void pickedAvatarIsUploadedAndWaitsForReview() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.head_layout.performClick();
        pickPicture(edit);
        ShadowLooper.idleMainLooper();

        UserInfo2 me = UserRepository2.refreshUser("10001").blockingGet();
        assertTrue(me.avatar.startsWith("http://127.0.0.1:"));
        assertEquals(me.avatar, me.userAvatarlist.user_avatar);
        assertEquals("2", me.userAvatarlist.user_avatar_status);
        assertEquals(View.VISIBLE, edit.cb_iv.getVisibility());
    }
}
