/*
 * Carries one ad's creative and metadata from the constructor to the code that renders it: texts,
 * bitmaps, image and tracking URL arrays, raw and extra JSON, app and link fields, and the
 * RewardVideoAdView the ad belongs to. Most values arrive through the constructor. sourceId is
 * read from the bid info, and a handful of display settings plus the video and tracking URLs can
 * be changed later through setters. Getters return the stored references unchanged.
 */
package ad.banner;

import android.graphics.Bitmap;

import com.open.ad.polyunion.RewardVideoAdView;
import com.open.ad.polyunion.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Holder for one ad's creative and metadata: texts, bitmaps, URLs and tracking data, plus display
 * settings for the reward video player: shake enabled, shake level and voice on.
 */
public class AdMaterial {
    public int shakeLevel;
    /**
     * Shake and voice settings change only through the setters. They start as shake disabled,
     * voice off and shake level zero.
     */
    public boolean shakeEnabled = false;
    public boolean voiceOn;
    public Bitmap imageBitmap;
    public Bitmap logoBitmap;
    public Bitmap iconBitmap;
    public Bitmap coverBitmap;
    public JSONObject rawJson;
    public int width;
    public int height;
    public String sourceId;
    public AdConfig.BidInfo adSource;
    public String adSourceName;
    public JSONObject extraJson;
    public JSONArray imageUrls;
    public JSONArray trackingUrls;
    public String title;
    public String desc;
    public String buttonText;
    public Bitmap backgroundBitmap;
    public RewardVideoAdView adCore;
    public int adType;
    public String landingUrl;
    public String deepLink;
    public String packageName;
    public String appName;
    public String appVersion;
    public String downloadUrl;
    public String videoUrl;

    /**
     * Set by the constructor but has no getter, so callers read the public field directly.
     */
    public int duration;


    /**
     * Assigns each argument to its field by position, so callers must keep this long parameter
     * order exactly. Swapping two String or Bitmap arguments still compiles and mislabels the ad.
     * adSource is required: its bid result is dereferenced at the end, and a null adSource or a
     * null bid result throws NullPointerException.
     */
    public AdMaterial(AdConfig.BidInfo adSource, String adSourceName, String title, String desc, String buttonText, int width, int height,
                      JSONObject extraJson, Bitmap mainBitmap, Bitmap iconBitmap,
                      Bitmap logoBitmap, Bitmap coverBitmap, Bitmap videoBitmap,JSONArray imageUrls, JSONArray trackingUrls,
                      JSONObject rawJson, RewardVideoAdView adCore,  int adType,
                      int duration,String packageName,String appName,String appVersion ,String landingUrl,
                      String deepLink,String downloadUrl) {
        this.adSource = adSource;
        this.adSourceName = adSourceName;
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.width = width;
        this.height = height;
        this.extraJson = extraJson;
        // The mainBitmap argument is what getImageBitmap later returns.
        this.imageBitmap = mainBitmap;
        this.iconBitmap = iconBitmap;
        this.logoBitmap = logoBitmap;
        this.coverBitmap = coverBitmap;
        // The videoBitmap argument is stored as the background bitmap, so callers read it back
        // through getBackgroundBitmap; no getter carries the parameter's name.
        this.backgroundBitmap = videoBitmap;
        this.imageUrls = imageUrls;
        this.trackingUrls = trackingUrls;
        this.rawJson = rawJson;
        this.adCore = adCore;
        this.adType = adType;
        this.duration = duration;
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
        this.landingUrl = landingUrl;
        this.deepLink = deepLink;
        this.downloadUrl = downloadUrl;
        // sourceId is copied from the bid result rather than passed in, so it reflects adSource at
        // construction time. A later change to the public adSource field does not update it.
        this.sourceId= adSource.getBidResult().getSourceId();
    }





    public String getLandingUrl() { return landingUrl; }
    public String getButtonText() { return buttonText; }
    public String getTitle() { return title; }
    /**
     * videoUrl is never set by the constructor. It stays null until setVideoUrl is called.
     */
    public String getVideoUrl() { return videoUrl; }
    public JSONObject getRawJson() { return rawJson; }
    public boolean isShakeEnabled(){
        return shakeEnabled;
    }
    public boolean isVoiceOn() {
        return voiceOn;
    }
    public int getWidth() { return width; }

    public void setShakeLevel(int shakeLevel) { this.shakeLevel = shakeLevel; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    /**
     * Replaces the array passed to the constructor. The reference is stored as is, so later edits
     * the caller makes to that JSONArray show up here too.
     */
    public void setTrackingUrls(JSONArray trackingUrls) { this.trackingUrls = trackingUrls; }

    public void setShakeEnabled(boolean shakeEnabled){
        this.shakeEnabled = shakeEnabled;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }

    public String getPackageName(){
        return packageName;
    }
    public String getAppName(){
        return appName;
    }

    public String getDeepLink(){
        return deepLink;
    }

    public String getDownloadUrl(){
        return downloadUrl;
    }

    public String getSourceId(){
        return sourceId;
    }

    public AdConfig.BidInfo getAdSource() {
        return adSource;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public RewardVideoAdView getAdCore() {
        return adCore;
    }

    public String getDesc() {
        return desc;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }
    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Returns the int adType given to the constructor, unchanged.
     */
    public int getAdTypeValue() {
        return adType;
    }

    public int getShakeLevel() {
        return shakeLevel;
    }
    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public JSONArray getTrackingUrls() {
        return trackingUrls;
    }

}
