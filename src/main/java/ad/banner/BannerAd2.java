/*
 * Requests one bid for the cloud slot on a background thread as soon as it is constructed, and
 * downloads the bid's first image. bindView and reportClick then read the bid and bitmap the
 * worker left in the volatile fields. Until the worker finishes, or when the response holds no
 * bid, hasImage is false and both calls do nothing.
 */
package ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.open.ad.cloooud.api.CAdType;
import com.open.ad.polyunion.AdConfig;

/**
 * The house (cloooud) companion of a waterfall: fetches one image bid for the cloud slot in the
 * background; the manager shows it next to the winning ad and reports its impression and click.
 */
public class BannerAd2 {
    private final Context context;
    private volatile AdConfig.BidInfo bid;
    private volatile Bitmap image;
    private boolean shown;

    public BannerAd2(Context context, final String cloudSlotId, String placement, final int count) {
        this.context = context.getApplicationContext();
        // The network request and the bitmap download run off the calling thread, so the
        // constructor returns at once.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                AdConfig.BidResponse response = AdRequestUtil.requestAdData(BannerAd2.this.context, ServerUrls.getSspUrl(),
                        cloudSlotId, CAdType.SplashAd.getValue(), 0, 0);
                // A null response, a missing seat bid or an empty bid list all end the task with
                // bid and image left null.
                if (response == null || response.getSeatBid() == null || response.getSeatBid().getBids().isEmpty()) {
                    return;
                }
                AdConfig.BidInfo info = response.getSeatBid().getBids().get(0);
                // The first entry of the image list wins, and the single image URL is used only
                // when that list is empty.
                String url = info.getImageUrls().isEmpty() ? info.getImageUrl() : info.getImageUrls().get(0);
                Bitmap bitmap = AdRequestUtil.isNotBlank(url) ? AdRequestUtil.loadBitmap(url) : null;
                // bid is written before image. A reader that sees a non-null image therefore also
                // sees the bid, which bindView needs. When the URL is blank or the download yields
                // null, bid is set but image stays null, so clicks can still be reported.
                bid = info;
                image = bitmap;
            }
        });
    }

    public boolean hasImage() {
        return image != null;
    }

    /** Shows the image in the container (once) and reports the impression. */
    public void bindView(ViewGroup container) {
        // shown makes a second call a no-op, so one instance adds at most one view and reports at
        // most one impression.
        if (image == null || container == null || shown) {
            return;
        }
        shown = true;
        ImageView view = new ImageView(container.getContext());
        view.setImageBitmap(image);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The record carries the ad id with zeroed touch coordinates, size and timings, because
        // the image is shown without a tracked touch.
        AdRequestUtil.reportAll(context, bid.getImpressionUrls(), String.valueOf(bid.getPrice()), new BidRecord(String.valueOf(bid.getAdId()), 0, 0, 0, 0, 0, 0, 0L, 0L));
    }

    /** Sends the bid's click trackers (type 11). */
    public void reportClick() {
        if (bid == null) {
            return;
        }
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (AdConfig.AdConfigItem item : bid.getTrackers()) {
            // Only trackers of type 11 are sent; a bid without them leads to a call with an empty
            // list.
            if (item.getType() == 11) {
                urls.addAll(item.getUrls());
            }
        }
        AdRequestUtil.reportClickUrls(context, urls, String.valueOf(bid.getPrice()), new BidRecord(String.valueOf(bid.getAdId()), 0, 0, 0, 0, 0, 0, 0L, 0L));
    }
}
