/*
 * Plays a recorded or chosen video in a VideoView and, when opened from recording, lets the user
 * confirm or discard it. The path, source tag and a name-auth flag come from the launching intent
 * in onCreate. onStart loads and starts the video, onPause saves the position and stops playback,
 * and onResume seeks back to it. Back and cancel finish with RESULT_CANCELED and delete a freshly
 * recorded file. Confirm stores the path in preferences and hands off through Navigator, while a
 * separate upload path sends the file through UserRepository2 and deletes it after success.
 */
package com.rallarix.lm.module.mine.recordvideo;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.tools.FileSizeUtil;
import com.luck.picture.lib.widget.LoadingDialog;

import app.util.ToastUtil2;
import app.core.Navigator;
import app.call.api.UserRepository2;
import java.util.Map;
import api.rx.SingleErrorObserver;

import java.io.File;

public class VideoAuthPlayActivity extends PictureBaseActivity
        implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        View.OnClickListener {
    /**
     * Value of the "from_tag" extra that marks a freshly recorded video; only then is the
     * confirm/cancel bar shown and the file deleted on cancel.
     */
    public static final int FROM_TAG_RECORD = 1;

    private ImageView backView;
    private VideoView videoView;
    private ImageView playView;
    private RelativeLayout commitLayout;
    private TextView confirmButton;
    private TextView cancelButton;
    private String videoPath = "";
    /**
     * Playback position saved in onPause; -1 means there is nothing to restore on resume.
     */
    private int resumePosition = -1;
    private int fromTag = 0;
    private boolean nameAuth = false;
    private LoadingDialog loadingDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // Audio service lookups go through the application context
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }



    private void startUpload(String path, double fileSize) {
        // The loading dialog shown here is dismissed by either callback in uploadVideo.
        loadingDialog.show();
        uploadVideo(path);
    }

    private void uploadVideo(final String videoFile) {
        UserRepository2.uploadVideo(new File(videoFile)).subscribe(new SingleErrorObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                ToastUtil2.showTextRes(R.string.upload_success_and_wait_for_verify);
                // The local copy is removed only after the server accepts the upload, before
                // RESULT_OK is set and the activity finishes.
                File out = new File(videoFile);
                if (out.exists()) {
                    out.delete();
                }
                VideoAuthPlayActivity.this.setResult(RESULT_OK);
                loadingDialog.dismiss();
                VideoAuthPlayActivity.this.finish();
            }

            @Override
            public void onError(String msg) {
                // Re-enables the confirm button that onClick disabled, so the user can retry after
                // a failed upload.
                confirmButton.setClickable(true);
                ToastUtil2.showText(msg);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The translucent status flag is added before super.onCreate and setContentView, so the
        // layout is built with it already in place.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth_play);
        commitLayout = findViewById(R.id.commitLayoutView);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        backView = findViewById(R.id.picture_left_back);
        playView = findViewById(R.id.iv_play);
        videoView = findViewById(R.id.video_view);


        this.videoPath = getIntent().getStringExtra("video_path");
        fromTag = getIntent().getIntExtra("from_tag", 0);
        this.nameAuth = getIntent().getBooleanExtra("name_auth", false);
        // Only a recording source (from_tag 1) shows the confirm/cancel bar; any other tag,
        // including the default 0, hides it.
        commitLayout.setVisibility(fromTag == FROM_TAG_RECORD ? View.VISIBLE : View.GONE);
        loadingDialog = new LoadingDialog(this);

        // The black background covers the view until the player reports info code 3 in onPrepared,
        // which clears it.
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setOnCompletionListener(this);

        videoView.setOnPreparedListener(this);
        backView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playView.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // onCompletion null-checks playView because the field is cleared here.
        this.videoView = null;
        this.playView = null;
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback; onStart later reloads the path, and onResume
        // seeks back to this value.
        this.resumePosition = this.videoView.getCurrentPosition();
        this.videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // onStart runs before onResume, so the seek applies to the video just reloaded there;
        // resetting to -1 stops a later resume without a pause from seeking again.
        if (resumePosition >= 0) {
            videoView.seekTo(resumePosition);
            resumePosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        VideoView videoView = this.videoView;
        // The path is set again on every start because onPause stopped playback and released the
        // player.
        videoView.setVideoPath(videoPath);
        videoView.start();
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picture_left_back || id == R.id.btn_cancel) {
            // Only a freshly recorded file is deleted; a video passed in from elsewhere is left on
            // disk.
            if (fromTag == FROM_TAG_RECORD && !TextUtils.isEmpty(videoPath)) {
                File out = new File(videoPath);
                if (out.exists()) {
                    out.delete();
                }
            }
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.iv_play) {
            videoView.start();
            playView.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_confirm) {
            confirmButton.setClickable(false);
            FileSizeUtil.getFileOrFilesSize(videoPath, 3);
            // The chosen path is handed on through the SELECT_PIC preference key, not through the
            // activity result.
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, videoPath);
            Navigator.setNameAuthResult(this, 200);

            finish();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        ImageView imageView = this.playView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int errorType, int error) {
        return false;
    }


    @Override
    public void onPrepared(MediaPlayer player) {
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Info code 3 clears the black background and turns on looping, returning true to
                // mark the event handled; every other code returns false.
                if (what == 3) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    mp.setLooping(true);
                    return true;
                }

                return false;
            }
        });
    }
}
