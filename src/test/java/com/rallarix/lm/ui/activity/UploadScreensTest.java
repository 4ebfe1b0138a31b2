/*
 * Walks the edit-profile upload screens end to end against a local server that starts logged in as
 * user 10001. setUp sends RxJava's main-thread and IO work to the trampoline scheduler, so each
 * request and its answer finish inside the click that started them. It also grants the storage,
 * camera and audio permissions, and tearDown resets both plugins and stops the server. Each test
 * chains screens by hand: it takes the intent a screen started, builds the next activity from it,
 * and passes results back with receiveResult. Results are checked by reading the user again from
 * the server with refreshUser.
 */
package com.rallarix.lm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.DeletePhotosActivity;
import com.rallarix.lm.module.mine.ImageVideoActivity;
import com.rallarix.lm.module.mine.ManagePhotoActivity;
import com.rallarix.lm.module.mine.recordvideo.VideoAuthPlayActivity;
import com.rallarix.lm.module.mine.recordvideo.VideoRecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import cn.valtaren.tim_lib.avchat.Microphone;
import app.data.model.PlistItem;
import app.data.model.UserInfo2;
import app.presenter.LoggedInServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The edit-profile uploads: the avatar, the album photos and the video verification, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class UploadScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        // requests and their answers run at once on the test's thread
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With these permissions granted, the screens go straight to the picker, camera or
        // recorder without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting both plugins stops trampoline scheduling from carrying over into later test
        // classes.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The photo sheet's "local album", then the picker answers with one picture. */
    private void pickPicture(Activity screen) throws Exception {
        // The photo sheet dialog is shown through the looper, so the looper runs before the dialog
        // is read.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_album).performClick();
        // The album intent is only captured and no picker runs, so the test writes its own picture
        // below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // nanoTime gives each picked picture its own file name.
        File picture = new File(app.getCacheDir(), System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is a small but decodable image with real bytes to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI is delivered as the picker's answer, and the screen's result handler starts
        // the upload from it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedAvatarIsUploadedAndWaitsForReview() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.head_layout.performClick();
        pickPicture(edit);
        ShadowLooper.idleMainLooper();

        // The user is read again from the server rather than from the screen, which shows the
        // upload reached the server.
        UserInfo2 me = UserRepository2.refreshUser("10001").blockingGet();
        assertTrue(me.avatar.startsWith("http://127.0.0.1:"));
        // The new avatar becomes the pending one with status "2", the state this test treats as
        // waiting for review.
        assertEquals(me.avatar, me.userAvatarlist.user_avatar);
        assertEquals("2", me.userAvatarlist.user_avatar_status);
        // The edit screen shows cb_iv for the pending avatar.
        assertEquals(View.VISIBLE, edit.cb_iv.getVisibility());
        // while it is reviewed, no other avatar is taken
        ShadowDialog.reset();
        edit.head_layout.performClick();
        ShadowLooper.idleMainLooper();
        // While the avatar is pending, a second tap only shows this toast.
        assertEquals("头像审核通过后，才可以重新上传头像", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** the list's row at position, laid out as on a phone screen */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at phone size so that the layout manager creates the
        // rows findViewByPosition returns; without this the list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<PlistItem> album() {
        // The album is fetched from the server on each call, so each assertion sees the current
        // state.
        return UserRepository2.refreshUser("10001").blockingGet().album_photo.album;
    }

    @Test
    public void albumPhotoIsAddedUnderReviewThenDeleted() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // The first tile of the edit screen's photo list opens the manage screen.
        row(edit.rv_photo, 0).performClick();
        ManagePhotoActivity manage = Robolectric.buildActivity(ManagePhotoActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        manage.btn_photo.performClick();
        pickPicture(manage);
        // After the pick, the album holds one photo with status "0".
        assertEquals(1, album().size());
        assertEquals("0", album().get(0).status);

        // Tapping the photo opens the delete screen for a result, and the manage screen later
        // learns of the deletion through that result.
        row(manage.rv_manage_list, 0).findViewById(R.id.iv_manage_photo).performClick();
        Intent open = shadowOf(manage).getNextStartedActivityForResult().intent;
        DeletePhotosActivity delete = Robolectric.buildActivity(DeletePhotosActivity.class, open).setup().get();
        delete.tv_delete_report.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(delete.isFinishing());
        // The delete screen's result is handed back so that the manage screen refreshes its list.
        shadowOf(manage).receiveResult(open, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());

        assertEquals(0, album().size());
        // With the album empty, the manage screen shows its empty-state view.
        assertEquals(View.VISIBLE, manage.ll_photo_null.getVisibility());
    }

    /** the recorder records (the camera stand-in), and the device decodes the recording's first frame */
    private static Intent record(VideoRecordActivity recorder, boolean forResult) {
        // Tapping record runs the recorder as far as the screen that comes after it.
        recorder.findViewById(R.id.tv_record).performClick();
        // The caller says whether the recorder opens its next screen for a result, and the intent
        // is taken from the matching record.
        Intent next = forResult ? shadowOf(recorder).getNextStartedActivityForResult().intent : shadowOf(recorder).getNextStartedActivity();
        // A frame at time 1 for the recorded path lets MediaMetadataRetriever return a cover
        // bitmap when a later screen reads the video.
        ShadowMediaMetadataRetriever.addFrame(next.getStringExtra("video_path"), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return next;
    }

    @Test
    public void videoVerificationIsSubmittedAndWaitsForReview() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.zhen_ren_layout.performClick();
        Intent verify = shadowOf(edit).getNextStartedActivityForResult().intent;
        VideoNameAuthActivity auth = Robolectric.buildActivity(VideoNameAuthActivity.class, verify).setup().get();
        auth.findViewById(R.id.name_head).performClick();
        pickPicture(auth);
        auth.findViewById(R.id.name_video).performClick();
        Intent recording = shadowOf(auth).getNextStartedActivityForResult().intent;
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, recording).setup().get();
        // Here the recorder opens its preview for a result, because the preview's confirmation has
        // to come back to it.
        Intent preview = record(recorder, true);
        VideoAuthPlayActivity play = Robolectric.buildActivity(VideoAuthPlayActivity.class, preview).setup().get();
        play.findViewById(R.id.btn_confirm).performClick();
        // Results flow back in reverse order: from the preview to the recorder, then from the
        // recorder to the verification screen.
        shadowOf(recorder).receiveResult(preview, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        shadowOf(auth).receiveResult(recording, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        auth.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(auth.isFinishing());
        // The server now records videoVerified as 2.
        assertEquals(2, UserRepository2.refreshUser("10001").blockingGet().videoVerified);
        // The verification screen's result is passed to the edit screen, which then shows its
        // pending label.
        shadowOf(edit).receiveResult(verify, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("审核中", edit.zhen_ren_un_text.getText().toString());
    }

    @Test
    public void recordedAvatarVideoIsUploadedAndWaitsForReview() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.xxsp_line.performClick();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // From the edit screen the recorder opens its preview without expecting a result.
        ImageVideoActivity preview = Robolectric.buildActivity(ImageVideoActivity.class, record(recorder, false)).setup().get();
        preview.image_btn_send.performClick();
        // The test polls until the preview screen finishes after sending.
        LoggedInServer.waitFor(preview::isFinishing);

        UserInfo2 me = UserRepository2.refreshUser("10001").blockingGet();
        // The verification field is "2", and both the video and its cover picture point at the
        // local server.
        assertEquals("2", me.video_people_verified);
        assertTrue(me.avatar_video.startsWith("http://127.0.0.1:"));
        assertTrue(me.avatar_video_pictures.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void idCardPhotoIsTakenThroughTheAppsFileProvider() throws Exception {
        NameAuthActivity auth = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        auth.ivPic1.performClick();
        ShadowLooper.idleMainLooper();
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_avatar);
        // The second sheet entry, at index 1, chooses the camera.
        shadowOf(sheet).performItemClick(1);
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app is handed a content URI it may write, as a file URI may not leave the app from Android 7 on
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The write-grant flag lets the camera app write to the content URI.
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // what the camera writes there is the photo file the screen then takes
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The URI's last segment names a file in the external cache directory, and a length above
        // zero shows the provider maps the URI to that file.
        assertTrue(new File(app.getExternalCacheDir(), output.getLastPathSegment()).length() > 0);
    }
}
