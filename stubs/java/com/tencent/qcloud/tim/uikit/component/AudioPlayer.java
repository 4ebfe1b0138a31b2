/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

/** Records voice messages into the cache dir (MediaRecorder) and plays one at a time (MediaPlayer). */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private String path;
    private long startTime;
    private int duration;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public void startRecord(Callback callback) {
        stopPlay();
        recordCallback = callback;
        duration = 0;
        try {
            path = new File(TUIKit.getAppContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            recorder = null;
            finishRecord(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) return;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        duration = (int) (SystemClock.elapsedRealtime() - startTime);
        finishRecord(ok);
    }

    private void finishRecord(boolean success) {
        Callback cb = recordCallback;
        recordCallback = null;
        if (cb != null) cb.onCompletion(success);
    }

    /** The last recording's length in ms. */
    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void startPlay(String filePath) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.setOnCompletionListener(mp -> stopPlay());
            player.prepare();
            player.start();
        } catch (Exception e) {
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
