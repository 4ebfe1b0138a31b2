/*
 * Holds all parameters of an ad request as public mutable fields. The nested Builder writes
 * straight into one instance and hands that same instance back from build. Defaults come from the
 * no-arg constructor, and several setters range-check their input, silently ignoring or clamping
 * out-of-range values. isValid needs appId, posId and adSource, which the Builder never sets, so
 * callers must assign those public fields directly before a request passes validation.
 */
package com.open.ad.polyunion.view;

import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.util.NativeInterstialAdType;

import ad.report.util.AdLog;
import ad.report.util.AdUtil;

public class AdRequestConfig {
    /**
     * The Builder has no copy step, so setter calls made after build still change the object build
     * returned.
     */
    public static class Builder {
        public AdRequestConfig config;

        public Builder() {
            config = new AdRequestConfig();
        }

        public Builder setVersion(int version) {
            config.version = version;
            return this;
        }


        public Builder setAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy autoPlayPolicy) {
            config.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        /**
         * 广告位ID
         */
        public Builder setPlacementCode(String code) {
            config.placementCode = code;
            return this;
        }

        /**
         * 请求百度广告数据需要
         *
         * @param parameters
         * @return
         */
        public Builder setRequestParameters(RequestParameters parameters) {
            config.requestParameters = parameters;
            return this;
        }

        /**
         * 如果是开屏需要设置容器
         *
         * @param container
         * @return
         */
        public Builder setContainer(RelativeLayout container) {
            config.container = container;
            return this;
        }

        /**
         * 设置开屏类型
         *
         * @param splashType
         * @return
         */
        public Builder setSplashType(int splashType) {
            config.splashType = splashType;
            return this;
        }


        /**
         * 如果是开屏需要设置控制跳过按钮是否显示和可用
         *
         * @param splashSkip
         * @return
         */
        public Builder setSkipEnabled(boolean splashSkip) {
            config.skipEnabled = splashSkip;
            return this;
        }

        //设置广告声音是否开启
        public Builder setSoundEnabled(boolean isSoundEnabled) {
            config.soundEnabled = isSoundEnabled;
            return this;
        }


        public Builder setNativeMode(boolean nativeMode) {
            config.nativeMode = nativeMode;
            return this;
        }

        /**
         * 设置是否全屏
         *
         * @param fullscreen
         * @return
         */
        public Builder setFullScreen(boolean fullscreen) {
            config.fullScreen = fullscreen;
            return this;
        }

        /**
         * 广告总申请个数
         *
         * @param count
         * @return
         */
        public Builder setCount(int count) {
            config.count = count;
            return this;
        }

        /**
         * @param preloadEnabled 设置是否要进行预加载
         * @return
         */
        public Builder setPreloadEnabled(boolean preloadEnabled) {
            // Writes preloadEnabled (default false), a different field from the one setPreload
            // writes (preload, default true).
            config.preloadEnabled = preloadEnabled;
            return this;
        }

        /**
         * 设置原生插屏广告类型
         *
         * @param interval
         * @return
         */
        public Builder setInterval(NativeInterstialAdType interval) {
            // Stores the enum's int, so TYPE3 makes getInterval return 3; a null argument throws a
            // NullPointerException.
            config.interval = interval.getValue();
            return this;
        }
        /**
         * 该广告位最大可申请个数
         *
         * @param count
         * @return
         */
        public Builder setMaxCount(int count) {
            // No check against count is made here; maxCount defaults to 5.
            config.maxCount = count;
            return this;
        }

        /**
         * 设置期望广告的宽度
         *
         * @param width
         * @return
         */
        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        /**
         * 设置期望广告的高度
         *
         * @param height
         * @return
         */
        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        /**
         * 头条开屏广告超时时间，只接受3000~5000
         *
         * @param millis
         * @return
         */
        public Builder setFetchTimeout(int millis) {
            // Values outside 3000 to 5000 are only logged, so fetchTimeout keeps its earlier
            // value. For example, 2000 leaves the default 3600, while 4000 is stored.
            if (millis < 3000 || millis > 5000) {
                AdLog.i("toutiaoSplashTimeoutMillis只接受3000~5000");
            } else {
                config.fetchTimeout = millis;
            }
            return this;
        }

        public Builder setCacheDuration(int millis) {
            // Uses the same 3000 to 5000 window as setFetchTimeout. For example, 6000 only logs
            // and cacheDuration stays at its default of 3600.
            if (millis < 3000 || millis > 5000) {
                AdLog.i("gdtSplashTimeoutMillis只接受3000~5000");
            } else {
                config.cacheDuration = millis;
            }
            return this;
        }

        /**
         * 是否静默点击（true代表静默点击，false代表手动点击） 默认false
         */
        public Builder setClickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        /**
         * 是否自动播放 默认开启
         *
         * @param autoPlay
         * @return
         */
        public Builder setAutoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        /**
         * @description 【可跳过】如果用户点击跳过按钮，跳过开屏广告
         * default true
         */
        public Builder setSplashSkip(boolean splashSkip) {
            config.splashSkip = splashSkip;
            return this;
        }

        /**
         * 设置是否为测试广告位
         *
         * @param isTestMode
         * @return
         */
        public Builder setTestMode(boolean isTestMode) {
            config.testMode = isTestMode;
            return this;
        }

        // 只接受0或30~120，其他值忽略
        public Builder setMaxRetry(int maxRetry) {
            // For example, 0 and 45 are stored, while 10 or 121 are dropped and the previous value
            // (default 0) is kept.
            if (maxRetry == 0 || (maxRetry >= 30 && maxRetry <= 120)) {
                config.maxRetry = maxRetry;
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        /**
         * 发起单次请求时可展示的广告个数。默认为1。
         */
        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setExtra(String extra) {
            config.extra = extra;
            return this;
        }

        /**
         * 设置广告请求的超时时间，小于10000时按10000处理
         *
         * @param timeout
         * @return
         */
        public Builder setRequestTimeout(long timeout) {
            // Clamps rather than rejects: 5000 and any negative value become 10000, while 15000 is
            // kept unchanged.
            if (timeout < 10000) {
                timeout = 10000;
            }
            config.requestTimeout = timeout;
            return this;
        }

        /**
         * 设置是否要进行预加载
         *
         * @param enabled
         * @return
         */
        public Builder setPreload(boolean enabled) {
            config.preload = enabled;
            return this;
        }

        /**
         * 设置是否可以自动刷新广告
         *
         * @param enabled
         * @return
         */
        public Builder setAutoRefresh(boolean enabled) {
            config.autoRefresh = enabled;
            return this;
        }

        public AdRequestConfig build() {
            return config;
        }
    }

    /**
     * Together with appId and posId, this field has no Builder setter but is required by isValid.
     */
    public AdSource adSource;

    public VideoAutoPlayPolicy autoPlayPolicy;

    public int version;

    public int retryCount;

    public int interval;

    public int maxCount;

    public int count;

    public int width;

    public int height;

    public String extra;

    public String appId;

    public String posId;

    public String placementCode;

    public long requestTimeout;

    //广告容器
    public RelativeLayout container;

    //百度广告请求参数
    public RequestParameters requestParameters;

    //广点通开屏超时时间
    public long cacheDuration;

    //头条开屏超时时间
    public long fetchTimeout;

    // 申请个数
    public int adCount = 1;

    // 只接受0或30~120
    public int maxRetry;

    //开屏类型
    public int splashType;

    // 是否静默点击，默认为false
    public boolean clickable;

    /**
     * 跳过按钮是否显示 和可是使用状态
     */
    public boolean skipEnabled;

    /**
     * 是否进行预缓存
     */
    public boolean preload;

    /**
     * 是否可以自动刷新
     */
    public boolean autoRefresh;

    /**
     * 是否启用预加载
     */
    public boolean preloadEnabled;

    /**
     * 是否开启声音
     */
    public boolean soundEnabled;
    /**
     * 是否测试模式
     */
    public boolean testMode;

    /**
     * 是否使用原生模板进行广告展示
     */
    public boolean nativeMode;

    /**
     * 是否播放开关
     */
    public boolean autoPlay;
    /**
     * 是否可跳过
     */
    public boolean skippable;

    /**
     * @description 【可跳过】如果用户点击跳过按钮，跳过开屏广告
     * default true
     */
    public boolean splashSkip;

    /**
     * 是否全屏
     */
    public boolean fullScreen;

    /**
     * Fields not assigned here keep Java defaults: width, height, count, splashType and retryCount
     * are 0, and container and requestParameters are null.
     */
    public AdRequestConfig() {
        adSource = null;
        appId = null;
        posId = null;
        placementCode = "";
        extra = "";
        fullScreen = false;
        autoPlayPolicy = VideoAutoPlayPolicy.ALWAYS;
        preload = true;
        requestTimeout = 10000;
        clickable = false;
        maxCount = 5;
        interval = 1;
        autoRefresh = true;
        testMode = false;
        skipEnabled = false;
        maxRetry = 0;
        version = 20151019;
        // Both timeouts start at 60*60 = 3600, a value the Builder setters would themselves
        // reject; those setters can only replace it with a value from 3000 to 5000.
        cacheDuration = 60 * 60;
        fetchTimeout = 60 * 60;
        soundEnabled = true;
        splashSkip = true;
        autoPlay = true;
        // skippable has no Builder setter and can only change through setSkippable; splashSkip and
        // skipEnabled are separate fields with their own setters.
        skippable = true;
        nativeMode = false;
        preloadEnabled = false;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public boolean isSplashSkip() {
        return splashSkip;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getVersion() {
        return version;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * For example, an adCount of 0 or -3 returns 1 while the field keeps the raw value, and 3
     * returns 3.
     */
    public int getAdCount() {
        // 小于1时视为1
        return adCount < 1 ? 1 : adCount;
    }

    public RequestParameters getRequestParameters() {
        return requestParameters;
    }

    /**
     * Checks run in order and stop at the first failure, with blankness judged by
     * AdUtil.isNotBlank. When the earlier checks pass, the last one may trigger AdSource's
     * one-time class probe. A config built only through the Builder fails here, because appId is
     * null by default.
     */
    public boolean isValid() {
        boolean result = true;
        if (!AdUtil.isNotBlank(appId)) {
            result = false;
        } else if (!AdUtil.isNotBlank(posId)) {
            result = false;
        } else if (adSource == null) {
            result = false;
        } else if (!adSource.isAdSourceInstalled()) {
            result = false;
        }
        return result;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public VideoAutoPlayPolicy getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setSplashSkip(boolean splashSkip) {
        this.splashSkip = splashSkip;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isNativeMode() {
        return nativeMode;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Narrows the long to an int; values that fit, such as the default 3600, come back unchanged.
     */
    public int getFetchTimeout() {
        return (int) fetchTimeout;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementCode() {
        return placementCode;
    }

    public int getSplashType() {
        return splashType;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * The constructor selects ALWAYS unless setAutoPlayPolicy replaces it.
     */
    public enum VideoAutoPlayPolicy {
        WIFI, ALWAYS, NEVER
    }
}
