package com.shu.priory.conn;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class VideoDataRef extends AdDataRef {
    public VideoDataRef(double price) {
        super(price);
    }
}
