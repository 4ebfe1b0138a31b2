package ad.banner;

/**
 * States of an advertised app's download, and the bidding prices the app sets through AdView.
 */
public final class DownloadState {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;
    public static final int PAUSED = 2;
    public static final int FAILED = 3;
    public static final int FINISHED = 4;
    public static final int INSTALLED = 5;

    public static int biddingPrice;
    public static int ksBiddingPrice;
}
