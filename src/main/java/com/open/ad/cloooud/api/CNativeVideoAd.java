/*
 * Public entry for a native video ad: the constructor builds a main-looper Handler and a
 * CNativeVideo with the native ad type value, and that object starts the request at once.
 * Autoplay, voice and shake settings are plain fields that the worker reads while it builds each
 * response. They take effect only if set before that point. Worker results reach the app's
 * CNativeVideoAdListener through NativeVideoListenerCallback, which posts every callback to the
 * main thread.
 */
package com.open.ad.cloooud.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.open.ad.cloooud.api.listener.CNativeVideoAdListener;

import java.util.ArrayList;

public class CNativeVideoAd {

    public Handler mHandler;

    private int shakeLevel;

    private boolean shakeEnable = false;

    public boolean isAutoPlay = false;

    public  boolean isVoiceOn = false;

    public Context mContext;
    public String mSlotId;
    public CNativeVideo mNativeVideo;


    public CNativeVideoAd(Context context, String slotId,int width, int height) {

        // Created before mNativeVideo, so the handler already exists when the worker reports.
        mHandler = new Handler(Looper.getMainLooper());

        mContext = context;
        mSlotId = slotId;
        mNativeVideo = new CNativeVideo(context, this, slotId , CAdType.NativeAd.getValue(),width,height);

    }

    public CNativeVideoAdListener mNativeVideoListener;
    public NativeVideoListenerCallback nativeVideoListenerCallback;

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public void setVoiceOn(boolean flag){
        isVoiceOn = flag;
    }

    public boolean isVoiceOn(){
        return isVoiceOn;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    public void setShakeLevel(int shakeLevel){
        this.shakeLevel = shakeLevel;
    }

    public int getShakeLevel() {
        return shakeLevel;
    }


    public void setListener(CNativeVideoAdListener videoListener) {
        this.mNativeVideoListener = videoListener;
        // Makes a new callback wrapper on each call; the wrapper reads mNativeVideoListener when
        // each posted task runs, not when the wrapper is made.
        this.nativeVideoListenerCallback = new NativeVideoListenerCallback();
    }

    public NativeVideoListenerCallback getListener() {

        // Before setListener, a throwaway wrapper is returned. Because it is an inner object of
        // this ad, its posted task still reaches a listener that was set before the task runs, and
        // drops the event otherwise.
        if(nativeVideoListenerCallback == null){
            return new NativeVideoListenerCallback();
        }
        return nativeVideoListenerCallback;
    }

    public class NativeVideoListenerCallback {

        /**
         * Type 1 carries responses and type 2 a message, and any other type does nothing; the null
         * check happens on the main thread at delivery time.
         */
        private void dispatch(final int type, final String msg, final ArrayList<CNativeVideoResponse> responses) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mNativeVideoListener == null) {
                        return;
                    }
                    switch (type) {
                        case 1:
                            mNativeVideoListener.onAdReady(responses);
                            break;
                        case 2:
                            mNativeVideoListener.onAdFailed(msg);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        public void onAdReady(ArrayList<CNativeVideoResponse> response) {
            dispatch(1, "", response);
        }

        public void onAdFailed(String response) {
            dispatch(2, response, null);
        }


    }
}
