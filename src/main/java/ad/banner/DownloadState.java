/*
 * Static constants and two shared mutable prices. The state codes run from 0 (idle) to 5
 * (installed). Both price fields start at 0 and are process-wide, so every reader sees the last
 * value written.
 */
package ad.banner;

/**
 * States of an advertised app's download, and the bidding prices the app sets through AdView.
 */
public final class DownloadState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_INSTALLED = 5;

    public static int biddingPrice;
    public static int ksBiddingPrice;
}
