/*
 * An immutable set of fields in two shapes. The template constructor fills only response, adView,
 * clickable and position, leaving the texts, URLs and bitmaps null and type 0. The self-render
 * constructor fills everything except adView. A reader tells the shapes apart by whether getAdView
 * is null. imageUrl and logoUrl have no getters and are read from the public fields.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.view.View;

import com.open.ad.polyunion.view.NativeAdsResponse;

/**
 * What a native interstitial shows: a rendered template view, or the self-render texts and
 * pictures (the icon is the main picture, the image the logo), with whether it is clickable and
 * the countdown seconds.
 */
public class NativeAdItem {
    public final NativeAdsResponse response;
    public final View adView;
    public final String title;
    public final String description;
    public final int type;
    public final String imageUrl;
    public final String logoUrl;
    public final Bitmap icon;
    public final Bitmap image;
    /**
     * Both shapes carry it, so a template view can also be shown as not clickable.
     */
    public final boolean clickable;
    /**
     * Stored exactly as the caller passed it.
     */
    public final int position;

    public NativeAdItem(NativeAdsResponse response, View adView, boolean clickable, int position) {
        this(response, adView, null, null, 0, null, null, null, null, clickable, position);
    }

    public NativeAdItem(NativeAdsResponse response, String title, String description, int type, String imageUrl,
                        String logoUrl, Bitmap icon, Bitmap image, boolean clickable, int position) {
        this(response, null, title, description, type, imageUrl, logoUrl, icon, image, clickable, position);
    }

    private NativeAdItem(NativeAdsResponse response, View adView, String title, String description, int type,
                         String imageUrl, String logoUrl, Bitmap icon, Bitmap image, boolean clickable, int position) {
        this.response = response;
        this.adView = adView;
        this.title = title;
        this.description = description;
        this.type = type;
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
        this.icon = icon;
        this.image = image;
        this.clickable = clickable;
        this.position = position;
    }

    public NativeAdsResponse getResponse() {
        return response;
    }

    public View getAdView() {
        return adView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getPosition() {
        return position;
    }
}
