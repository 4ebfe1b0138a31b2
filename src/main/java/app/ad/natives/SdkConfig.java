/*
 * Settings for an ad request, filled through its Builder: each Builder setter writes straight into
 * one SdkConfig instance and returns the Builder for chaining. build() returns that same instance
 * rather than a copy, so setters called after build still change it and repeated builds hand out
 * one shared object. Unset fields keep the defaults declared below, and setDownloadListener is the
 * only setter on SdkConfig itself.
 */
package app.ad.natives;

import com.open.ad.cloooud.api.listener.COaidProvider;

import ad.banner.download.callback.AppDownloadCallback;

public class SdkConfig {
    /**
     * String fields default to empty rather than null, except appName and appId.
     */
    private String adSlot = "";
    private String sceneId = "";
    private String channel = "";
    private String pageId = "";
    private String sessionId = "";
    private String placementId = "";
    private String scene = "";
    /**
     * Stays 0 unless setTimeoutMs is called; nothing here checks the range.
     */
    private int timeoutMs = 0;
    /**
     * One ad per request unless set.
     */
    private int adCount = 1;
    private String appName;
    private boolean debugMode = false;
    /**
     * Defaults to the single size 4; the array is stored and returned by reference, so callers
     * share it.
     */
    private int[] sizes = new int[]{4};
    private boolean cacheEnabled = false;
    private AppDownloadCallback downloadListener;
    /**
     * Defaults to the single fallback type 1, shared by reference like sizes.
     */
    private int[] fallbackTypes = new int[]{1};
    private String appId;
    /**
     * Null unless setOaidProvider is called.
     */
    private COaidProvider oaidProvider = null;

    public int getAdCount() {
        return adCount;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int[] getSizes() {
        return sizes;
    }

    public AppDownloadCallback getDownloadListener() {
        return downloadListener;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Lets the download callback be changed after build.
     */
    public void setDownloadListener(AppDownloadCallback downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int[] getFallbackTypes() {
        return fallbackTypes;
    }

    public String getChannel() {
        return channel;
    }

    public String getPageId() {
        return pageId;
    }

    public String getAdSlot() {
        return adSlot;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getScene() {
        return scene;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Returns null when no provider was set.
     */
    public COaidProvider getOaidProvider() {return oaidProvider;}
    public static class Builder {
        /**
         * The one instance every setter writes into and build returns.
         */
        private SdkConfig config = new SdkConfig();

        public Builder setAdSlot(String adSlot) {
            config.adSlot = adSlot;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            config.placementId = placementId;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            config.timeoutMs = timeoutMs;
            return this;
        }

        /**
         * Varargs: a call with no arguments stores an empty array, and passing an array stores
         * that array itself.
         */
        public Builder setSizes(int... sizes) {
            config.sizes = sizes;
            return this;
        }

        public Builder setSceneId(String sceneId) {
            config.sceneId = sceneId;
            return this;
        }

        public SdkConfig build() {
            return config;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setCacheEnabled(boolean enabled) {
            config.cacheEnabled = enabled;
            return this;
        }

        public Builder setPageId(String pageId) {
            config.pageId = pageId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            config.sessionId = sessionId;
            return this;
        }

        /**
         * Same varargs rules as setSizes.
         */
        public Builder setFallbackTypes(int... types) {
            config.fallbackTypes = types;
            return this;
        }

        /**
         * appName stays null if this is never called.
         */
        public Builder setAppName(String config_appName) {
            config.appName = config_appName;
            return this;
        }

        public Builder setAppId(String config_appId) {
            config.appId = config_appId;
            return this;
        }

        public Builder setDownloadListener(AppDownloadCallback downloadCallback) {
            config.downloadListener = downloadCallback;
            return this;
        }

        public Builder setScene(String scene) {
            config.scene = scene;
            return this;
        }
        public Builder setOaidProvider(COaidProvider oaidProvider) {
            config.oaidProvider = oaidProvider;
            return this;

        }
    }
}
