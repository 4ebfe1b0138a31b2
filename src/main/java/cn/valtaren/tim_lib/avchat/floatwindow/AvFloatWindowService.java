/*
 * Hosts the call's floating window inside an Android Service. onCreate picks a video or audio
 * float window from the call mode. Each start command posts a task to the app handler that calls
 * the window's onFloatDragEnd, which in both window types registers for timer ticks and shows the
 * window. Bound clients reach the instance through ServiceBinder to forward video-mute changes,
 * and onDestroy dismisses whatever window was built.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.AppContext;
import app.dravino.ui.CallStateManager;
import app.dravino.ui.DraggableFloatView;

/**
 * @description: 悬浮窗
 */
public class AvFloatWindowService extends Service {

    private DraggableFloatView window;
    private ServiceBinder binder = new ServiceBinder();

    public class ServiceBinder extends Binder {
        public AvFloatWindowService getService() {
            return AvFloatWindowService.this;
        }
    }

    public AvFloatWindowService() {
    }

    public void setVideoMuted(boolean muted) {
        // Only a video window reacts; with an audio window or no window, the mute flag is dropped.
        if (window instanceof FloatVideoWindow){
            ((FloatVideoWindow) window).applyVideoMute( muted);
        }
    }

    /**
     * 获取当前悬浮窗
     */
    public static DraggableFloatView getWindow(AvFloatWindowService mainFloatService) {
        return mainFloatService.window;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 2: 视频通话, 1: 音频通话
        if (2 == CallStateManager.getInstance().getMode()) {
            // For any mode other than 2 or 1, window stays null, which setVideoMuted,
            // onStartCommand and onDestroy all tolerate.
            window = new FloatVideoWindow(AppContext.getContext());
        } else if (1 == CallStateManager.getInstance().getMode()) {
            window = new FloatAudioWindow(AppContext.getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != window) {
            window.dismiss();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The window work is posted to the app handler rather than run inline, and repeated start
        // commands each post another call to onFloatDragEnd.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Does nothing if onCreate built no window, because getWindow can return null here.
                DraggableFloatView current = getWindow(AvFloatWindowService.this);
                if (null != current) {
                    current.onFloatDragEnd();
                }
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
