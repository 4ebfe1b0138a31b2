/*
 * Plays one ad video inside a FrameLayout that stacks a TextureView, a cover image showing the
 * frame bitmap, a centred play button, a voice toggle and an end-of-play overlay. setVideoSource
 * stores the ad response and posts prepareVideoThread on a main-looper handler. That runnable
 * retries every 200 ms until the TextureView has delivered a Surface, and then preparePlayer
 * builds a MediaPlayer and prepares it asynchronously. playVideo either starts a prepared player
 * or sets shouldAutoPlay, so that the prepared callback starts it. Completion, pause and surface
 * loss report playback to the response's monitors and listeners, and releasePlayer resets the
 * state so the cycle can repeat.
 */
package com.open.ad.cloooud.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;

import ad.banner.AdRequestUtil;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.CloudLog;
import ad.banner.VideoManager;

import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CNativeVideoView extends FrameLayout {
    private TextureView textureView;
    /**
     * Wraps the TextureView's SurfaceTexture. It is null until onSurfaceTextureAvailable and again
     * after the texture is destroyed, and prepareVideoThread waits while it is null.
     */
    private Surface surface;
    /**
     * True from the moment the texture listener is registered until the first
     * onSurfaceTextureAvailable; prepareVideoThread builds no player while it is true.
     */
    private AtomicBoolean surfaceAttaching = new AtomicBoolean(false);
    /**
     * The current player. preparePlayer replaces it and releasePlayer sets it to null, so every
     * user checks it for null first.
     */
    private MediaPlayer mediaPlayer;
    private ImageView coverImage;
    private ImageView playButton;

    private boolean autoPlay = false;    //是否自动播放视频
    /**
     * Value passed to the end-of-play monitors. It starts at 1 and becomes 2 after a pause;
     * releasePlayer reloads it from the response, which the completion callback sets to 3.
     */
    private int playType = 1;  //播放类型
    /**
     * Second at which the current playback stretch began, in whole seconds. It is reset to 0 on
     * prepare and release, and moved to the pause point by a pause.
     */
    private int playPosition = 0;

    /**
     * Local file path, preferred over videoUrl whenever it is not blank; it also decides whether
     * releasePlayer shows the play button.
     */
    public String videoFilePath;
    public String videoUrl;
    private String imageUrl;
    /**
     * Main-looper handler, so prepareVideoThread and the other posted runnables run on the UI
     * thread together with the views.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private CNativeVideoResponse videoResponse;
    public CVideoPlayListener mPlayListener;

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (videoResponse != null) {
                CloudLog.info("Mediaplayer----------------onCompletion");
                // Reports the stretch from playPosition to the full duration, then marks the
                // response as played to the end (type 3), which releasePlayer reads back to show
                // the replay overlay.
                videoResponse.sendVideoPlayEndMonitors(playType, autoPlay, playPosition, videoResponse.getVideoDuration());
                videoResponse.sendPlayCompleteMonitors();
                mPlayListener.onVideoPlayEnd();
                videoResponse.getmNativeVideoActionListener().onVideoPlayComplete();
                videoResponse.setPlay_type(3);
            }
            // Releasing clears isPrepare, so the reposted prepareVideoThread builds a fresh player
            // that a replay tap can start.
            releasePlayer();
            if (mHandler != null) {
                mHandler.removeCallbacks(prepareVideoThread);
                mHandler.post(prepareVideoThread);
            }
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            CloudLog.debug("MediaPlayer.OnPreparedListener " + "onPreparedListener---" + "onPrepared");
            isPrepare = true;
            // Fills a missing duration from the player in whole seconds, e.g. 15500 ms becomes 15.
            if (videoResponse != null && videoResponse.getVideoDuration() <= 0 && mediaPlayer != null) {
                videoResponse.setVideoDuration(mediaPlayer.getDuration() / 1000);
            }
            if (videoResponse != null) {
                videoResponse.getmNativeVideoActionListener().onVideoReadyPlay();
            }
            playPosition = 0;
            // Starts only when playVideo asked for it before preparation finished; the flag is
            // cleared first so that a later prepared callback does not start again.
            if (mediaPlayer != null && shouldAutoPlay) {
                shouldAutoPlay = false;
                mediaPlayer.start();
                registerPauseListener();
            }
        }
    };
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int i, int i1) {
            CloudLog.info("MediaPlayer.OnInfoListener" + "----onInfo: i: " + i);
            //开始播放，关闭缓冲图片
            if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (coverImage != null) {
                    coverImage.setVisibility(INVISIBLE);
                }
                if(overlayLayout!=null){
                    overlayLayout.setVisibility(INVISIBLE);
                }
                if (videoResponse != null) {
                    videoResponse.getmNativeVideoActionListener().onVideoStartPlay();
                    mPlayListener.onVideoPlayStart();
                    videoResponse.sendStartPlayMonitors();
                }
            }
            return false;
        }
    };
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (videoResponse != null) {
                videoResponse.getmNativeVideoActionListener().onVideoError("MediaPlayer" + "--onError: " + what + "-" + extra);
            }
            // Returning false makes MediaPlayer call the completion listener afterwards, so an
            // error also runs the end-of-play reporting and the release.
            return false;
        }
    };

    /**
     * Set by playVideo while the player is not yet prepared and consumed by onPrepared; pauseVideo
     * and releasePlayer clear it.
     */
    public boolean shouldAutoPlay = false;

    public CNativeVideoView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Registers the current player with VideoManager so it can pause this view's playback from
     * outside; it is called on every start.
     */
    private void registerPauseListener() {
        VideoManager.getInstance().register(mediaPlayer, new VideoManager.PauseListener() {
            @Override
            public void onPause(MediaPlayer mp) {
                // The listener reads the field, so a call for any player other than the current
                // one, such as one already released and replaced, is ignored.
                if (mp == mediaPlayer) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (playButton != null) {
                            playButton.setVisibility(VISIBLE);
                        }
                        if (videoResponse != null) {
                            CloudLog.info("Mediaplayer----------------" + "NativeVideoManager" + "--onPause");
                            // Same bookkeeping as pauseVideo: pausing at 12 s after starting at 0
                            // reports 0 to 12, then the next stretch starts at 12 with type 2.
                            videoResponse.sendVideoPlayEndMonitors(playType, autoPlay, playPosition, mediaPlayer.getCurrentPosition() / 1000);
                            videoResponse.getmNativeVideoActionListener().onVideoPlayPause();
                        }
                        playPosition = mediaPlayer.getCurrentPosition() / 1000;
                        playType = 2;
                    }
                }
            }
        });
    }

    /**
     * Builds the end-of-play overlay once: a translucent full-size layer with a centred action
     * button and a bottom-right replay control. Later calls only reattach it, refresh the button
     * text and make it visible.
     */
    private void showOverlay() {
        if (overlayLayout == null) {
            // Sizes below are dp values scaled by screen density; e.g. the 81.5 x 27 button
            // becomes 163 x 54 px at density 2.
            DisplayMetrics metrics = DeviceUtils.getScreenMetrics(getContext());
            float density = metrics.density;
            overlayLayout = new RelativeLayout(getContext());
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            overlayLayout.setLayoutParams(layoutParams);
            overlayLayout.setBackgroundColor(Color.parseColor("#70000000"));

            RelativeLayout actionlayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams downloadLp = new RelativeLayout.LayoutParams(
                    (int) (density * 81.5), (int) (density * 27));
            downloadLp.addRule(RelativeLayout.CENTER_IN_PARENT);

            actionlayout.setLayoutParams(downloadLp);
            actionlayout.setBackgroundResource(R.drawable.c_union_list_video_btnback);
            actionText = new TextView(getContext());
            actionText.setSingleLine();
            actionText.setEllipsize(TextUtils.TruncateAt.END);
            String buttontext = "查看详情";
            if (videoResponse != null && videoResponse.isAppAd()) {
                buttontext = "立即下载";
            }
            actionText.setText(buttontext);
            // The text size is given in pixels, so density is applied by hand.
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (density * 15));
            actionText.setTextColor(Color.parseColor("#F4F5F5"));

            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            actionlayout.addView(actionText, textlp);
            overlayLayout.addView(actionlayout);

            LinearLayout replayLayout = new LinearLayout(getContext());
            replayLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams replaylp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            replaylp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            replaylp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            replayLayout.setLayoutParams(replaylp);
            int padding = (int) (density * 8);
            replayLayout.setPadding(padding, padding, padding, padding);
            replayLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView replayIcon = new ImageView(getContext());
            replayIcon.setImageResource(R.drawable.c_union_list_replay);
            LinearLayout.LayoutParams replayIconLayoutParams = new LinearLayout.LayoutParams((int) (density * 12), (int) (density * 12.5));
            replayIcon.setLayoutParams(replayIconLayoutParams);
            replayIconLayoutParams.setMargins(0, 0, padding, 0);
            replayLayout.addView(replayIcon);

            TextView replayText = new TextView(getContext());
            replayText.setSingleLine();
            replayText.setEllipsize(TextUtils.TruncateAt.END);
            replayText.setText("重播");
            replayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (density * 14));
            replayText.setTextColor(Color.parseColor("#CACACA"));
            replayLayout.addView(replayText);
            overlayLayout.addView(replayLayout);

            replayLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replay goes through playVideo, which starts the player prepared again after
                    // completion, or waits for it through shouldAutoPlay.
                    playVideo(isVoiceOn);
                }
            });
            actionlayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoResponse != null) {
                        videoResponse.setAdClick(getContext());
                    }
                }
            });
        }
        // The layer is added only when it has no parent, so repeated calls never add it twice.
        if (overlayLayout.getParent() == null) {
            addView(overlayLayout);
        }
        // The text is refreshed on each call because the first build happens in initViews, before
        // any response is set, when the app-ad check cannot succeed.
        if (actionText != null) {
            String buttontext = "查看详情";
            if (videoResponse != null && videoResponse.isAppAd()) {
                buttontext = "立即下载";
            }
            actionText.setText(buttontext);
        }
        overlayLayout.setVisibility(VISIBLE);
    }

    private RelativeLayout overlayLayout;
    private TextView actionText;
    /**
     * Shared by textureView and coverImage, so adjustVideoSize resizes both at once.
     */
    private LayoutParams videoLayoutParams;

    private ImageView voiceButton;
    public boolean isVoiceOn = false;
    private float volume = 1.0f;
    /**
     * Starts true; prepareVideoViewPlay posts preparation only while this is false.
     */
    public boolean isDetachedFromWindow = true;
    /**
     * True between onPrepared and releasePlayer. It stops prepareVideoThread from building a
     * second player and lets playVideo start the player directly.
     */
    public boolean isPrepare = false;

    /**
     * fullscreenMode is set after initViews, which does not read it; it only turns off
     * adjustVideoSize.
     */
    public CNativeVideoView(Context context, boolean fullscreenMode) {
        super(context);
        initViews(context);
        this.fullscreenMode = fullscreenMode;
    }

    /**
     * Children are added in stacking order (video, cover, play button, voice button, then the
     * overlay on top), so each later one draws over the earlier ones.
     */
    private void initViews(Context context) {
        DisplayMetrics metrics = DeviceUtils.getScreenMetrics(context);
        float density = metrics.density;
        textureView = new TextureView(context);
        coverImage = new ImageView(context);
        playButton = new ImageView(context);
        playButton.setImageResource(R.drawable.c_union_play_video);

        LayoutParams playButtonParams = new LayoutParams((int) (density * 35), (int) (density * 35));
        playButtonParams.gravity = Gravity.CENTER;
        playButton.setLayoutParams(playButtonParams);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(isVoiceOn);
            }
        });
        addView(textureView);
        addView(coverImage);
        addView(playButton);
        LayoutParams voiceParams = new LayoutParams(
                (int) (density * 41), (int) (density * 28.5));
        voiceButton = new ImageView(context);
        voiceButton.setImageResource(isVoiceOn ? R.drawable.c_union_list_voice_on : R.drawable.c_union_list_voice_off);
        int padding = (int) (density * 8);
        voiceButton.setPadding(padding, padding, padding * 2, padding);
        voiceParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        voiceButton.setLayoutParams(voiceParams);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips here because setVoiceOn changes only the volume.
                if (isVoiceOn) {
                    voiceButton.setImageResource(R.drawable.c_union_list_voice_off);
                } else {
                    voiceButton.setImageResource(R.drawable.c_union_list_voice_on);
                }
                setVoiceOn(!isVoiceOn);
            }
        });
        addView(voiceButton);
        voiceButton.setVisibility(INVISIBLE);
        // Builds the overlay up front and hides it until playback ends.
        showOverlay();
        overlayLayout.setVisibility(INVISIBLE);
        videoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoLayoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(videoLayoutParams);
        coverImage.setLayoutParams(videoLayoutParams);
        coverImage.setAdjustViewBounds(true);

        setClickable(true);
        // The flag is raised before the listener is set, so prepareVideoThread waits for
        // onSurfaceTextureAvailable; getAndSet returns false here because initViews runs once per
        // instance.
        if (!surfaceAttaching.getAndSet(true)) {
            textureView.setSurfaceTextureListener(textureListener);
        }
    }

    /**
     * Prepares at most one player. It does nothing when a player is already prepared or both paths
     * are blank, reschedules itself every 200 ms while no surface exists, and calls preparePlayer
     * once the surface is attached.
     */
    public Runnable prepareVideoThread = new Runnable() {
        @Override
        public void run() {
            String path = AdRequestUtil.isNotBlank(videoFilePath) ? videoFilePath : videoUrl;
            if (!isPrepare && AdRequestUtil.isNotBlank(path)) {
                // Surface 尚未就绪时稍后重试
                if (surface == null) {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(this);
                        // removeCallbacks first keeps a single pending copy even when several
                        // callers post it.
                        mHandler.postDelayed(this, 200);
                        return;
                    }
                }
                if (surface != null && !surfaceAttaching.get()) {
                    preparePlayer();
                }

            }

        }
    };

    /**
     * Each call creates a new MediaPlayer and first releases any earlier, not yet prepared
     * instance.
     */
    private void preparePlayer() {
        try {
            if (mediaPlayer != null) {
                VideoManager.getInstance().unregister(mediaPlayer);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // Same path choice as prepareVideoThread: the local file if it is not blank, otherwise
            // the URL.
            mediaPlayer.setDataSource(AdRequestUtil.isNotBlank(videoFilePath) ? videoFilePath : videoUrl);
            mediaPlayer.setSurface(surface);
            // 设置为播放多媒体的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // 系统会自动缓冲准备播放
            mediaPlayer.prepareAsync();
            // Volume is 0 while voice is off, so playback starts muted unless the response enabled
            // voice.
            mediaPlayer.setVolume(isVoiceOn ? volume : 0f, isVoiceOn ? volume : 0f);
        } catch (Exception e) {
            if (videoResponse != null) {
                videoResponse.getmNativeVideoActionListener().onVideoError("Mediaplayer初始化错误");
            }
            CloudLog.error(e);
        }
    }

    /**
     * Tears down the player and returns the view to its idle look; it is called from
     * setVideoSource, on completion and when the surface is destroyed.
     */
    private void releasePlayer() {
        try {
            VideoManager.getInstance().unregister(mediaPlayer);
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException in some player states, e.g. after an
                    // error; it is caught on its own so release still runs.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    CloudLog.error(e);
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playPosition = 0;
            shouldAutoPlay = false;
            isPrepare = false;
            // After completion the response holds 3, so the check below shows the replay overlay.
            playType = videoResponse != null ? videoResponse.getPlay_type() : 1;
            if (coverImage != null) {
                coverImage.setVisibility(VISIBLE);
            }
            if (playButton != null) {
                // The play button appears only for a local file. After a completed play (type 3)
                // the overlay replaces it; otherwise it is shown. With no local file it stays
                // hidden.
                if (AdRequestUtil.isNotBlank(videoFilePath)) {
                    if (playType == 3) {
                        playButton.setVisibility(INVISIBLE);
                        showOverlay();
                    } else {
                        playButton.setVisibility(VISIBLE);
                    }
                } else {
                    playButton.setVisibility(INVISIBLE);
                }
            }
            if (voiceButton != null) {
                voiceButton.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    /**
     * Milliseconds from the player, or -1 when there is none.
     */
    public int getCurrentPosition() {
        return mediaPlayer == null ? -1 : mediaPlayer.getCurrentPosition();
    }

    /**
     * Prefers the response's duration and falls back to the player's; returns -1 when neither is
     * positive.
     */
    public int getVideoDuration() {
        int duration = videoResponse != null ? videoResponse.getVideoDuration() : -1;
        if (duration > 0) return duration;
        if (mediaPlayer == null) return -1;
        duration = mediaPlayer.getDuration();
        return duration > 0 ? duration : -1;
    }

    public boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    /**
     * 处理Android界面的渲染消息时
     */
    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        /**
         * SurfaceTexture 尺寸变化时回调
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        /**
         * SurfaceTexture 被销毁时回调
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            try {
                // Cleared first so prepareVideoThread goes back to waiting instead of using a dead
                // surface.
                CNativeVideoView.this.surface = null;
                if (mediaPlayer != null) {
                    int currentTime = mediaPlayer.getCurrentPosition() / 1000;
                    // Reports only if playback moved past the last report point; e.g. position 8 s
                    // with playPosition 3 sends 3 to 8.
                    if (currentTime > playPosition) {
                        videoResponse.sendVideoPlayEndMonitors(playType, autoPlay, playPosition, currentTime);
                    }
                }
                releasePlayer();
            } catch (Exception e) {
                CloudLog.error(e);
            }
            // Returning true tells TextureView that no more rendering happens on this texture, so
            // it releases the texture.
            return true;
        }

        /**
         * created when the SurfaceTexture is created
         */
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // A new Surface is made for each texture. Clearing surfaceAttaching lets the pending
            // 200 ms retry of prepareVideoThread build the player.
            CNativeVideoView.this.surface = new Surface(surface);
            surfaceAttaching.set(false);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Last measured size; onLayout resizes the video only when this changes.
     */
    private int lastWidth;
    private int lastHeight;
    /**
     * Frame from the response. Its aspect ratio drives adjustVideoSize, and setVideoSource refuses
     * a response without one.
     */
    private Bitmap frameBitmap;

    /**
     * 等View被附加到窗口时 回调该方法
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The TextureView's surface may not exist yet at this point, in which case the posted
        // preparation enters its 200 ms retry loop.
        isDetachedFromWindow = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
    }

    /**
     * View 从窗口分离时回调
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetachedFromWindow = true;
        if (mHandler != null) {
            // Removing the callback also ends any 200 ms retry loop; the player itself is released
            // by the texture-destroyed callback.
            mHandler.removeCallbacks(prepareVideoThread);
        }
    }

    private boolean fullscreenMode;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int currentWidth = getMeasuredWidth();
        int currentHeight = getMeasuredHeight();
        if (lastWidth != currentWidth || lastHeight != currentHeight) {
            lastWidth = currentWidth;
            lastHeight = currentHeight;
            adjustVideoSize();
        }
    }

    /**
     * Letterboxes the texture and cover to the frame's aspect ratio inside the view, skipping this
     * when there is no frame, no size yet, or fullscreenMode is on.
     */
    private void adjustVideoSize() {
        try {
            if (frameBitmap != null && lastWidth > 0 && lastHeight > 0 && !fullscreenMode) {
                int w = 0;
                int h = 0;
                float imgRatio = frameBitmap.getWidth() / (float) frameBitmap.getHeight();
                float viewRatio = lastWidth / (float) lastHeight;
                // If the view is wider than the frame, the video fits the height and is centred
                // horizontally: frame 1280x720 (1.78) in 1920x800 (2.4) gives 1422x800. Otherwise
                // it fits the width: in 1080x1080 it gives 1080x607, centred vertically.
                if (viewRatio >= imgRatio) {
                    w = (int) (lastHeight * imgRatio);
                    h = lastHeight;
                    videoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                } else {
                    w = lastWidth;
                    h = (int) (lastWidth / imgRatio);
                    videoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                }
                videoLayoutParams.width = w;
                videoLayoutParams.height = h;
                CloudLog.debug("requestUpdate---------updateViewLayout---------" + "w: " + w + "-----h: " + h);
                // Posted so the child layout change runs after the current layout pass rather than
                // inside onLayout.
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateViewLayout(textureView, videoLayoutParams);
                        updateViewLayout(coverImage, videoLayoutParams);
                    }
                });
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Last window visibility seen. It starts INVISIBLE so that the first change to VISIBLE posts
     * preparation.
     */
    public int visbile = INVISIBLE;

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (visbile != VISIBLE && visibility == VISIBLE) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
        visbile = visibility;
        super.onWindowVisibilityChanged(visibility);
    }

    public void pauseVideo() {
        // Cleared even when nothing plays, so a pending preparation does not start playback after
        // the pause request.
        shouldAutoPlay = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (playButton != null) {
                playButton.setVisibility(VISIBLE);
            }
            if (videoResponse != null) {
                videoResponse.sendVideoPlayEndMonitors(playType, autoPlay, playPosition, mediaPlayer.getCurrentPosition() / 1000);
                videoResponse.getmNativeVideoActionListener().onVideoPlayPause();
                mPlayListener.onVideoPlayPause();
            }
            playPosition = mediaPlayer.getCurrentPosition() / 1000;
            playType = 2;
            // Unregistered so VideoManager no longer pauses this player; playVideo registers it
            // again on restart.
            VideoManager.getInstance().unregister(mediaPlayer);
        }
    }

    public void playVideo() {
        playVideo(isVoiceOn);
    }

    /**
     * Runs on the main thread. It re-reads the local path from the response, shows the play button
     * unless auto-play is pending, and posts preparation only while attached.
     */
    public void prepareVideoViewPlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (videoResponse != null) {
                    videoFilePath = videoResponse.getVideoFilePath();
                }
                if (playButton != null && !shouldAutoPlay) {
                    playButton.setVisibility(VISIBLE);
                }
                if (!isDetachedFromWindow && mHandler != null) {
                    mHandler.removeCallbacks(prepareVideoThread);
                    mHandler.post(prepareVideoThread);
                }
            }
        });
    }

    public void setVideoSource(CNativeVideoResponse videoResponse, CVideoPlayListener callBack) {
        // Without a frame bitmap nothing is stored and the view keeps its previous source.
        if(videoResponse == null) return;
        Bitmap frameBitmap = videoResponse.getFrameBitmap();
        if (frameBitmap == null) //没有帧图片则不加载视频
            return;
        this.frameBitmap = frameBitmap;
        this.videoResponse = videoResponse;
        this.mPlayListener = callBack;
        videoResponse.bindNativeVideoView(this);
        this.videoFilePath = videoResponse.getVideoFilePath();
        this.videoUrl = videoResponse.getVideoUrl();
        this.imageUrl = videoResponse.getImg_url();
        if (coverImage != null) {
            coverImage.setImageBitmap(frameBitmap);
        }
        isVoiceOn = videoResponse.isVideoVoiceOn();
        autoPlay = videoResponse.isAutoPlay();
        // Releasing resets isPrepare and shouldAutoPlay before preparation is posted, so the
        // playVideo call below only queues the auto-start for onPrepared.
        releasePlayer();
        adjustVideoSize();
        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
        // An ad already played to the end (type 3) is not auto-played again.
        if (autoPlay && videoResponse.getPlay_type() != 3) {
            playVideo(isVoiceOn);
        }
    }

    /**
     * Changes only the volume; callers update the voice icon themselves.
     */
    public void setVoiceOn(boolean voiceOn) {
        isVoiceOn = voiceOn;
        if (mediaPlayer != null) {
            if (isVoiceOn) {
                mediaPlayer.setVolume(volume, volume);
            } else {
                mediaPlayer.setVolume(0f, 0f);
            }
        }
    }

    public void playVideo(boolean voiceOn) {
        if (playButton != null) {
            playButton.setVisibility(INVISIBLE);
        }
        if (overlayLayout != null) {
            overlayLayout.setVisibility(INVISIBLE);
        }
        isVoiceOn = voiceOn;
        if (voiceButton != null) {
            voiceButton.setImageResource(voiceOn ? R.drawable.c_union_list_voice_on : R.drawable.c_union_list_voice_off);
        }
        // Before preparation the request is stored and onPrepared starts the player; afterwards
        // start is called at once unless the player is already playing.
        if (!isPrepare) {
            shouldAutoPlay = true;
            CloudLog.debug("playVideo" + "------is not Prepared");
        } else {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                registerPauseListener();
            }
        }
    }

    public CNativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CNativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
