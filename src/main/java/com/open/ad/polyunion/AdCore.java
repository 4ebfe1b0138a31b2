package com.open.ad.polyunion;

/** Play state of a house video ad: where playback stands, whether it was played and is loaded. */
public class AdCore {
    public int playPosition;
    public boolean videoIsPlayed;
    public boolean loaded;

    public void setVideoIsPlayed(boolean played) {
        videoIsPlayed = played;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
