/*
 * Reads the house network's bid answer from org.json objects. BidResponse reads a single seatbid
 * object, SeatBid turns its bid array into BidInfo objects, and each BidInfo builds its app,
 * video, images, creatives and trackers once in its constructor. Scalar getters read the kept JSON
 * on each call, with optString giving "" and optInt giving 0 for missing keys. Several getters are
 * aliases that return the same object or list, and the lists are the live fields.
 */
package com.open.ad.polyunion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The house network's (SSP) bid answer: a response holds one seat, the seat its bids, and each bid
 * the advertised app, an optional video and images. Prices are integers as the SSP sends them.
 */
public final class AdConfig {
    /**
     * Only a namespace for the nested types; it is never instantiated.
     */
    private AdConfig() {
    }

    public static final class BidResponse {
        private final String requestId;
        private final String bidId;
        private final SeatBid seatBid;

        public BidResponse(JSONObject json) {
            requestId = json.optString("id");
            bidId = json.optString("bidid");
            // seatbid is read as one object, not an array. When it is absent, getSeatBid() returns
            // null and callers must check before reading bids.
            JSONObject seat = json.optJSONObject("seatbid");
            seatBid = seat == null ? null : new SeatBid(seat);
        }

        public String getRequestId() {
            return requestId;
        }

        public String getBidId() {
            return bidId;
        }

        public SeatBid getSeatBid() {
            return seatBid;
        }
    }

    public static final class SeatBid {
        private final List<BidInfo> bids = new ArrayList<>();

        SeatBid(JSONObject json) {
            JSONArray array = json.optJSONArray("bid");
            // A missing or non-array bid key leaves the list empty. The null check sits in the
            // loop condition, so the loop runs zero times when there is no array.
            for (int i = 0; array != null && i < array.length(); i++) {
                bids.add(new BidInfo(array.optJSONObject(i)));
            }
        }

        /**
         * getBids and getBidList return the same mutable list.
         */
        public List<BidInfo> getBids() {
            return bids;
        }

        public List<BidInfo> getBidList() {
            return bids;
        }
    }

    public static final class BidInfo {
        private final JSONObject json;
        private final AppInfo app;
        private final VideoInfo video;
        private final List<ImageItem> images = new ArrayList<>();
        private final BidResult bidResult;
        private final List<BidCreative> creatives = new ArrayList<>();
        private final List<AdConfigItem> trackers = new ArrayList<>();

        public BidInfo(JSONObject json) {
            this.json = json;
            // A missing app object is replaced by an empty one, so getAppInfo() is never null and
            // its getters return "". The same holds for the video below.
            app = new AppInfo(json.optJSONObject("app") == null ? new JSONObject() : json.optJSONObject("app"));
            video = new VideoInfo(json.optJSONObject("video") == null ? new JSONObject() : json.optJSONObject("video"));
            // Images, creatives and trackers are copied into lists in JSON order once. Later edits
            // to the JSON do not update these lists, while scalar getters read the JSON live.
            JSONArray array = json.optJSONArray("images");
            for (int i = 0; array != null && i < array.length(); i++) {
                images.add(new ImageItem(array.optJSONObject(i)));
            }
            // A missing sourceid gives a BidResult holding "".
            bidResult = new BidResult(json.optString("sourceid"));
            JSONArray cs = json.optJSONArray("creatives");
            for (int i = 0; cs != null && i < cs.length(); i++) {
                creatives.add(new BidCreative(cs.optJSONObject(i)));
            }
            JSONArray ts = json.optJSONArray("trackers");
            for (int i = 0; ts != null && i < ts.length(); i++) {
                trackers.add(new AdConfigItem(ts.optJSONObject(i)));
            }
        }

        public int getAdId() {
            // Price, code and the other int getters return 0 when the key is missing or is not a
            // number.
            return json.optInt("adid");
        }

        public int getPrice() {
            return json.optInt("price");
        }

        public int getCode() {
            return json.optInt("code");
        }

        public String getChannel() {
            return json.optString("channel");
        }

        public String getNetworkName() {
            return json.optString("network");
        }

        public String getAppId() {
            return json.optString("appid");
        }

        public String getIconUrl() {
            // The icon comes from the app object, not from the bid or a creative.
            return app.getIconUrl();
        }

        public String getClickUrl() {
            return json.optString("clickurl");
        }

        public AppInfo getApp() {
            return app;
        }

        public VideoInfo getVideo() {
            return video;
        }

        public List<ImageItem> getImages() {
            return images;
        }

        public int getImageCount() {
            return images.size();
        }

        public BidResult getBidResult() {
            return bidResult;
        }

        /**
         * Same object as getApp().
         */
        public AppInfo getAppInfo() {
            return app;
        }

        public List<BidCreative> getCreatives() {
            return creatives;
        }

        public List<BidCreative> getCreativesList() {
            return creatives;
        }

        /** The first creative: the banner's advertiser, texts and landing page. */
        public BidCreative getCreative() {
            // With no creatives, this returns a fresh empty creative whose getters all give "", so
            // callers need no null check; that empty creative is not added to the list.
            return creatives.isEmpty() ? new BidCreative(new JSONObject()) : creatives.get(0);
        }

        /** Tracking URL groups by event type (10 show, 11 click, 100/104 video, 113 ...). */
        public List<AdConfigItem> getTrackers() {
            return trackers;
        }

        /**
         * getTrackers, getTrackersList, getTrackingList and getEventConfigs all return one shared
         * list.
         */
        public List<AdConfigItem> getTrackersList() {
            return trackers;
        }

        public List<AdConfigItem> getTrackingList() {
            return trackers;
        }

        public List<AdConfigItem> getEventConfigs() {
            return trackers;
        }

        /**
         * Gathers the URLs of every type-10 group in order. For example, groups of types 10, 11
         * and 10 holding 2, 1 and 1 URLs give three URLs: the first group's two, then the last
         * group's one.
         */
        public List<String> getImpressionUrls() {
            List<String> urls = new ArrayList<>();
            for (AdConfigItem item : trackers) {
                if (item.getType() == 10) {
                    urls.addAll(item.getUrls());
                }
            }
            return urls;
        }

        public ImageItem getImage() {
            return images.isEmpty() ? new ImageItem(new JSONObject()) : images.get(0);
        }

        public List<ImageItem> getImageList() {
            return images;
        }

        /**
         * Produces one entry per image in order, with "" for an image without a url, so the size
         * always equals getImageCount().
         */
        public List<String> getImageUrls() {
            List<String> urls = new ArrayList<>();
            for (ImageItem image : images) {
                urls.add(image.getUrl());
            }
            return urls;
        }

        /**
         * Same object as getVideo(); "material" here means the video block.
         */
        public VideoInfo getMaterial() {
            return video;
        }

        /** 1: download an app, otherwise open the landing page. */
        public int getInteractionType() {
            return json.optInt("interaction");
        }

        public int getDisplayType() {
            return json.optInt("display");
        }

        public int getTrackingParam() {
            return json.optInt("trackparam");
        }

        public int getClickMode() {
            return json.optInt("clickmode");
        }

        public int getAdMode() {
            return json.optInt("admode");
        }

        public int getAdDuration() {
            // Taken from the video block, so it is 0 when there is no video or it has no duration.
            return video.getDuration();
        }

        public String getWinNoticeUrl() {
            return json.optString("nurl");
        }

        public String getNoticeParams() {
            return json.optString("nparams");
        }

        public String getTitle() {
            return json.optString("title");
        }

        public String getDesc() {
            return json.optString("desc");
        }

        public String getDescription() {
            // Same value as getDesc().
            return getDesc();
        }

        public String getImageUrl() {
            // Reads the first image, so with no images this is "" rather than an exception.
            return getImage().getUrl();
        }

        public String getLogoUrl() {
            // The logo is read from the video block, not the app block.
            return video.getLogoUrl();
        }

        public String getLandingUrl() {
            // The landing URL comes from the app block, whereas a creative's getLandingUrl() reads
            // the creative's own landing_url.
            return app.getLandingUrl();
        }

        public String getDeepLink() {
            return json.optString("deeplink");
        }

        /** 1: the click URL first answers the real download address and click id. */
        public int getLinkType() {
            return json.optInt("linktype");
        }

        public String getLinkUrl() {
            // Same value as getClickUrl().
            return getClickUrl();
        }

        public String getSearchId() {
            return json.optString("searchid");
        }

        public int getAdType() {
            return json.optInt("adtype");
        }

        public int getAdStyle() {
            return json.optInt("adstyle");
        }

        /**
         * This is the bid's own bidid, read from the bid JSON, distinct from
         * BidResponse.getBidId() at the response level.
         */
        public String getBidId() {
            return json.optString("bidid");
        }

        /** With click mode 1, answers the real download address (dstlink) and click id. */
        public String getClickApiUrl() {
            return json.optString("clickapi");
        }

        public ImageItem getImage(int index) {
            // Unlike getImage(), this throws IndexOutOfBoundsException when the index is outside 0
            // to getImageCount() - 1.
            return images.get(index);
        }

        /** The bid's own JSON, as the click and tracking helpers read it. */
        public JSONObject toJson() {
            // Returns the kept object itself, so changes made through it are seen by the scalar
            // getters.
            return json;
        }

        // native side: the loss notice URL, beside the win notice URL (nurl)
        public String getLossNoticeUrl() {
            return json.optString("lurl");
        }
    }

    /**
     * Wraps the bid's app block; every getter reads the JSON on each call and gives "" when its
     * key is missing.
     */
    public static final class AppInfo {
        private final JSONObject json;

        AppInfo(JSONObject json) {
            this.json = json;
        }

        public String getName() {
            return json.optString("name");
        }

        public String getDescription() {
            return json.optString("description");
        }

        public String getIconUrl() {
            return json.optString("icon_url");
        }

        public String getLandingUrl() {
            return json.optString("landing_url");
        }

        public String getCoverUrl() {
            return json.optString("cover_url");
        }

        public String getButtonText() {
            return json.optString("button_text");
        }

        /**
         * Read from the key "package".
         */
        public String getPackageName() {
            return json.optString("package");
        }

        public String getDownloadUrl() {
            return json.optString("download_url");
        }

        public String getDeveloper() {
            return json.optString("developer");
        }

        public String getVersion() {
            return json.optString("version");
        }

        /**
         * Alias of getVersion().
         */
        public String getVersionName() {
            return getVersion();
        }

        public String getPermissions() {
            return json.optString("permissions_url");
        }

        /**
         * getPermissions, getPermission and getPermissionsUrl all read permissions_url.
         */
        public String getPermission() {
            return getPermissions();
        }

        public String getPermissionsUrl() {
            return getPermissions();
        }

        public String getPrivacyUrl() {
            return json.optString("privacy_url");
        }

        /**
         * getPrivacy and getPrivacyLink both return privacy_url.
         */
        public String getPrivacy() {
            return getPrivacyUrl();
        }

        public String getPrivacyLink() {
            return getPrivacyUrl();
        }

        public String getDescriptionUrl() {
            return json.optString("intro_url");
        }

        /**
         * Alias of getDescriptionUrl(), which reads intro_url rather than description.
         */
        public String getIntroLink() {
            return getDescriptionUrl();
        }

        /** Which part of the splash takes clicks ("all" or a named area). */
        public String getClickArea() {
            return json.optString("click_area");
        }
    }

    /**
     * Wraps the bid's video block; when the bid has none, every getter gives "", 0 or false.
     */
    public static final class VideoInfo {
        private final JSONObject json;

        VideoInfo(JSONObject json) {
            this.json = json;
        }

        public String getUrl() {
            return json.optString("url");
        }

        public String getImageUrl() {
            return json.optString("image_url");
        }

        public String getLogoUrl() {
            return json.optString("logo_url");
        }

        public int getDuration() {
            return json.optInt("duration");
        }

        public String getVideoUrl() {
            // getVideoUrl is an alias of getUrl, and getCoverUrl is an alias of getImageUrl.
            return getUrl();
        }

        public String getCoverUrl() {
            return getImageUrl();
        }

        public boolean isVoiceOn() {
            // Gives false when voice is missing.
            return json.optBoolean("voice");
        }
    }

    /**
     * Wraps one image entry: its URL, and its width and height from the short keys w and h, each 0
     * when missing.
     */
    public static final class ImageItem {
        private final JSONObject json;

        ImageItem(JSONObject json) {
            this.json = json;
        }

        public String getUrl() {
            return json.optString("url");
        }

        public int getWidth() {
            return json.optInt("w");
        }

        public int getHeight() {
            return json.optInt("h");
        }
    }

    /** One creative of a bid: an image with the texts shown beside it. */
    public static final class BidCreative {
        /**
         * Reads the creative's JSON on each call; missing keys give "".
         */
        private final JSONObject json;

        BidCreative(JSONObject json) {
            this.json = json;
        }

        public String getUrl() {
            return json.optString("url");
        }

        public String getImageUrl() {
            // Same value as getUrl().
            return getUrl();
        }

        public String getName() {
            return json.optString("name");
        }

        public String getIconUrl() {
            return json.optString("icon_url");
        }

        /**
         * Read from the key cta.
         */
        public String getCtaText() {
            return json.optString("cta");
        }

        public String getLandingUrl() {
            return json.optString("landing_url");
        }

        public String getAdTitle() {
            return json.optString("title");
        }
    }

    /** The tracking URLs of one event type. */
    public static final class AdConfigItem {
        /**
         * The raw group object, kept so getType() reads type on each call.
         */
        private final JSONObject json;
        private final List<String> urls = new ArrayList<>();

        AdConfigItem(JSONObject json) {
            this.json = json;
            // Copies the URL array once; a missing array gives an empty list, and each entry is
            // taken as a string.
            JSONArray array = json.optJSONArray("urls");
            for (int i = 0; array != null && i < array.length(); i++) {
                urls.add(array.optString(i));
            }
        }

        public int getType() {
            return json.optInt("type");
        }

        public int getEventType() {
            // getEventType and getEventId both return the same type value.
            return getType();
        }

        public int getEventId() {
            return getType();
        }

        public List<String> getUrls() {
            // Returns the live list; getUrlsList returns the same list.
            return urls;
        }

        public List<String> getUrlsList() {
            return urls;
        }
    }

    /** Where the bid came from: the source id that AdMaterial keeps. */
    public static final class BidResult {
        /**
         * "" when the bid had no sourceid.
         */
        private final String sourceId;

        BidResult(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceId() {
            return sourceId;
        }
    }
}
