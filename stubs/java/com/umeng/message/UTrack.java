package com.umeng.message;

/** Stand-in for the Umeng push SDK: the alias result callback. */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
