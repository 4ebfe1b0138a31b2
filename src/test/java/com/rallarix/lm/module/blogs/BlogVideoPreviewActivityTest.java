/*
 * Opens the video preview with a local file path as the "data" extra. It then checks the player's
 * state through a full cycle: playing, paused by a tap on the video, playing again from the play
 * button, and stopped by pausing the activity. After each click the main looper is idled, so
 * posted work runs before the next assertion.
 */
package com.rallarix.lm.module.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ksyun.media.player.KSYTextureView;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A post's video opened in the preview (extras as Navigator.startBlogVideoPreview puts them): it plays, a tap pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BlogVideoPreviewActivityTest {

    @Test
    public void theVideoPlaysATapPausesItAndPlayStartsItAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogVideoPreviewActivity.class)
                .putExtra("data", "/sdcard/DCIM/Camera/post.mp4");
        ActivityController<BlogVideoPreviewActivity> controller = Robolectric.buildActivity(BlogVideoPreviewActivity.class, intent).setup();
        // Idling runs whatever setup posted to the main looper, so the player's state is read
        // after it settles.
        ShadowLooper.idleMainLooper();
        BlogVideoPreviewActivity activity = controller.get();
        KSYTextureView player = activity.findViewById(R.id.videoView);
        assertTrue(player.isPlaying());

        player.performClick();
        // the binding's click debouncer lets the next click through once the main looper has run
        ShadowLooper.idleMainLooper();
        assertFalse(player.isPlaying());
        // The paused state shows the play button, which is the control the next step taps to
        // resume.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());

        activity.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());

        // Pausing the activity through its lifecycle must stop playback as well, not only a tap on
        // the video.
        controller.pause();
        assertFalse(player.isPlaying());
    }
}
