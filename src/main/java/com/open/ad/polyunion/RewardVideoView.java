/*
 * A VideoView for reward-video ads that, once the media is prepared, sizes itself to a given
 * screen width using the video's aspect ratio. On preparation it installs MediaPlayer listeners.
 * These hide the cover image when the first frame renders, restart playback after a seek, and pass
 * these events and errors to a RewardVideoListener. onMeasure then uses the size chosen by resize
 * in place of the parent's constraints.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import ad.banner.CloudLog;

public class RewardVideoView extends VideoView {
    /**
     * Zero until resize runs; onMeasure treats a zero width or height as not yet sized.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Video width over height, set in onPrepared; resize divides by it, so it must be set before
     * resize is called.
     */
    public float aspectRatio;
    public RewardVideoListener callback;

    public RewardVideoView(Context context, final RewardVideoAdView videoContainer, final int screenWidth, final ImageView coverImage, RewardVideoListener callback) {
        super(context);
        this.callback = callback;

        this.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                CloudLog.info("MediaPlayer.OnPrepared");
                final int vw = mp.getVideoWidth();
                final int vh = mp.getVideoHeight();
                // For a 1920x1080 video the ratio is about 1.78.
                RewardVideoView.this.aspectRatio = (vw * 1.0f) / vh;
                CloudLog.info("video w: " + vw + "   h: " + vh);
                // Sizing is applied on every prepare, before any of the listeners below are
                // installed.
                resize(screenWidth);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Playback speed is reset to normal on API 23 and later, where
                        // PlaybackParams exists; any failure is only logged.
                        mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(1));
                    }
                } catch (Exception e) {
                    CloudLog.error(e);
                }
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        // On the first rendered frame, the cover image is hidden 100 ms later on
                        // the main thread and onRenderingStarted is called. Returning true marks
                        // this event as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            CloudLog.info("MEDIA_INFO_VIDEO_RENDERING_START");
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    coverImage.setVisibility(INVISIBLE);
                                    RewardVideoView.this.callback.onRenderingStarted();
                                }
                            }, 100);
                            return true;
                        }

                        return false;
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Playback errors are only forwarded to the callback here.
                        RewardVideoView.this.callback.onVideoPlayError();
                        return false;
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        // Playback restarts after every completed seek, before the callback is
                        // told.
                        start();
                        RewardVideoView.this.callback.onSeekCompleted();

                    }
                });
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                    }
                });
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.d("videoAdPercent", "percent: " + percent);

                    }
                });

            }
        });

    }

    /**
     * 确定视频View的宽高
     */
    public void resize(int screenW) {
        CloudLog.info("screen width:  " + screenW);
        // The height follows the aspect ratio: for a 1920x1080 video and screenW 1080, 1080 /
        // 1.777… = 607.5, truncated to 607.
        int mh = (int) (screenW / aspectRatio);
        SurfaceHolder holder = getHolder();
        // Both the surface buffer and the stored size are pinned; requestLayout then makes
        // onMeasure pick up the new values.
        holder.setFixedSize(screenW, mh);
        setVideoSize(screenW, mh);
        requestLayout();
        // The listener receives the applied width and height only after layout has been requested.
        callback.onVideoSizeApplied(screenW, mh);
    }

    public void setVideoSize(int w, int h) {
        videoWidth = w;
        videoHeight = h;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before resize the view measures as a square of the available width; afterwards it is
        // exactly videoWidth by videoHeight, whatever the parent allows.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = width;
        if (videoWidth > 0 && videoHeight > 0) {

            width = videoWidth;
            height = videoHeight;
        }
        setMeasuredDimension(width, height);
    }


    /**
     * 视频创建后的回调
     */
    public interface RewardVideoListener {
        /**
         * Called after a seek finishes and playback has been restarted.
         */
        void onSeekCompleted();

        /**
         * 视频尺寸确定后的回调
         */
        void onVideoSizeApplied(int w, int h);

        /**
         * Called on the main thread about 100 ms after the first frame renders, once the cover
         * image is hidden.
         */
        void onRenderingStarted();

        /**
         * Called from the MediaPlayer error listener set in onPrepared.
         */
        void onVideoPlayError();
    }


}
