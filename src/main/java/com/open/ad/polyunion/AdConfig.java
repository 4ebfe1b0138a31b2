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
    private AdConfig() {
    }

    public static final class BidResponse {
        private final String requestId;
        private final String bidId;
        private final SeatBid seatBid;

        public BidResponse(JSONObject json) {
            requestId = json.optString("id");
            bidId = json.optString("bidid");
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
            for (int i = 0; array != null && i < array.length(); i++) {
                bids.add(new BidInfo(array.optJSONObject(i)));
            }
        }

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

        public BidInfo(JSONObject json) {
            this.json = json;
            app = new AppInfo(json.optJSONObject("app") == null ? new JSONObject() : json.optJSONObject("app"));
            video = new VideoInfo(json.optJSONObject("video") == null ? new JSONObject() : json.optJSONObject("video"));
            JSONArray array = json.optJSONArray("images");
            for (int i = 0; array != null && i < array.length(); i++) {
                images.add(new ImageItem(array.optJSONObject(i)));
            }
            bidResult = new BidResult(json.optString("sourceid"));
        }

        public int getAdId() {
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
    }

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
    }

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
    }

    public static final class ImageItem {
        private final JSONObject json;

        ImageItem(JSONObject json) {
            this.json = json;
        }

        public String getUrl() {
            return json.optString("url");
        }
    }

    /** Where the bid came from: the source id that AdMaterial keeps. */
    public static final class BidResult {
        private final String sourceId;

        BidResult(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceId() {
            return sourceId;
        }
    }
}
