/*
 * Plays the video from the "preview" extra full screen in a FriendVideoView, and closes at once
 * when that extra is empty. The lifecycle drives the player: pausing mutes it, resuming unmutes
 * it, and destroy releases it.
 */
package com.rallarix.lm.module.home;

import android.text.TextUtils;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.module.friend.FriendVideoView;

/**
 * A user's profile video (extras "friendid", "preview": the video), full screen; the close
 * button or back leaves it.
 */
public class FriendVideoActivity extends BaseActivity {
    private FriendVideoView videoView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_video;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void init() {
        videoView = findViewById(R.id.friend_video);
        String video = getIntent().getStringExtra("preview");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // An absent or empty extra ends the screen without starting playback.
        if (TextUtils.isEmpty(video)) {
            finish();
            return;
        }
        videoView.startVideoDefault(video);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only mutes; nothing here pauses or stops the player.
        videoView.setMuted(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.setMuted(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also reached when init finished on an empty extra, in which case no video was ever
        // started.
        videoView.releaseView();
    }
}
