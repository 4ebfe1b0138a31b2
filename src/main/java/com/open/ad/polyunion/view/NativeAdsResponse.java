/*
 * Wraps one native ad from any of several ad SDKs behind a single object that a host lays out and
 * binds. Each static create factory (and newInstance for IFLY) copies the SDK's creative fields
 * into public fields, maps SDK codes onto shared interaction and media-type values, often writes
 * title, image and description back to the channel AdItem, and returns null for creative kinds it
 * does not support. Template ads (adMode 0) are then shown through render() and
 * getExpressAdView(). Self-render ads (adMode 1) are drawn by the host and passed to
 * registerNativeClickableView(), which wraps the children, starts visibility tracking and
 * dispatches to the bind method for adSource. Every SDK callback funnels into AdEventReporter and
 * the AdActionListener, with the exposed flag keeping most exposure reports to one. A lazily
 * created main-thread handler carries the delayed render, timeout and dialog tasks, and onDestroy
 * releases SDK objects and clears that handler.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.nativead.JADNativeInteractionListener;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.open.ad.R;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.polyunion.bean.AdSource;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.core.IMultiAdObject;
import com.shu.priory.conn.NativeDataRef;

import ad.banner.AdConfig;
import ad.banner.AdDownloadDialog;
import ad.banner.AdEventReporter;
import ad.banner.AdInfoContainer;
import ad.banner.BannerAd2;
import ad.banner.DownloadConfirmDialog;
import ad.banner.DownloadState;
import ad.banner.HttpClient;
import ad.banner.PolyConfig;
import ad.banner.VisibilityTracker;
import ad.sdk.callback.DownloadListener2;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.report.util.DisplayUtils;
import app.ad.natives.AdContainerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 原生广告返回对象
 */
public class NativeAdsResponse implements Serializable {
    /**
     * 自渲染时，广告素材信息类型 文本
     */
    public static final int NATIVE_AD_MEDIA_TYPE_TEXT = 0;
    /**
     * 自渲染时，广告素材信息类型 图片
     */
    public static final int NATIVE_AD_MEDIA_TYPE_IMAGE = 1;
    /**
     * 自渲染时，广告素材信息类型 视频
     */
    public static final int NATIVE_AD_MEDIA_TYPE_VIDEO = 2;
    /**
     * 自渲染时，广告素材信息类型 未知
     */
    public static final int NATIVE_AD_MEDIA_TYPE_UNKNOWN = -1;
    /**
     * 自渲染时，广告样式 无
     */
    public static final int NATIVE_AD_STYLE_NONE = 0;
    /**
     * 自渲染时，广告样式 大图
     */
    public static final int NATIVE_AD_STYLE_LARGE_IMAGE = 1;
    /**
     * 自渲染时，广告样式 小图
     */
    public static final int NATIVE_AD_STYLE_SMALL_IMAGE = 2;
    /**
     * 自渲染时，广告样式 三小图
     */
    public static final int NATIVE_AD_STYLE_GROUP_IMAGE = 3;
    /**
     * Static, so it is shared by every instance: setExpressRenderTimeOut changes the delay for
     * every later scheduleRenderTimeout call. The default 5 * 1000 gives 5000 ms before
     * onRenderTimeout can fire.
     */
    public static long expressRenderTimeout = 5 * 1000;
    /**
     * Either the application context or the context handed to the factory, depending on which
     * factory built the instance. onDestroy sets it to null, after which binding methods that
     * check it return without work.
     */
    public Context context;
    /**
     * Each factory sets one SDK ad object below (the JD ones also keep their material data or
     * view). Many methods pick their branch by testing these fields for null in a fixed order, so
     * the first non-null one tested decides the path.
     */
    public ExpressResponse baiduExpressResponse;
    public NativeResponse baiduResponse;
    public AdRequestConfig requestConfig;
    public KsFeedAd ksFeedAd;
    public KsDrawAd ksDrawAd;
    public KsNativeAd ksNativeAd;
    public KsAdVideoPlayConfig ksVideoPlayConfig;
    public NativeExpressADView gdtExpressView;
    public VideoOption videoOption;
    public NativeUnifiedADData gdtUnifiedData;
    /**
     * Created by setVisibility and dropped by releaseVisibilityTracker once the container has been
     * seen; null whenever no tracking is in progress.
     */
    public VisibilityTracker visibilityTracker;
    public TTNativeExpressAd ttExpressAd;
    public TTFeedAd ttFeedAd;
    public TTDrawFeedAd ttDrawFeedAd;
    /**
     * May stay null; callers go through getAdActionListener, which supplies a no-op listener, so
     * every callback path can call it without a null check.
     */
    public AdActionListener adActionListener;
    /**
     * Set through setcAds. When present and hasImage() is true, every click path also calls its
     * reportClick, and registerNativeClickableView binds it to the container.
     */
    public BannerAd2 splashAdListener;
    /**
     * Defaults to CLOOOUD, so an instance whose factory never sets a source is dispatched as a
     * CLOOOUD ad in registerNativeClickableView.
     */
    public AdSource adSource = AdSource.CLOOOUD;
    /**
     * Host-supplied receiver for download events; the KS, TT feed, Baidu and GDT status handlers
     * forward to it only when it is non-null.
     */
    public DownloadListener2 appDownloadListener;
    public CNativeVideoResponse cloooudResponse;
    public NativeDataRef nativeDataRef;
    public ITanxFeedExpressAd tanxExpressAd;
    public ITanxFeedAd tanxFeedAd;
    /**
     * The channel item this ad came from; click, exposure and close reports are all made against
     * it, and several factories copy creative fields back into it.
     */
    public AdConfig.AdItem currentChannel;
    /**
     * ttDownloadState and ksDownloadState follow the TT and KS listener callbacks, while
     * appDownloadState is shared by the Baidu and GDT status handlers through
     * isDownloadStateChanged.
     */
    public int ttDownloadState = DownloadState.STATE_IDLE;
    public int ksDownloadState = DownloadState.STATE_IDLE;
    public int appDownloadState = DownloadState.STATE_IDLE;
    public JADNative jadNative;
    public JADMaterialData jadMaterialData;
    public JADFeed jadFeed;
    public View jadView;
    public IMultiAdObject multiAdObject;
    /**
     * FrameLayout created only by createQmExpressResponse; the QM template ad is bound into it and
     * getExpressAdView returns it.
     */
    public ViewGroup expressContainer;

    // 展示上报标志
    public boolean exposed = false;
    public boolean bound = false;
    /**
     * Set on the first progress event from any source and never reset; the KS listener uses it so
     * the start toast is shown only once.
     */
    public boolean downloadStarted;

    /**
     * Creative fields filled by the factories. Which ones are set depends on the SDK, so any of
     * them may be null for a given source.
     */
    public String logoUrl;
    public String dspLogoUrl;
    public String imageUrl;
    public String title;
    public String packageName;
    public String brandName;
    public String desc;
    /**
     * Starts empty and is filled by the factories; createGdtUnifiedResponse replaces the whole
     * list with the SDK's own list for pattern type 3.
     */
    public List<String> imageUrls = new ArrayList<>();
    public String appName = "";
    public float appScore = 0.0f;
    public String ctaText = "";
    public String videoUrl;
    /**
     * Chosen by each self-render factory from the SDK's material type; the template factories
     * never set it, so it stays NATIVE_AD_MEDIA_TYPE_UNKNOWN for them.
     */
    public int selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_UNKNOWN;
    public int selfRenderAdStyle = NATIVE_AD_STYLE_NONE;
    /**
     * Most factories map each SDK's own interaction codes onto 0, 1, 2 or 3 (for example TT type 4
     * becomes 2), so hosts can test one set of values whatever the adSource; JD native stores the
     * SDK value unchanged.
     */
    public int interactionType = 0;
    public boolean adImpression = false;
    /**
     * Stays -1 until a factory sets it. 0 marks a template ad and 1 a self-render ad for
     * isExpressAd, wrapSelfRenderChildren and the Baidu and QM binders. Several factories first
     * copy item.getAdType() and then overwrite it with a fixed value.
     */
    public int adMode = -1;
    /**
     * Created lazily on the main looper by render, scheduleRenderTimeout, onDestroy or the GDT
     * confirm dialog. Every delayed task of this instance therefore runs on the main thread, and
     * onDestroy clears them together.
     */
    public Handler handler;
    /**
     * Created only for GDT self-render ads with pattern type 2; bindGdtSelfRender binds the video
     * into it and getVideoView returns it.
     */
    public MediaView mediaView;
    /**
     * Set once the container has been reported visible while a channel is known. After that,
     * setVisibility returns at once, so repeated registrations start no new tracker.
     */
    public AtomicBoolean visibilityNotified = new AtomicBoolean(false);
    /**
     * Channel price copied at creation; getPrice returns it times 100, truncated to int.
     */
    public double price;
    /**
     * Copied from requestConfig.isAutoRefresh() by several factories and read only through
     * isShowConfirmDialog.
     */
    public boolean showConfirmDialog = false;

    /**
     * App compliance details, filled from each SDK's compliance or app info where available;
     * permissionsMap is set only by the TT factories.
     */
    public String downloadAppName;
    public String appVersion;
    public String developerName;
    public String permissionInfoUrl;
    public String privacyUrl;
    public String downloadCountsDes;
    public Map<String, String> permissionsMap;
    /**
     * Set by any render success or failure callback that marks it. scheduleRenderTimeout checks it
     * when its delay ends, so leaving it false makes the timeout fire for template ads.
     */
    public boolean renderFinished = false;

    public NativeAdsResponse() {
    }

    public static void setExpressRenderTimeOut(long timeout) {
        // Only timeouts scheduled after this call use the new value, because each
        // scheduleRenderTimeout reads it when it posts.
        expressRenderTimeout = timeout;
    }

    public boolean isAdImpression() {
        return adImpression;
    }

    public void setAdImpression(boolean adImpression) {
        this.adImpression = adImpression;
    }

    public void onResume() {
        // Only the GDT self-render ad is resumed; the other SDK objects receive nothing here.
        if (gdtUnifiedData != null) {
            gdtUnifiedData.resume();
        }
    }

    public int getInteractionType() {
        return interactionType;
    }

    public NativeUnifiedADData getGDTSelfRenderAdResponse() {
        return gdtUnifiedData;
    }

    public NativeResponse getmBaiduResponse() {
        return baiduResponse;
    }

    public TTNativeExpressAd getmTTExpressResponse() {
        return ttExpressAd;
    }

    public TTFeedAd getmTTResponse() {
        return ttFeedAd;
    }

    public ExpressResponse getmBaiduExpressResponse() {
        return baiduExpressResponse;
    }

    public AdSource getmAdSource() {
        return adSource;
    }

    public KsFeedAd getmKsResponse() {
        return ksFeedAd;
    }

    public KsNativeAd getmKsSelfRenderResponse() {
        return ksNativeAd;
    }

    public NativeExpressADView getmGdtResponse() {
        return gdtExpressView;
    }

    public TTNativeExpressAd getTTExpressAdResponse() {
        return ttExpressAd;
    }

    public ITanxFeedExpressAd getTanxExpressADView() {
        return tanxExpressAd;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public CNativeVideoResponse getCloooudResponse() {
        return cloooudResponse;
    }

    public ITanxFeedAd getiTanxFeedAd() {
        return tanxFeedAd;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDspLogoUrl() {
        if (this.dspLogoUrl == null) {
            return null;
        } else {
            return dspLogoUrl;
        }
    }

    public String getTitle() {
        // Blank titles, including null, come back as an empty string, so views can set the text
        // without a null check.
        if (AdUtil.isBlank(title)) {
            return "";
        } else {
            return title;
        }
    }

    public String getPackageName() {
        // Same rule as getTitle: a blank or null package name is returned as an empty string.
        if (AdUtil.isBlank(packageName)) {
            return "";
        } else {
            return packageName;
        }
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAppName() {
        return appName;
    }

    public float getAppScore() {
        return appScore;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getPermissionInfoUrl() {
        return permissionInfoUrl;
    }

    public Map<String,String> getPermissionsMap() {
        return permissionsMap;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownloadAppName() {
        return downloadAppName;
    }

    public String getCtaText() {
        return ctaText;
    }

    public int getSelfRenderAdMediaType() {
        return selfRenderAdMediaType;
    }

    public int getSelfRenderAdStyle() {
        return selfRenderAdStyle;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public AdConfig.AdItem getCurrentChannel() {
        return currentChannel;
    }

    /**
     * 模板广告返回 true
     */
    public boolean isExpressAd() {
        // adMode 0 and 6 count as template ads and 1 does not. Any other value, including the
        // initial -1, also returns false, which also blocks getExpressAdView and the render
        // timeout.
        if (adMode == 0) {
            return true;
        }
        if (adMode == 1) {
            return false;
        }
        return adMode == 6;
    }

    public boolean bindCtaView(View view) {
        // Only GDT self-render ads accept extra CTA views here. For every other source the list is
        // built and dropped, and false tells the caller that nothing was bound.
        ArrayList<View> ctaViews = new ArrayList<>();
        ctaViews.add(view);
        if (gdtUnifiedData != null) {
            gdtUnifiedData.bindCTAViews(ctaViews);
            return true;
        }
        return false;
    }

    /**
     * 原生广告自渲染对象工厂方法
     * @param ctx context
     * @param nativeDataRef 科大讯飞广告数据
     * @param adIfly 当前广告渠道
     * @param adRequestConfig 请求配置
     */
    public static NativeAdsResponse newInstance(Context ctx, NativeDataRef nativeDataRef, AdConfig.AdItem adIfly, AdRequestConfig adRequestConfig) {
        // Builds an IFLY self-render response. adMode is first copied from the channel and then
        // forced to 1 below, so the channel's ad type does not change how this ad is bound.
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.nativeDataRef = nativeDataRef;
        instance.adSource = AdSource.IFLY;
        instance.currentChannel = adIfly;
        instance.context = ctx.getApplicationContext();
        instance.adMode = adIfly.getAdType();
        instance.requestConfig = adRequestConfig;
        instance.price = adIfly.getPrice();

        instance.logoUrl = nativeDataRef.getIconUrl();
        instance.title = nativeDataRef.getTitle();
        instance.brandName = nativeDataRef.getBrand();
        instance.desc = nativeDataRef.getDesc();

        // When the SDK gives a list, its first entry becomes the main image and all entries are
        // kept. Otherwise the single image url is used for both, so imageUrls always holds at
        // least one entry, even if that entry is null.
        if (!nativeDataRef.getImgList().isEmpty()) {
            instance.imageUrl = nativeDataRef.getImgList().get(0);
            instance.imageUrls.addAll(nativeDataRef.getImgList());
        } else {
            instance.imageUrl = nativeDataRef.getImgUrl();
            instance.imageUrls.add(nativeDataRef.getImgUrl());
        }
        // The channel item receives the same image, title and description, so the item carries the
        // creative fields of the ad that filled it.
        adIfly.setImageUrl(instance.imageUrl);
        adIfly.setTitle(instance.title);
        adIfly.setDesc(instance.desc);

        // IFLY action types are mapped: 2 becomes 1, 3 becomes 2, and every other value becomes 0.
        switch (nativeDataRef.getActionType()) {
            case 2:
                instance.interactionType = 1;
                break;
            case 3:
                instance.interactionType = 2;
                break;
            default:
                instance.interactionType = 0;
        }

        instance.adMode = 1;
        instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
        // The style follows the image count: a list of 3 or more urls gives
        // NATIVE_AD_STYLE_GROUP_IMAGE, while a list of 2, or the single-url fallback, gives the
        // large-image style.
        if (instance.imageUrls.size() >= 3) {
            instance.selfRenderAdStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
        } else {
            instance.selfRenderAdStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
        }
        return instance;
    }

    /**
     * 原生模板广告对象工厂方法
     * @param ctx context
     * @param provider QM
     */
    public static NativeAdsResponse createQmExpressResponse(
            Context ctx, IMultiAdObject provider, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        // A null QM object yields null instead of an empty response.
        if (provider == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.multiAdObject = provider;
        instance.requestConfig = adRequestConfig;
        instance.adSource = AdSource.QM;
        instance.currentChannel = item;
        instance.price = item.getPrice();
        instance.context = ctx.getApplicationContext();
        // adMode must be 0 before bindQmEvents runs, because that method branches on it, and only
        // mode 0 uses bindView for a template container.
        instance.adMode = 0;
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();
        // The container is created with the caller's context rather than the application context.
        // The QM ad is bound to it immediately, so getExpressAdView can return it without a later
        // register call.
        instance.expressContainer = new FrameLayout(ctx);
        instance.bindQmEvents(instance.expressContainer);
        return instance;
    }

    /**
     * 原生自渲染广告对象工厂方法
     * @param ctx context
     * @param provider QM
     */
    public static NativeAdsResponse createQmResponse(
            Context ctx, IMultiAdObject provider, AdConfig.AdItem item, AdRequestConfig adRequestConfig, int mediaMode) {
        if (provider == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.multiAdObject = provider;
        instance.requestConfig = adRequestConfig;
        instance.adSource = AdSource.QM;
        instance.currentChannel = item;

        // getImageUrls() must return a non-null list, since its size is read without a check.
        String title = provider.getTitle();
        List<String> imgList = provider.getImageUrls();
        int materialType = provider.getMaterialType();

        instance.title = title;
        instance.brandName = provider.getAppName();
        instance.desc = provider.getDesc();

        // An empty image list leaves imageUrl null, and that null is then copied into the channel
        // item.
        if (imgList.size() > 0) {
            instance.imageUrl = imgList.get(0);
            instance.imageUrls.addAll(imgList);
        }
        item.setImageUrl(instance.imageUrl);
        item.setTitle(instance.title);
        item.setDesc(instance.desc);
        // videoUrl is never filled for QM ads, so the channel's video url is set to null here.
        item.setVideoUrl(instance.videoUrl);
        // The material type is held only briefly: the switch below always overwrites
        // interactionType with a mapped value (1 stays 1, 2 stays 2, anything else becomes 0).
        instance.interactionType = materialType;
        instance.adMode = item.getAdType();
        // Every QM self-render ad is treated as an image ad, whatever its material type.
        instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
        instance.price = item.getPrice();
        instance.context = ctx.getApplicationContext();
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();

        switch (provider.getInteractionType()) {
            case 1:
                instance.interactionType = 1;
                break;
            case 2:
                instance.interactionType = 2;
                break;
            default:
                instance.interactionType = 0;
        }
        return instance;
    }

    /**
     * 百度模板渲染广告对象工厂方法
     * @param ctx context
     * @param baiduExpressResponse ExpressResponse
     */
    public static NativeAdsResponse createBaiduExpressResponse(@NonNull Context ctx, ExpressResponse baiduExpressResponse, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        if (baiduExpressResponse == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.baiduExpressResponse = baiduExpressResponse;
        instance.adSource = AdSource.BAIDU;
        instance.currentChannel = item;
        // The context is kept as passed, not converted to the application context as the QM, Tanx
        // and JD factories do.
        instance.context = ctx;
        instance.price = item.getPrice();
        instance.adMode = item.getAdType();
        instance.requestConfig = adRequestConfig;
        // Creative fields are copied to the channel only when the express response carries ad
        // data.
        if (baiduExpressResponse.getAdData() != null) {
            item.setImageUrl(baiduExpressResponse.getAdData().getImageUrl());
            item.setTitle(baiduExpressResponse.getAdData().getTitle());
            item.setDesc(baiduExpressResponse.getAdData().getDesc());
            item.setVideoUrl(baiduExpressResponse.getAdData().getVideoUrl());
        }
        // Binding the listeners also calls render() on the Baidu express response, so rendering
        // starts when the factory returns, before the host calls render() on this object.
        instance.bindBaiduExpressListeners(instance.baiduExpressResponse, instance.currentChannel);
        return instance;
    }

    /**
     * 快手模板渲染广告对象工厂方法
     * @param ctx context
     */
    public static NativeAdsResponse createKsExpressResponse(
            @NonNull Context ctx, KsFeedAd ksResponse, AdConfig.AdItem item) {
        if (ksResponse == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        // No request config is stored, so requestConfig stays null for KS template ads; the KS
        // feed and draw branches of bindKsInteraction do not read it.
        instance.ksFeedAd = ksResponse;
        instance.adSource = AdSource.KUAISHOU;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.adMode = 0;
        instance.price = item.getPrice();
        return instance;
    }

    /**
     * 快手draw模板广告对象工厂方法
     * @param ctx        context
     * @param ksDrawAd draw广告对象
     * @param item       当前广告渠道
     * @return NativeAdsResponse
     */
    public static NativeAdsResponse createKsDrawResponse(
            @NonNull Context ctx, KsDrawAd ksDrawAd, AdConfig.AdItem item) {
        if (ksDrawAd == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        // Same shape as the KS feed template factory, but the ad is kept in ksDrawAd, which
        // getExpressAdView turns into a draw view.
        instance.ksDrawAd = ksDrawAd;
        instance.adSource = AdSource.KUAISHOU;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.price = item.getPrice();
        instance.adMode = 0;
        return instance;
    }

    public static NativeAdsResponse createTanxExpressResponse(Context context, ITanxFeedExpressAd feedExpressAd, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        if (feedExpressAd == null) {
            return null;
        }
        // Tanx template ads keep the application context and copy showConfirmDialog from the
        // auto-refresh setting; bindTanxFeedView later adds the SDK view to the host container.
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.tanxExpressAd = feedExpressAd;
        instance.requestConfig = adRequestConfig;
        instance.adSource = AdSource.TANX;
        instance.currentChannel = item;
        instance.price = item.getPrice();
        instance.context = context.getApplicationContext();
        instance.adMode = 0;
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();
        return instance;
    }

    public static NativeAdsResponse createJdFeedResponse(Context context, JADFeed jadFeed, View container, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        if (jadFeed == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.jadFeed = jadFeed;
        // The JD template view arrives already built as container, and getExpressAdView returns
        // that view as it is.
        instance.jadView = container;
        instance.requestConfig = adRequestConfig;
        instance.adSource = AdSource.JD;
        instance.currentChannel = item;
        instance.price = item.getPrice();
        instance.context = context.getApplicationContext();
        instance.adMode = 0;
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();
        return instance;
    }

    public static NativeAdsResponse createJdNativeResponse(Context context, JADNative jadNative, JADMaterialData data, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        // Only the material data is checked. jadNative may be null, in which case bindJdNativeView
        // later does nothing.
        if (data == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.jadNative = jadNative;
        instance.jadMaterialData = data;
        instance.adSource = AdSource.JD;
        instance.currentChannel = item;
        instance.context = context.getApplicationContext();
        instance.adMode = item.getAdType();
        instance.requestConfig = adRequestConfig;
        instance.price = item.getPrice();


        instance.title = data.getTitle();
        instance.brandName = data.getResource();
        instance.desc = data.getDescription();

        // The first image becomes the main image when any are present; with none, imageUrl stays
        // null and imageUrls stays empty.
        if (data.getImageUrls().size() > 0) {
            instance.imageUrl = data.getImageUrls().get(0);
            instance.imageUrls.addAll(data.getImageUrls());
        }
        item.setImageUrl(instance.imageUrl);
        item.setTitle(instance.title);
        item.setDesc(instance.desc);
        item.setVideoUrl(instance.videoUrl);
        // The JD interaction type is stored as the SDK reports it, without the mapping the other
        // factories apply.
        instance.interactionType = data.getEventInteractionType();
        // The mode copied from the channel above is replaced, so JD native ads are always bound as
        // self-render ads.
        instance.adMode = 1;
        instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
        return instance;
    }

    /**
     * 原生模板广告对象工厂方法
     * @param ctx context
     * @param ttResponse TTNativeExpressAd
     */
    public static NativeAdsResponse createTtExpressResponse(Context ctx, TTNativeExpressAd ttResponse, AdConfig.AdItem item) {
        // Only the context is checked. ttResponse must be non-null, since its package name and
        // interaction type are read right away.
        if (ctx == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.ttExpressAd = ttResponse;
        instance.adSource = AdSource.TOUTIAO;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.price = item.getPrice();
        instance.adMode = 0;
        // The package name is derived by AdDownloadDialog from the express ad and kept, trimmed,
        // only when it is not blank.
        String packageName = AdDownloadDialog.getExpressPackageName(ttResponse);
        if(!AdUtil.isBlank(packageName)) {
            instance.packageName = packageName.trim();
        }
        // TT interaction codes are mapped: 2 and 3 both become 1, 4 becomes 2, 5 becomes 3, and
        // any other code becomes 0. For example, an ad reporting 3 ends with interactionType 1.
        int interactionType = ttResponse.getInteractionType();
        switch (interactionType) {
            case 2:
            case 3:
                instance.interactionType = 1;
                break;
            case 4:
                instance.interactionType = 2;
                break;
            case 5:
                instance.interactionType = 3;
                break;
            default:
                instance.interactionType = 0;
        }
        // Interaction, download and video listeners are attached at creation; render() later sets
        // the interaction listener again with the same reporting logic.
        instance.setTtExpressInteractionListener();
        instance.setTtExpressDownloadListener();
        instance.setTtExpressVideoListener();
        return instance;
    }

    /**
     * 原生自渲染广告对象工厂方法
     * @param ctx context
     * @param ttFeedAd feed广告对象
     * @param item 当前广告渠道
     */
    public static NativeAdsResponse createTtFeedResponse(
            @NonNull Context ctx, TTFeedAd ttFeedAd, AdConfig.AdItem item) {


        // The image mode is read first and decides the media type after the common fields are
        // filled. ttFeedAd must be non-null, as no check is made.
        int mediationManagerImageMode = ttFeedAd.getImageMode();
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.ttFeedAd = ttFeedAd;
        instance.adSource = AdSource.TOUTIAO;
        instance.currentChannel = item;
        instance.context = ctx;
        // A custom video url is kept only when the SDK exposes one and it is non-empty.
        if (ttFeedAd.getCustomVideo() != null && !TextUtils.isEmpty(ttFeedAd.getCustomVideo().getVideoUrl())) {
            instance.videoUrl = ttFeedAd.getCustomVideo().getVideoUrl();
        }
        instance.price = item.getPrice();
        instance.desc = ttFeedAd.getDescription();

        // Compliance info is optional; without it, the download app name, version, developer,
        // privacy url and permissions stay null.
        ComplianceInfo complianceInfo = ttFeedAd.getComplianceInfo();
        if (complianceInfo != null) {
            instance.downloadAppName = complianceInfo.getAppName();
            instance.appVersion = complianceInfo.getAppVersion();
            instance.developerName = complianceInfo.getDeveloperName();
            instance.privacyUrl = complianceInfo.getPrivacyUrl();
            instance.permissionsMap = complianceInfo.getPermissionsMap();
        }

        if (!AdUtil.isBlank(ttFeedAd.getTitle())) {
            instance.title = ttFeedAd.getTitle().trim();
        }
        String packageName = AdDownloadDialog.getFeedPackageName(ttFeedAd);
        if(!AdUtil.isBlank(packageName)) {
            instance.packageName = packageName.trim();
        }
        instance.brandName = ttFeedAd.getSource();
        instance.adMode = 1;

        int interactionType = ttFeedAd.getInteractionType();
        switch (interactionType) {
            case 2:
            case 3:
                instance.interactionType = 1;
                break;
            case 4:
                instance.interactionType = 2;
                break;
            case 5:
                instance.interactionType = 3;
                break;
            default:
                instance.interactionType = 0;
        }

        // Image modes 2, 3, 4 and 16 give an image ad, 5 and 15 give a video ad, and any other
        // mode makes the factory return null, dropping the ad. For example, mode 3 with two images
        // sets imageUrl to the first url and imageUrls to both, skipping null images and blank
        // urls.
        switch (mediationManagerImageMode) {
            case 16:
            case 2:
            case 3:
            case 4:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                List<TTImage> ttImages = ttFeedAd.getImageList();
                if (ttImages != null && !ttImages.isEmpty()) {
                    TTImage image = ttImages.get(0);
                    if (image != null) {
                        instance.imageUrl = image.getImageUrl();
                    }
                    for (TTImage ttImage : ttImages) {
                        if (ttImage == null) {
                            continue;
                        }
                        String imageUrl = ttImage.getImageUrl();
                        if (AdUtil.isNotBlank(imageUrl)) {
                            instance.imageUrls.add(imageUrl);
                        }
                    }
                }
                break;
            case 15:
            case 5:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            default:
                return null;
        }
        // The icon url becomes logoUrl only when the SDK supplies an icon.
        TTImage icon = ttFeedAd.getIcon();
        if (icon != null) {
            instance.logoUrl = icon.getImageUrl();
        }
        // setTtFeedVideoListener attaches a listener only for image modes 5 and 15, the same modes
        // treated as video above.
        instance.setTtFeedVideoListener();
        return instance;
    }

    /**
     * 穿山甲draw广告对象工厂方法
     * @param ttFeedAd draw广告对象
     * @param item 当前广告渠道
     */
    public static NativeAdsResponse createTtDrawResponse(
            @NonNull Context ctx, TTDrawFeedAd ttFeedAd, AdConfig.AdItem item) {

        NativeAdsResponse instance = new NativeAdsResponse();

        // The mediation manager decides the path. An express draw ad is set up as a template
        // (adMode 0); otherwise it is unpacked like createTtFeedResponse as a self-render ad
        // (adMode 1).
        MediationNativeManager mediationNativeManager = ttFeedAd.getMediationManager();
        if (mediationNativeManager != null) {
            if (mediationNativeManager.isExpress()) {
                instance.ttDrawFeedAd = ttFeedAd;
                instance.adSource = AdSource.TOUTIAO;
                instance.currentChannel = item;
                instance.context = ctx;
                instance.price = item.getPrice();
                instance.adMode = 0;
                String packageName = AdDownloadDialog.getFeedPackageName(ttFeedAd);
                if(!AdUtil.isBlank(packageName)) {
                    instance.packageName = packageName.trim();
                }
                int interactionType = ttFeedAd.getInteractionType();
                switch (interactionType) {
                    case 2:
                    case 3:
                        instance.interactionType = 1;
                        break;
                    case 4:
                        instance.interactionType = 2;
                        break;
                    case 5:
                        instance.interactionType = 3;
                        break;
                    default:
                        instance.interactionType = 0;
                }
                instance.setTtExpressInteractionListener();
                instance.setTtExpressDownloadListener();
                instance.setTtExpressVideoListener();
            } else {
                // The self-render path repeats the feed logic on the draw object: the same
                // interaction mapping, and the same image-mode switch that returns null for
                // unsupported modes.
                int mediationManagerImageMode = ttFeedAd.getImageMode();
                instance.ttDrawFeedAd = ttFeedAd;
                instance.adSource = AdSource.TOUTIAO;
                instance.currentChannel = item;
                instance.context = ctx;
                instance.desc = ttFeedAd.getDescription();

                ComplianceInfo complianceInfo = ttFeedAd.getComplianceInfo();
                if (complianceInfo != null) {
                    instance.downloadAppName = complianceInfo.getAppName();
                    instance.appVersion = complianceInfo.getAppVersion();
                    instance.developerName = complianceInfo.getDeveloperName();
                    instance.privacyUrl = complianceInfo.getPrivacyUrl();
                    instance.permissionsMap = complianceInfo.getPermissionsMap();
                }

                if (!AdUtil.isBlank(ttFeedAd.getTitle())) {
                    instance.title = ttFeedAd.getTitle().trim();
                }
                String packageName = AdDownloadDialog.getFeedPackageName(ttFeedAd);
                if(!AdUtil.isBlank(packageName)) {
                    instance.packageName = packageName.trim();
                }
                instance.brandName = ttFeedAd.getSource();
                instance.adMode = 1;

                int interactionType = ttFeedAd.getInteractionType();
                switch (interactionType) {
                    case 2:
                    case 3:
                        instance.interactionType = 1;
                        break;
                    case 4:
                        instance.interactionType = 2;
                        break;
                    case 5:
                        instance.interactionType = 3;
                        break;
                    default:
                        instance.interactionType = 0;
                }

                switch (mediationManagerImageMode) {
                    case 16:
                    case 2:
                    case 3:
                    case 4:
                        instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                        List<TTImage> ttImages = ttFeedAd.getImageList();
                        if (ttImages != null && !ttImages.isEmpty()) {
                            TTImage image = ttImages.get(0);
                            if (image != null) {
                                instance.imageUrl = image.getImageUrl();
                            }
                            for (TTImage ttImage : ttImages) {
                                if (ttImage == null) {
                                    continue;
                                }
                                String imageUrl = ttImage.getImageUrl();
                                if (AdUtil.isNotBlank(imageUrl)) {
                                    instance.imageUrls.add(imageUrl);
                                }
                            }
                        }
                        break;
                    case 15:
                    case 5:
                        instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                        break;
                    default:
                        return null;
                }
                TTImage icon = ttFeedAd.getIcon();
                if (icon != null) {
                    instance.logoUrl = icon.getImageUrl();
                }
                instance.setTtFeedVideoListener();
            }
        }
        return instance;
    }

    /**
     * gdt模板渲染广告对象工厂方法
     * @param ctx context
     * @param gdtResponse NativeExpressADView
     */
    public static NativeAdsResponse createGdtExpressResponse(@NonNull Context ctx, AdRequestConfig adRequestConfig, NativeExpressADView gdtResponse, AdConfig.AdItem item) {
        // The bound data must be present, since its title is read without a check.
        if (gdtResponse == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.gdtExpressView = gdtResponse;
        instance.requestConfig = adRequestConfig;
        instance.adSource = AdSource.GDT;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.adMode = 0;
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();
        instance.price = item.getPrice();
        if (!AdUtil.isBlank(gdtResponse.getBoundData().getTitle())) {
            instance.title = gdtResponse.getBoundData().getTitle().trim();
        }
        // The package name comes from parsing the APK info url and is kept only when both the url
        // and the parsed name are not blank.
        if (!AdUtil.isBlank(gdtResponse.getApkInfoUrl())) {
            String packageName = AdDownloadDialog.getPackageNameFromUrl(gdtResponse.getApkInfoUrl());
            if(!AdUtil.isBlank(packageName)) {
                instance.packageName = packageName.trim();
            }
        }
        return instance;
    }

    /**
     * gdt自渲染广告对象工厂方法
     * @param ctx context
     * @param gdtResponse NativeUnifiedADData
     * @param videoOption gdt视频配置
     * @param item 当前广告渠道
     */
    public static NativeAdsResponse createGdtUnifiedResponse(@NonNull Context ctx, AdRequestConfig adRequestConfig, NativeUnifiedADData gdtResponse, VideoOption videoOption, AdConfig.AdItem item) {
        if (gdtResponse == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.gdtUnifiedData = gdtResponse;
        // The custom video url is kept only when the SDK exposes a non-empty one.
        if (gdtResponse.getCustomizeVideo() != null && !TextUtils.isEmpty(gdtResponse.getCustomizeVideo().getVideoUrl())) {
            instance.videoUrl = gdtResponse.getCustomizeVideo().getVideoUrl();
        }

        instance.videoOption = videoOption;
        instance.adSource = AdSource.GDT;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.adMode = 1;
        instance.requestConfig = adRequestConfig;
        instance.ctaText = gdtResponse.getCTAText();
        instance.price = item.getPrice();
        instance.imageUrl = gdtResponse.getImgUrl();
        instance.logoUrl = gdtResponse.getIconUrl();
        instance.desc = gdtResponse.getDesc();
        // MIIT app info fills the compliance fields when the SDK provides it; otherwise they stay
        // null.
        NativeUnifiedADAppMiitInfo miit = gdtResponse.getAppMiitInfo();
        if (miit != null) {
            instance.appVersion = miit.getVersionName();
            instance.developerName = miit.getAuthorName();
            instance.permissionInfoUrl = miit.getPermissionsUrl();
            instance.privacyUrl = miit.getPrivacyAgreement();
            instance.downloadAppName = miit.getAppName();
        }

        if (!AdUtil.isBlank(gdtResponse.getTitle())) {
            instance.title = gdtResponse.getTitle().trim();
        }
        if (!AdUtil.isBlank(gdtResponse.getApkInfoUrl())) {
            String packageName = AdDownloadDialog.getPackageNameFromUrl(gdtResponse.getApkInfoUrl());
            if(!AdUtil.isBlank(packageName)) {
                instance.packageName = packageName.trim();
            }
        }
        instance.appScore = gdtResponse.getAppScore();
        instance.adMode = 1;
        instance.showConfirmDialog = adRequestConfig.isAutoRefresh();
        AdLog.verbose("GDT_mLogoUrl: " + instance.logoUrl);
        AdLog.verbose("GDT_mImageUrls: "+ instance.getImageUrls());
        AdLog.verbose("GDT_mDesc: "+ instance.desc);
        AdLog.verbose("GDT_mTitle: "+ instance.title);
        AdLog.verbose("GDT_AdPatternType: "+ gdtResponse.getAdPatternType());
        // App ads get interactionType 2 and all others get 1.
        instance.interactionType = gdtResponse.isAppAd() ? 2 : 1;
        // Pattern types 1 and 4 add the single image url to imageUrls. Type 2 marks a video and
        // creates the MediaView that bindGdtSelfRender later fills. Type 3 replaces imageUrls with
        // the SDK's image list. Any other type returns null.
        switch (gdtResponse.getAdPatternType()) {
            case 1:
            case 4:
                instance.imageUrls.add(gdtResponse.getImgUrl());
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
            case 2:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                // The MediaView uses instance.context, which here is the context passed to the
                // factory.
                instance.mediaView = new MediaView(instance.context);
                break;
            case 3:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                instance.imageUrls = gdtResponse.getImgList();
                break;
            default:
                return null;
        }
        return instance;
    }

    /**
     * 将百度的返回对象封装
     *
     * @param ctx        context
     * @param baiduRes   从百度的返回的NativeResponse对象
     * @param item 当前广告渠道
     * @return 包装好的对象
     */
    public static NativeAdsResponse createBaiduResponse(@NonNull Context ctx, NativeResponse baiduRes, AdConfig.AdItem item, AdRequestConfig adRequestConfig) {
        if (baiduRes == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.baiduResponse = baiduRes;
        instance.adSource = AdSource.BAIDU;
        instance.currentChannel = item;
        instance.context = ctx;
        // adMode follows the channel's ad type, which also decides below whether the creative is
        // unpacked.
        instance.adMode = item.getAdType();
        instance.requestConfig = adRequestConfig;
        instance.videoUrl = baiduRes.getVideoUrl();
        instance.appName = baiduRes.getBrandName();
        instance.downloadAppName = baiduRes.getBrandName();
        instance.appVersion = baiduRes.getAppVersion();
        instance.developerName = baiduRes.getPublisher();
        instance.privacyUrl = baiduRes.getAppPrivacyLink();
        instance.permissionInfoUrl = baiduRes.getAppPermissionLink();
        instance.price = item.getPrice();
        //interactionType
        instance.interactionType = AdDownloadDialog.isDownloadAd(baiduRes) ? 2 : 1;

        // Only channels with ad type 1 unpack title, package, images and media type. Other types
        // keep just the compliance fields, leaving title, image and description null.
        if (item.getAdType() == 1) {
            if (!AdUtil.isBlank(baiduRes.getTitle())) {
                instance.title = baiduRes.getTitle().trim();
            }
            if(!AdUtil.isBlank(baiduRes.getAppPackage())) {
                instance.packageName = baiduRes.getAppPackage().trim();
            }
            instance.desc = baiduRes.getDesc();
            instance.logoUrl = baiduRes.getIconUrl();
            instance.dspLogoUrl = baiduRes.getBaiduLogoUrl();
            instance.brandName = baiduRes.getBrandName();
            instance.imageUrl = baiduRes.getImageUrl();

            String materialType = baiduRes.getAdMaterialType();
            if (NativeResponse.MaterialType.HTML == NativeResponse.MaterialType.parse(materialType)) {
                //百度自渲染样式下，不支持html类型广告
                return null;
            }

            // NORMAL creatives collect the main image and then every non-blank multi-picture url;
            // VIDEO only sets the media type; other material types return null. A NORMAL ad with a
            // main image and two extra pictures ends with three entries.
            switch (NativeResponse.MaterialType.parse(materialType)) {
                case NORMAL:
                    instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                    String imageUrl = baiduRes.getImageUrl();
                    if (AdUtil.isNotBlank(imageUrl)) {
                        instance.imageUrls.add(imageUrl);
                    }
                    List<String> urls = baiduRes.getMultiPicUrls();
                    if (urls != null) {
                        for (String url : urls) {
                            if (AdUtil.isNotBlank(url)) {
                                instance.imageUrls.add(url);
                            }
                        }
                    }
                    break;
                case VIDEO:
                    //视频类型封装信息
                    instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                    break;
                default:
                    return null;
            }
        }
        // This write-back runs for every ad type, so for channels other than type 1 the item
        // receives null image, title and description.
        item.setImageUrl(instance.imageUrl);
        item.setTitle(instance.title);
        item.setDesc(instance.desc);
        item.setVideoUrl(instance.videoUrl);
        return instance;
    }

    /**
     * 将Cloooud的返回对象封装
     *
     * @param ctx        context
     * @param cloooudRes Cloooud返回的广告对象
     * @param item       当前广告渠道
     * @return 包装好的对象
     */
    public static NativeAdsResponse createCloooudResponse(@NonNull Context ctx, CNativeVideoResponse cloooudRes, AdConfig.AdItem item) {
        if (cloooudRes == null) {
            return null;
        }
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.cloooudResponse = cloooudRes;
        instance.adSource = AdSource.CLOOOUD;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.adMode = item.getAdType();
        instance.price = item.getPrice();
        instance.desc = cloooudRes.getDesc();
        instance.brandName = cloooudRes.getAppDetailName();
        instance.logoUrl = cloooudRes.getAppIconUrl();
        instance.appName = cloooudRes.getAppDetailName();
        instance.videoUrl = cloooudRes.getVideoUrl();
        instance.developerName = cloooudRes.getAppDetailDev();
        instance.permissionInfoUrl = cloooudRes.getAppPermission();
        instance.privacyUrl = cloooudRes.getPrivacyFile();
        instance.downloadAppName = cloooudRes.getAppDetailName();
        instance.appVersion = cloooudRes.getAppDetailVersion();

        // The title falls back to the app detail name when the creative title is blank.
        if (!AdUtil.isBlank(cloooudRes.getTitle())) {
            instance.title = cloooudRes.getTitle().trim();
        } else if (!AdUtil.isBlank(cloooudRes.getAppDetailName())) {
            instance.title = cloooudRes.getAppDetailName().trim();
        }

        // These assignments overwrite earlier values: logoUrl changes from the app icon url to
        // getLogo_url(), and desc is read again.
        instance.imageUrl = cloooudRes.getImg_url();
        instance.desc = cloooudRes.getDesc();
        instance.logoUrl = cloooudRes.getLogo_url();
        if (!AdUtil.isBlank(cloooudRes.getTitle())) {
            instance.title = cloooudRes.getTitle().trim();
        }

        // App ads get interactionType 2 and all others get 1.
        instance.interactionType = cloooudRes.isAppAd() ? 2 : 1;

        // native_type maps to media type and style: 0 text, 1 large image, 2 small image, 3 group
        // image, 4 video, and 5 image with no style; any other value returns null.
        switch(cloooudRes.getNative_type()){
            case 0:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_TEXT;
                break;
            case 1:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                instance.selfRenderAdStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
                break;
            case 2:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                instance.selfRenderAdStyle = NATIVE_AD_STYLE_SMALL_IMAGE;
                break;
            case 3:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                instance.selfRenderAdStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
                break;
            case 4:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            case 5:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
            default:
                return null;
        }

        // Image ads take the SDK list when it has entries, else the single img_url when it is not
        // blank; text and video ads leave imageUrls empty.
        if(instance.selfRenderAdMediaType == NATIVE_AD_MEDIA_TYPE_IMAGE){
            if(cloooudRes.getImgUrls()!=null && cloooudRes.getImgUrls().size()>0){
                instance.imageUrls.addAll(cloooudRes.getImgUrls());
            }else if(AdUtil.isNotBlank(cloooudRes.getImg_url())){
                instance.imageUrls.add(cloooudRes.getImg_url());
            }
        }
        item.setImageUrl(instance.imageUrl);
        item.setTitle(instance.title);
        item.setDesc(instance.desc);
        item.setVideoUrl(instance.videoUrl);
        return instance;
    }

    /**
     * 将快手返回的自渲染广告对象转换为自己的对象
     *
     * @param ctx          context
     * @param ksSelfRender 从快手返回的KsNativeAd对象
     * @param ksPlayConfig 快手视频播放配置
     * @param item         当前广告渠道
     * @return 包装好的对象
     */
    public static NativeAdsResponse createKsNativeResponse(
            @NonNull Context ctx, KsNativeAd ksSelfRender, KsAdVideoPlayConfig ksPlayConfig, AdConfig.AdItem item) {
        // ksSelfRender must be non-null, since it is read with no check.
        NativeAdsResponse instance = new NativeAdsResponse();
        instance.ksVideoPlayConfig = ksPlayConfig;
        instance.ksNativeAd = ksSelfRender;
        instance.adSource = AdSource.KUAISHOU;
        instance.currentChannel = item;
        instance.context = ctx;
        instance.videoUrl = ksSelfRender.getVideoUrl();
        instance.price = item.getPrice();
        instance.desc = ksSelfRender.getAdDescription();
        instance.brandName = ksSelfRender.getAdSource();
        instance.logoUrl = ksSelfRender.getAppIconUrl();
        instance.appName = ksSelfRender.getAppName();
        instance.downloadCountsDes = ksSelfRender.getAppDownloadCountDes();
        instance.appScore = ksSelfRender.getAppScore();
        // The channel title is set from the ad description, not from the product name used for
        // this instance's title.
        item.setTitle(ksSelfRender.getAdDescription());
        item.setVideoUrl(ksSelfRender.getVideoUrl());
        item.setDesc(ksSelfRender.getAdDescription());
        instance.developerName = ksSelfRender.getCorporationName();
        instance.permissionInfoUrl = ksSelfRender.getPermissionInfoUrl();
        instance.privacyUrl = ksSelfRender.getAppPrivacyUrl();
        instance.downloadAppName = ksSelfRender.getAppName();
        instance.appVersion = ksSelfRender.getAppVersion();

        if (!AdUtil.isBlank(ksSelfRender.getProductName())) {
            instance.title = ksSelfRender.getProductName().trim();
        }
        if (!AdUtil.isBlank(ksSelfRender.getAppPackageName())) {
            instance.packageName = ksSelfRender.getAppPackageName().trim();
        }

        instance.adMode = 1;
        // KS interaction codes map 1 to 2 and 2 to 1; anything else becomes 0.
        switch (ksSelfRender.getInteractionType()) {
            case 1:
                instance.interactionType = 2;
                break;
            case 2:
                instance.interactionType = 1;
                break;
            default:
                instance.interactionType = 0;
        }

        // Material type 1 is a video and gets a listener that only logs play errors. Types 2 and 3
        // are image ads, whose first image also becomes the channel's image url. Any other type
        // returns null.
        switch (ksSelfRender.getMaterialType()) {
            case 1:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                ksSelfRender.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoPlayPause() {
                    }

                    @Override
                    public void onVideoPlayResume() {
                    }

                    @Override
                    public void onVideoPlayComplete() {
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        String msg = "code=" + code + ",extra=" + extra;
                        AdLog.info("KS selfrender video play error: " + msg);
                    }

                    @Override
                    public void onVideoPlayReady() {
                    }
                });
                break;
            case 2:
            case 3:
                instance.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                List<KsImage> images = ksSelfRender.getImageList();
                if (images != null && !images.isEmpty()) {
                    KsImage image = images.get(0);
                    if (image != null) {
                        instance.imageUrl = image.getImageUrl();
                        item.setImageUrl(image.getImageUrl());
                    }
                    // Every entry is read without a null check, so the SDK list must not contain
                    // null images; blank urls are skipped.
                    for (int i = 0; i < images.size(); i++) {
                        String imageUrl = images.get(i).getImageUrl();
                        if (AdUtil.isNotBlank(imageUrl)) {
                            instance.imageUrls.add(imageUrl);
                        }
                    }
                }
                break;
            default:
                return null;
        }
        return instance;
    }

    /**
     * Only KS native ads whose interaction type is 1 get a download listener; bindKsInteraction
     * calls this after the view is registered.
     */
    public final void setKsDownloadListener() {
        if (ksNativeAd != null) {
            if (ksNativeAd.getInteractionType() == 1) {
                ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        if (appDownloadListener != null) {
                            AdLog.debug("ks download idle");
                            appDownloadListener.onIdle();
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        // ksDownloadState records the latest event whether or not a host listener
                        // is set.
                        if (ksDownloadState != DownloadState.STATE_FAILED) {
                            ksDownloadState = DownloadState.STATE_FAILED;
                        }
                        if (appDownloadListener != null) {
                            AdLog.debug("ks download failed");
                            appDownloadListener.onDownloadFailed();
                        }
                    }

                    @Override
                    public void onDownloadStarted() {
                    }

                    @Override
                    public void onProgressUpdate(int percent) {
                        // The first progress event shows a start toast with the app name.
                        // downloadStarted stops later events, and events after another source
                        // already set it, from showing the toast again.
                        if (!downloadStarted && context != null) {
                            downloadStarted = true;
                            Toast.makeText(context, "开始下载 " + ksNativeAd.getAppName(), Toast.LENGTH_SHORT).show();
                        }
                        if (appDownloadListener != null) {
                            appDownloadListener.onProgressUpdate(percent);
                        }
                    }

                    @Override
                    public void onDownloadFinished() {
                        if (ksDownloadState != DownloadState.STATE_FINISHED) {
                            ksDownloadState = DownloadState.STATE_FINISHED;
                        }
                        if (appDownloadListener != null) {
                            AdLog.debug("ks download success");
                            appDownloadListener.onDownloadFinished();
                        }
                    }

                    @Override
                    public void onInstalled() {
                        if (ksDownloadState != DownloadState.STATE_INSTALLED) {
                            ksDownloadState = DownloadState.STATE_INSTALLED;
                        }
                        if (appDownloadListener != null) {
                            AdLog.debug("ks download success");
                            appDownloadListener.onInstalled();
                        }
                    }
                });
            }
        }
    }

    public final void setTtFeedDownloadListener() {
        if (ttFeedAd != null) {
            // Attached only when the TT feed ad reports interaction type 4, which the TT factories
            // map to interactionType 2.
            if (ttFeedAd.getInteractionType() == 4) {
                ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        AdLog.debug("tt download idle");
                        if (appDownloadListener != null) {
                            appDownloadListener.onIdle();
                        }
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress is currBytes * 100 / totalBytes, truncated and floored at 0, so
                        // 512 of 2048 bytes gives 25. A zero total skips the progress callback but
                        // still moves the state to downloading.
                        if (appDownloadListener != null && totalBytes != 0) {
                            int percent = Math.max((int) (currBytes * 100F / totalBytes), 0);
                            appDownloadListener.onProgressUpdate(percent);
                        }
                        if (ttDownloadState != DownloadState.STATE_DOWNLOADING) {
                            ttDownloadState = DownloadState.STATE_DOWNLOADING;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        if (appDownloadListener != null) {
                            AdLog.debug("tt download pause");
                            appDownloadListener.onDownloadPaused();
                        }
                        if (ttDownloadState != DownloadState.STATE_PAUSED) {
                            ttDownloadState = DownloadState.STATE_PAUSED;
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLog.debug("tt download failed");
                        if (appDownloadListener != null) {
                            appDownloadListener.onDownloadFailed();
                        }
                        if (ttDownloadState != DownloadState.STATE_FAILED) {
                            ttDownloadState = DownloadState.STATE_FAILED;
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLog.debug("tt download success");
                        if (appDownloadListener != null) {
                            appDownloadListener.onDownloadFinished();
                        }
                        if (ttDownloadState != DownloadState.STATE_FINISHED) {
                            ttDownloadState = DownloadState.STATE_FINISHED;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLog.debug("tt download installed");
                        if (appDownloadListener != null) {
                            appDownloadListener.onInstalled();
                        }
                        if (ttDownloadState != DownloadState.STATE_INSTALLED) {
                            ttDownloadState = DownloadState.STATE_INSTALLED;
                        }
                    }
                });
            }
        }
    }

    /**
     * After the first call the field is null, so later calls do nothing.
     */
    public final void releaseVisibilityTracker() {
        if (visibilityTracker != null) {
            visibilityTracker.destroy();
            visibilityTracker = null;
        }
    }

    public final void bindTtNativeInteraction(ViewGroup container, View ctaView) {
        // Expects the host container to be a NativeSelfRenderAdContainer whose first child is the
        // AdContainerView that wrapSelfRenderChildren inserts; any other layout binds nothing.
        if (ttFeedAd != null && container instanceof NativeSelfRenderAdContainer && context != null) {
            NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) container;
            View adContainerView = adContainer.getChildAt(0);
            if (adContainerView instanceof AdContainerView) {
                AdContainerView ttAdContainer = (AdContainerView) adContainerView;
                List<View> clickViews1 = new ArrayList<>();
                clickViews1.add(ttAdContainer);
                List<View> clickViews2 = new ArrayList<>();
                // The CTA view is registered as a creative click view only when auto refresh is
                // off; the wrapped container is always a plain click view.
                if (ctaView != null && requestConfig != null && !requestConfig.isAutoRefresh()) {
                    clickViews2.add(ctaView);
                }
                ttFeedAd.registerViewForInteraction(ttAdContainer, clickViews1, clickViews2, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        AdLog.error("TT NativeAd onAdClick");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        // Only the creative-click callback reports a click; onAdClicked above just
                        // logs.
                        AdLog.error("TT NativeAd onAdCreativeClick");
                        AdEventReporter.getInstance().reportClick(currentChannel);
                        getAdActionListener().onAdClick();
                        if (splashAdListener != null  && splashAdListener.hasImage()) {
                            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                            splashAdListener.reportClick();
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        AdLog.error("TT NativeAd onAdShow");
                        // The exposed flag makes the exposure report happen once, even if the SDK
                        // calls onAdShow again.
                        if (!exposed) {
                            exposed = true;
                            currentChannel.getPrice();
                            // When mediation reports a show eCPM, it replaces the channel price,
                            // divided by 100, before the exposure is reported. An eCPM string of
                            // "250" sets the price to 2.5, which adShow's settle price then reads.
                            if (ttFeedAd != null && ttFeedAd.getMediationManager() != null && ttFeedAd.getMediationManager().getShowEcpm() != null
                                    && !TextUtils.isEmpty(ttFeedAd.getMediationManager().getShowEcpm().getEcpm())) {
                                float showEcpm = Float.parseFloat(ttFeedAd.getMediationManager().getShowEcpm().getEcpm());
                                currentChannel.setPrice(showEcpm / 100.0F);
                            }
                            AdEventReporter.getInstance().reportExpose(currentChannel);
                            adShow(currentChannel, getAdActionListener());
                        }
                    }
                });
                // The download listener is attached after registration, and it only takes effect
                // for interaction type 4.
                setTtFeedDownloadListener();
            }
        } else if (ttDrawFeedAd != null && container instanceof NativeSelfRenderAdContainer) {
            NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) container;
            View adContainerView = adContainer.getChildAt(0);
            if (adContainerView instanceof AdContainerView) {
                AdContainerView ttAdContainer = (AdContainerView) adContainerView;
                List<View> clickViews1 = new ArrayList<>();
                clickViews1.add(ttAdContainer);
                List<View> clickViews2 = new ArrayList<>();
                if (ctaView != null && requestConfig != null && !requestConfig.isAutoRefresh()) {
                    clickViews2.add(ctaView);
                }
                ttDrawFeedAd.registerViewForInteraction(ttAdContainer, clickViews1, clickViews2, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        AdLog.error("TT NativeAd onAdClick");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        AdLog.error("TT NativeAd onAdCreativeClick");
                        AdEventReporter.getInstance().reportClick(currentChannel);
                        getAdActionListener().onAdClick();
                        if (splashAdListener != null  && splashAdListener.hasImage()) {
                            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                            splashAdListener.reportClick();
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        AdLog.error("TT NativeAd onAdShow");
                        if (!exposed) {
                            exposed = true;
                            currentChannel.getPrice();
                            if (ttDrawFeedAd != null && ttDrawFeedAd.getMediationManager().getShowEcpm() != null
                                    && !TextUtils.isEmpty(ttDrawFeedAd.getMediationManager().getShowEcpm().getEcpm())) {
                                float showEcpm = Float.parseFloat(ttDrawFeedAd.getMediationManager().getShowEcpm().getEcpm());
                                currentChannel.setPrice(showEcpm / 100.0F);
                            }
                            AdEventReporter.getInstance().reportExpose(currentChannel);
                            adShow(currentChannel, getAdActionListener());
                        }
                    }
                });
                setTtFeedDownloadListener();
            }
        }
    }

    public final void bindKsInteraction(Context activityContext, ViewGroup container, View ctaView) {
        // Chooses by which KS object is set: the template feed ad, then the draw ad, then the
        // native ad. Only the native branch registers views; the template branches just attach
        // listeners to SDK-drawn views.
        if (ksFeedAd != null && context != null) {
            ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLog.debug("mKsResponse onAdClicked");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdLog.debug("mKsResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // A dislike on a KS template ad becomes a close with an empty reason.
                    onDislikeSelected(HttpClient.toKsJson(ksFeedAd), "");
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });
        } else if (ksDrawAd != null) {
            // KS draw ads report clicks and a single exposure; their video callbacks are ignored.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLog.debug("mKsResponse onAdClicked");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdLog.debug("mKsResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onVideoPlayStart() { }

                @Override
                public void onVideoPlayPause() { }

                @Override
                public void onVideoPlayResume() { }

                @Override
                public void onVideoPlayError() { }

                @Override
                public void onVideoPlayEnd() { }


            });
        } else if (ksNativeAd != null) {
            // container must be a NativeSelfRenderAdContainer here, since it is cast without a
            // check, and activityContext must be an Activity for the KS registration call.
            NativeSelfRenderAdContainer adContainer = (NativeSelfRenderAdContainer) container;
            View adContainerView = adContainer.getChildAt(0);
            if (adContainerView instanceof AdContainerView) {
                final AdContainerView ttAdContainer = (AdContainerView) adContainerView;
                Map<View, Integer> clickViews = new HashMap<>();
                // The container and the CTA view share one click code: 1 when a CTA is given and
                // auto refresh is off, otherwise 2.
                if (ctaView != null && requestConfig != null && !requestConfig.isAutoRefresh()) {
                    clickViews.put(container, 1);
                    clickViews.put(ctaView, 1);
                } else {
                    clickViews.put(container, 2);
                    clickViews.put(ctaView, 2);
                }
                ksNativeAd.registerViewForInteraction((Activity) activityContext, ttAdContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ad) {
                        AdLog.debug("mKsSelfRenderResponse onAdClicked");
                        AdEventReporter.getInstance().reportClick(currentChannel);
                        getAdActionListener().onAdClick();
                        if (splashAdListener != null  && splashAdListener.hasImage()) {
                            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                            splashAdListener.reportClick();
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ad) {
                        AdLog.debug("mKsSelfRenderResponse onAdShow");
                        if (!exposed) {
                            exposed = true;
                            AdEventReporter.getInstance().reportExpose(currentChannel);
                            adShow(currentChannel, getAdActionListener());
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        // Returning false leaves download dialog handling to the SDK.
                        return false;
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }
                });
                setKsDownloadListener();
            }
        }
    }

    public final void bindBaiduInteraction(ViewGroup container, View ctaView) {
        // Returns early without a context. The registered view depends on adMode: the host
        // container for 0, the wrapped AdContainerView for 1, and null for other modes.
        if (baiduResponse != null) {
            if (context == null) {
                return;
            }
            ViewGroup adContainer = null;
            if (adMode == 0) {
                adContainer = container;
            } else if (adMode == 1) {
                NativeSelfRenderAdContainer selfContainer = (NativeSelfRenderAdContainer) container;
                View adContainerView = selfContainer.getChildAt(0);
                if (!(adContainerView instanceof AdContainerView)) {
                    return;
                }
                adContainer = (AdContainerView) adContainerView;
            }

            List<View> clickViews1 = new ArrayList<>();
            List<View> clickViews2 = new ArrayList<>();
            if (ctaView != null && requestConfig != null && !requestConfig.isAutoRefresh()) {
                clickViews2.add(ctaView);
            }
            clickViews1.add(container);
            // Of the one-letter callbacks shown, a() reports the exposure once, c() refreshes the
            // download status, and d() reports the click; b and e do nothing.
            baiduResponse.registerViewForInteraction(adContainer, clickViews1, clickViews2, new NativeResponse.AdInteractionListener() {
                public void a() {
                    AdLog.debug("BaiduSDK NativeAd onADExposed");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                public void c() {
                    handleBaiduDownloadStatus();
                }

                public void d() {
                    AdLog.debug("BaiduSDK NativeAd onAdClick");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                public void b(int reason) {
                }

                public void e() {
                }
            });
            // Called once right after registration, so the host listener starts from the SDK's
            // current download status rather than waiting for a change.
            handleBaiduDownloadStatus();
        }
    }

    public void onDislikeSelected(JSONObject response, String s) {
        // Reports a close when a channel is known and passes the dislike text s to the host; the
        // KS and TT template dislike callbacks use it.
        if (currentChannel != null) {
            AdEventReporter.getInstance().reportClose(currentChannel);
        }
        AdLog.debug("dislike dialog clicked");
        getAdActionListener().onClose(s);
    }

    public final void handleBaiduDownloadStatus() {
        // Runs only for Baidu download ads. Status 0 to 100 is a progress percentage; 101, 102,
        // 103 and 104 set appDownloadState to finished, paused, installed and failed; anything
        // else is idle. Host callbacks fire only when adMode is 1, while the state is updated in
        // any mode.
        if (baiduResponse == null) {
            return;
        }
        if (!AdDownloadDialog.isDownloadAd(baiduResponse)) {
            return;
        }
        boolean isApp = false;
        if (adMode == 1) {
            isApp = true;
        }
        int status = baiduResponse.getDownloadStatus();
        if (status >= 0 && status <= 100) {
            int percent = status;
            if (isApp) {
                if (appDownloadListener != null) {
                    // Progress is logged only at multiples of ten, so 30 logs and 35 does not,
                    // though every value is still forwarded.
                    if (percent % 10 == 0) {
                        AdLog.debug("bd download progress: " + percent);
                    }
                    appDownloadListener.onProgressUpdate(percent);
                }
            }
            if (!downloadStarted) {
                downloadStarted = true;
            }
        } else if (status == 101) {
            if (isDownloadStateChanged(DownloadState.STATE_FINISHED)) {
                appDownloadState = DownloadState.STATE_FINISHED;
            }
            if (isApp) {
                if (appDownloadListener != null) {
                    AdLog.debug("bd download success");
                    appDownloadListener.onDownloadFinished();
                }
            }
        } else if (status == 102) {
            if (isDownloadStateChanged(DownloadState.STATE_PAUSED)) {
                appDownloadState = DownloadState.STATE_PAUSED;
            }
            if (isApp) {
                if (appDownloadListener != null) {
                    AdLog.debug("bd download pause");
                    appDownloadListener.onDownloadPaused();
                }
            }
        } else if (status == 103) {
            if (isDownloadStateChanged(DownloadState.STATE_INSTALLED)) {
                appDownloadState = DownloadState.STATE_INSTALLED;
            }
            if (isApp) {
                if (appDownloadListener != null) {
                    AdLog.debug("bd download installed");
                    appDownloadListener.onInstalled();
                }
            }
        } else if (status == 104) {
            if (isDownloadStateChanged(DownloadState.STATE_FAILED)) {
                appDownloadState = DownloadState.STATE_FAILED;
            }
            if (isApp) {
                if (appDownloadListener != null) {
                    AdLog.debug("bd download failed");
                    appDownloadListener.onDownloadFailed();
                }
            }
        } else {
            if (isApp) {
                if (appDownloadListener != null) {
                    AdLog.debug("bd download idle");
                    appDownloadListener.onIdle();
                }
            }
        }
    }

    public final boolean isDownloadStateChanged(int state) {
        // True when the given state differs from appDownloadState; the Baidu and GDT handlers test
        // it before storing a new state.
        return appDownloadState != state;
    }

    public final void bindGdtSelfRender(Context activityContext, ViewGroup container, View ctaView) {
        if (gdtUnifiedData != null) {
            if (activityContext == null) {
                return;
            }

            // Sends the win notice with the ad's own eCPM before binding, then installs the event
            // listener and pushes the current download status once.
            gdtUnifiedData.sendWinNotification(gdtUnifiedData.getECPM());
            gdtUnifiedData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    AdLog.error("GDT NativeSelfRender onADExposed");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onADClicked() {
                    AdLog.error("GDT NativeSelfRender onADClicked");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                    // For app ads in native mode, a click also toggles the download. Status 32,
                    // which handleGdtDownloadStatus treats as paused, resumes it, and status 4,
                    // treated as downloading, pauses it.
                    if (gdtUnifiedData != null && gdtUnifiedData.isAppAd()
                            && requestConfig.isNativeMode()){
                        int appStatus = gdtUnifiedData.getAppStatus();
                        switch (appStatus) {
                            case 32:
                                resumeAppDownload();
                                break;
                            case 4:
                                pauseAppDownload();
                                break;
                            default:break;
                        }
                    }
                }

                @Override
                public void onADError(AdError adError) {
                    String nativeMsg = "GDT NativeSelfRender onADError: "
                            + adError.getErrorCode() + ", " + adError.getErrorMsg();
                    AdLog.error(nativeMsg);
                    // SDK errors reach the host's onError with the code and message.
                    getAdActionListener().onError(nativeMsg);
                }

                @Override
                public void onADStatusChanged() {
                    handleGdtDownloadStatus(gdtUnifiedData);
                }
            });
            // Called once so the host sees the current download status before any status-change
            // event.
            handleGdtDownloadStatus(gdtUnifiedData);
            // The wrapped AdContainerView is moved into a GDT NativeAdContainer, keeping its
            // layout params or falling back to match-parent width and wrap-content height. It is
            // removed from its old parent first, because a view can have only one parent.
            if (container instanceof NativeSelfRenderAdContainer) {
                NativeSelfRenderAdContainer selfRenderContainer = (NativeSelfRenderAdContainer) container;
                View adContainerView = selfRenderContainer.getChildAt(0);
                if (!(adContainerView instanceof AdContainerView)) {
                    return;
                }
                AdContainerView gdtAdContainer = (AdContainerView) adContainerView;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainerView.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                NativeAdContainer gdtContainer = new NativeAdContainer(activityContext);
                selfRenderContainer.removeView(gdtAdContainer);
                gdtContainer.addView(gdtAdContainer, lp);
                selfRenderContainer.addView(gdtContainer);

                List<View> clickViews1 = new ArrayList<>();
                // The children of the new GDT container, which is only the moved AdContainerView,
                // are plain click views. The CTA view, or the whole GDT container when none is
                // given, goes in the second list.
                for (int i = 0; i < gdtContainer.getChildCount(); i++) {
                    clickViews1.add(gdtContainer.getChildAt(i));
                }
                List<View> clickViews2 = new ArrayList<>();
                if (ctaView != null) {
                    clickViews2.add(ctaView);
                } else {
                    clickViews2.add(gdtContainer);
                }

                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(0, 0);
                gdtUnifiedData.bindAdToView(activityContext, gdtContainer, params2, clickViews1, clickViews2);

                // Only pattern-type 2 ads bind the MediaView created by the factory; the listener
                // logs video errors and ignores other events.
                if (gdtUnifiedData.getAdPatternType() == 2) {
                    gdtUnifiedData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoReady() {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoCompleted() {

                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            String msg = "unknown error";
                            if (adError != null) {
                                msg = adError.getErrorCode() + "|" + adError.getErrorMsg();
                            }
                            AdLog.error("GDT NativeSelfRender onVideoError: " + msg);
                        }

                        @Override
                        public void onVideoClicked() {
                        }

                        @Override
                        public void onVideoLoaded(int i) {
                        }

                        @Override
                        public void onVideoStop() {

                        }
                    });
                }
            }
        }
    }

    public final void handleGdtDownloadStatus(NativeUnifiedADData gdtUnifiedData) {
        // Maps GDT app status to state and host callbacks: 1 installed, 4 progress using
        // getProgress(), 8 finished, 16 failed, 32 paused, and anything else idle. Non-app ads are
        // ignored.
        if (gdtUnifiedData != null && gdtUnifiedData.isAppAd()) {
            switch (gdtUnifiedData.getAppStatus()) {
                case 1:
                    if (isDownloadStateChanged(DownloadState.STATE_INSTALLED)) {
                        appDownloadState = DownloadState.STATE_INSTALLED;
                    }
                    if (appDownloadListener != null) {
                        AdLog.debug("gdt download installed");
                        appDownloadListener.onInstalled();
                    }
                    break;
                case 4:
                    if (!downloadStarted) {
                        downloadStarted = true;
                    }
                    if (appDownloadListener != null) {
                        appDownloadListener.onProgressUpdate(gdtUnifiedData.getProgress());
                    }
                    break;
                case 8:
                    if (isDownloadStateChanged(DownloadState.STATE_FINISHED)) {
                        appDownloadState = DownloadState.STATE_FINISHED;
                    }
                    if (appDownloadListener != null) {
                        AdLog.debug("gdt download success");
                        appDownloadListener.onDownloadFinished();
                    }
                    break;
                case 16:
                    if (isDownloadStateChanged(DownloadState.STATE_FAILED)) {
                        appDownloadState = DownloadState.STATE_FAILED;
                    }
                    if (appDownloadListener != null) {
                        AdLog.debug("gdt download failed");
                        appDownloadListener.onDownloadFailed();
                    }
                    break;
                case 32:
                    if (isDownloadStateChanged(DownloadState.STATE_PAUSED)) {
                        appDownloadState = DownloadState.STATE_PAUSED;
                    }
                    if (appDownloadListener != null) {
                        AdLog.debug("gdt download pause");
                        appDownloadListener.onDownloadPaused();
                    }
                    break;
                default:
                    if (appDownloadListener != null) {
                        AdLog.debug("gdt download idle");
                        appDownloadListener.onIdle();
                    }
            }

        }
    }

    public final void bindCloooudImpression(ViewGroup container, Context activityContext) {
        // The impression is handed to the Cloooud response itself; its show, click and close
        // listener is set later in registerNativeClickableView.
        if (cloooudResponse != null) {
            cloooudResponse.setAdImpression(container, activityContext);
        }
    }

    /**
     * 广告曝光展示检查回调
     *
     * @param activityContext context
     * @param container 被检查的视图
     */
    public void setVisibility(Context activityContext, final View container) {
        try {
            // Returns at once after a first visible report; otherwise each call replaces
            // visibilityTracker with a new tracker built on the application context.
            if (visibilityNotified.get()) return;
            visibilityTracker = new VisibilityTracker(activityContext.getApplicationContext());
            visibilityTracker.addView(container, 0, null);
            visibilityTracker.setVisibilityListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                    if (visibleViews == null) {
                        return;
                    }
                    try {
                        for (int i = 0; i < visibleViews.size(); i++) {
                            // When the tracked container appears among the visible views, tracking
                            // stops. The view is removed, the notified flag is set only when a
                            // channel is known, and the tracker is destroyed, so this work runs
                            // once per tracker.
                            if (visibleViews.get(i) == container) {
                                if (visibilityTracker != null) {
                                    visibilityTracker.removeView(container);
                                    if (currentChannel != null) {
                                        visibilityNotified.set(true);
                                    }
                                    releaseVisibilityTracker();
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 曝光上报回调
     *
     * @param currentChannel2 广告信息
     * @param adActionListener 曝光回调的接口
     */
    public void adShow(final AdConfig.AdItem currentChannel2, AdActionListener adActionListener) {
        // Gives the host an event object that reads currentChannel2 each time the host asks, so
        // the slot id, settle price and source code reflect the channel at that moment, for
        // example after a TT eCPM update.
        adActionListener.setAdInfoProvider(new AdInfoContainer.AdEvent() {
            @Override
            public String getSlotId() {
                return currentChannel2.getAdId();
            }

            @Override
            public int getSettlePrice() {
                // The channel price in cents times the settle rate (a percentage), so the listener
                // receives an integer eCPM rather than a floating value.
                int cpm = multiplyToInt(currentChannel2.getPrice(), 100.0);
                double exchangeRate = divide2(PolyConfig.getSettleRate(NativeAdsResponse.this.context), 100.0);
                return multiplyToInt(cpm, exchangeRate);
            }

            @Override
            public int getSourceCode() {
                // The source code comes from the channel's adSource, not from this instance's
                // adSource field.
                return currentChannel2.getAdSource().getCode();
            }
        });
    }

    /**
     * 设置广告事件回调
     * @param adActionListener 广告事件回调
     */
    public void setNativeActionListener(AdActionListener adActionListener) {
        this.adActionListener = adActionListener;
    }

    public static NativeAdsResponse createTanxFeedResponse(Context ctx, ITanxFeedAd tanxFeedAd, AdConfig.AdItem currentChannel, AdRequestConfig adRequestConfig) {
        // A Tanx feed ad without bid info is refused, since the creative is read from it.
        if (tanxFeedAd == null || tanxFeedAd.getBidInfo() == null) {
            return null;
        }
        NativeAdsResponse adsResponse = new NativeAdsResponse();
        adsResponse.tanxFeedAd = tanxFeedAd;
        adsResponse.adSource = AdSource.TANX;
        adsResponse.currentChannel = currentChannel;
        adsResponse.price = currentChannel.getPrice();
        adsResponse.context = ctx.getApplicationContext();
        adsResponse.adMode = currentChannel.getAdType();
        adsResponse.requestConfig = adRequestConfig;
        // All creative fields come from the bid's creative item. Without one, the response keeps
        // null fields and an empty image list but is still returned.
        CreativeItem ad = tanxFeedAd.getBidInfo().getCreativeItem();
        if (ad != null) {
            adsResponse.imageUrl = ad.getImageUrl();
            adsResponse.logoUrl = ad.getAdvLogo();
            adsResponse.title = ad.getTitle();
            adsResponse.brandName = ad.getAdvName();
            String url = ad.getImageUrl();
            if (AdUtil.isNotBlank(url)) {
                adsResponse.imageUrls.add(url);
            }
            currentChannel.setTitle(ad.getTitle());
            currentChannel.setImageUrl(ad.getImageUrl());
            currentChannel.setDesc(ad.getDescription());
        }
        // Tanx feed ads are always bound as self-render image ads, whatever channel type was
        // copied above.
        adsResponse.adMode = 1;
        adsResponse.selfRenderAdMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
        return adsResponse;
    }

    /**
     * 销毁广告对象
     */
    public void onDestroy() {
        // SDK objects with a destroy call are destroyed now; the Baidu express and Tanx references
        // are only dropped.
        if (gdtUnifiedData != null) {
            gdtUnifiedData.destroy();
        }

        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }

        if (baiduExpressResponse != null) {
            baiduExpressResponse = null;
        }

        if (tanxFeedAd != null) {
            tanxFeedAd = null;
        }

        if (tanxExpressAd != null) {
            tanxExpressAd = null;
        }

        if (jadFeed != null) {
            jadFeed.destroy();
        }

        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // The GDT template view is destroyed 200 ms later on the main thread. That task then
        // clears every pending message on this handler, including a render timeout still waiting.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gdtExpressView != null) {
                    gdtExpressView.destroy();
                }
                NativeAdsResponse.this.handler.removeCallbacksAndMessages(null);
            }
        }, 200);

        // context is cleared immediately, so binding methods that check it do nothing after
        // destroy.
        this.context = null;
    }

    /**
     * 广告实例对象
     */
    public Object getAdObject() {
        // Checks sources in a fixed order and returns the first object set. TT draw, Tanx, JD, QM,
        // IFLY and Cloooud ads return null.
        if (gdtExpressView != null) {
            return gdtExpressView;
        } else if (gdtUnifiedData != null) {
            return gdtUnifiedData;
        } else if (ttFeedAd != null) {
            return ttFeedAd;
        } else if (ksFeedAd != null) {
            return ksFeedAd;
        } else if (ksNativeAd != null) {
            return ksNativeAd;
        } else if (baiduResponse != null) {
            return baiduResponse;
        } else if (ttExpressAd != null) {
            return ttExpressAd;
        }
        return null;
    }

    public View getExpressAdView() {
        // Uses the stored context, which is null after onDestroy, so the result is then null.
        return getExpressAdView(context);
    }

    /**
     * 展示模板广告返回视图
     * @param context context
     */
    public View getExpressAdView(Context context) {
        // Only template ads get a view, tested in fixed order: TT express, TT draw, GDT, KS feed,
        // KS draw, Baidu express, Baidu native, Tanx, JD, QM, then Cloooud.
        if (!isExpressAd() || context == null) {
            return null;
        }
        if (ttExpressAd != null){
            return ttExpressAd.getExpressAdView();
        } else if (ttDrawFeedAd != null) {
            return ttDrawFeedAd.getAdView();
        } else if(gdtExpressView != null) {
            return gdtExpressView;
        }else if(ksFeedAd != null) {
            return ksFeedAd.getFeedView(context);
        }else if(ksDrawAd != null) {
            return  ksDrawAd.getDrawView(context);
        }else if(baiduExpressResponse != null) {
            return baiduExpressResponse.getExpressAdView();
        }else if(baiduResponse != null) {
            // A Baidu native response in template mode is drawn by a new FeedNativeView.
            // baiduResponse must be an XAdNativeResponse and requestConfig must be set, since both
            // are used without checks; the dialog frame follows the auto-refresh setting.
            FeedNativeView view = new FeedNativeView(context);
            if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeView(view);
            }
            view.setAdData((XAdNativeResponse) baiduResponse);
            StyleParams.Builder builder = new StyleParams.Builder().setShowDialogFrame(requestConfig.isAutoRefresh());
            view.changeViewLayoutParams(builder.build());
            ((XAdNativeResponse) baiduResponse).setAdDislikeListener(new NativeResponse.AdDislikeListener() {
                public void a(String reasonContent) {
                    AdLog.debug("mBaiduResponse setAdDislikeListener: ");
                    AdEventReporter.getInstance().reportClose(currentChannel);
                    getAdActionListener().onClose("");
                }

                public void b() {

                }

                public void c() {

                }
            });
            return view;
        }else if(tanxExpressAd != null) {
            return tanxExpressAd.getAdView();
        }else if(jadFeed != null) {
            return jadView;
        }else if(multiAdObject != null) {
            // A QM ad without a container gets an empty View.
            if (expressContainer == null) {
                return new View(context);
            }
            return expressContainer;
        }else if (cloooudResponse != null) {
            return cloooudResponse.getNativeAdView();
        }
        return null;
    }

    /**
     * 展示视频广告的view视图
     * @param context context
     */
    public View getVideoView(Context context) {
        // Checks in order: the TT feed view, the GDT MediaView (null unless pattern type 2), the
        // KS video view with the stored play config, and the QM video view; other sources return
        // null.
        if (ttFeedAd != null) {
            return ttFeedAd.getAdView();
        } else if (gdtUnifiedData != null) {
            return mediaView;
        } else if (ksNativeAd != null) {
            return ksNativeAd.getVideoView(context, ksVideoPlayConfig);
        } else if (multiAdObject != null) {
            return multiAdObject.getVideoView(context);
        }
        return null;
    }

    /**
     * 获取自渲染广告的广告logo
     * @param context context
     */
    public ImageView getAdIcon(Context context) {
        // The ad tag bitmap is sized at its pixel size divided by 1.5, taken as dp: a 60 by 30
        // bitmap gives 40 by 20 dp, which DisplayUtils converts to pixels.
        ImageView imageView = new ImageView(context);
        Bitmap adTagBitmap = loadAdTagBitmap(context);
        imageView.setImageBitmap(adTagBitmap);
        int width = DisplayUtils.dpToPx(context, (float) (adTagBitmap.getWidth() / 1.5));//自定义宽度
        int height = DisplayUtils.dpToPx(context, (float) (adTagBitmap.getHeight() / 1.5));//自定义高度
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return imageView;
    }

    public final void bindBaiduExpressListeners(ExpressResponse baiduExpressResponse, final AdConfig.AdItem adItem) {
        // Installs the interaction, privacy and dislike listeners and then calls render(), so the
        // listeners are in place before any render result can arrive.
        if (baiduExpressResponse == null) {
            return;
        }
        baiduExpressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

            /**
             * 广告点击回调
             */
            public void a() {
                AdLog.debug("onAdClick");
                AdEventReporter.getInstance().reportClick(adItem);
                getAdActionListener().onAdClick();
                if (splashAdListener != null  && splashAdListener.hasImage()) {
                    AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                    splashAdListener.reportClick();
                }
            }

            /**
             * 广告已曝光
             */
            public void b() {
                AdLog.debug("onADExposed");
                AdEventReporter.getInstance().reportExpose(adItem);
                adShow(adItem, getAdActionListener());
            }

            /**
             * 渲染失败时调用
             */
            public void c(View view, String message, int code) {
                AdLog.debug("渲染失败回调onAdRenderFail: " + message + code);
                getAdActionListener().onRenderFail2("GDT NativeExpressAd onRenderFail");
            }

            /**
             * 广告渲染成功时调用
             */
            public void d(View view, float width, float height) {
                AdLog.debug("渲染成功回调onAdRenderSuccess: " + width + ", " + height);
                // Success marks rendering finished, so the pending timeout does nothing, and it
                // passes -1 for width and height instead of the reported size.
                setRenderFinished(true);
                getAdActionListener().onRenderSuccess2(view, -1.0F, -1.0F);
            }

            /**
             * 联盟官网点击时调用
             */
            public void e() {
                AdLog.debug("联盟官网点击回调onAdUnionClick");
            }

        });
        baiduExpressResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            public void a() {
                AdLog.debug("adDownloadWindowClose");
            }

            public void b() {
                AdLog.debug("AdDownloadWindowShow");
            }

            public void d() {
                AdLog.debug("onADPermissionClose");
            }

            public void e() {
                AdLog.debug("onADPermissionShow");
            }

            public void f() {
                AdLog.debug("onADPrivacyClick");
            }

            public void c() {
            }
        });
        baiduExpressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            public void a(String str) {
                AdLog.debug("onDislikeItemClick");
                AdEventReporter.getInstance().reportClose(adItem);
                // A dislike choice reports a close and forwards the chosen text to the host.
                getAdActionListener().onClose(str);
            }

            public void b() {
                AdLog.debug("onDislikeWindowClose");
            }

            public void c() {
                AdLog.debug("onDislikeWindowShow");
            }
        });

        baiduExpressResponse.render();
    }

    public AdActionListener getAdActionListener() {
        // While none is set, each call returns a new no-op listener, so anything passed to it,
        // such as the adShow info provider, is discarded.
        if (adActionListener == null) {
            return new AdActionListener() {
                @Override
                public void setAdInfoProvider(AdInfoContainer.AdEvent adInfoProvider) {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onDislikeShow() {
                }

                @Override
                public void onClose(String s) {
                }

                @Override
                public void onDialogDismiss() {
                }

                @Override
                public void onError(String nativeMsg) {
                }

                @Override
                public void onRenderSuccess2(View view, float w, float h) {

                }

                @Override
                public void onRenderFail2(String msg) {

                }

                @Override
                public void onRenderTimeout() {

                }
            };
        }
        return adActionListener;
    }

    public void setRenderFinished(boolean renderFinished) {
        this.renderFinished = renderFinished;
    }

    public void onADClicked(NativeExpressADView view) {
        // This class registers no GDT express listener, so these GDT template methods act only
        // when called from outside; each is ignored unless this instance holds a GDT template
        // view.
        AdLog.debug("GDT NativeExpressAD onADClicked");
        if (gdtExpressView != null) {
            AdEventReporter.getInstance().reportClick(currentChannel);
            getAdActionListener().onAdClick();
            if (splashAdListener != null && splashAdListener.hasImage()) {
                AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                splashAdListener.reportClick();
            }
        }
    }

    public void onADClosed(NativeExpressADView view) {
        AdLog.debug("GDT NativeExpressAD onADClosed");
        if (gdtExpressView != null) {
            AdEventReporter.getInstance().reportClose(currentChannel);
            getAdActionListener().onClose("");
        }
    }

    public void onADExposure(NativeExpressADView view) {
        AdLog.debug("GDT NativeExpressAD onADExposure");
        if (gdtExpressView != null) {
            AdEventReporter.getInstance().reportExpose(currentChannel);
            adShow(currentChannel, getAdActionListener());
        }
    }

    public void onCloseBtnClicked() {
        // Reports a close only for self-render ads; template ads report closes through their SDK
        // dislike or close callbacks.
        if (currentChannel != null && !isExpressAd()) {
            AdEventReporter.getInstance().reportClose(currentChannel);
        }
    }

    public void onRenderFail(NativeExpressADView view) {
        AdLog.debug("GDT NativeExpressAD onRenderFail");
        if (gdtExpressView != null) {
            // Both render outcomes mark rendering finished, so the render timeout does nothing
            // when it fires.
            setRenderFinished(true);
            getAdActionListener().onRenderFail2("GDT NativeExpressAd onRenderFail");
        }
    }

    public void onRenderSuccess(NativeExpressADView view) {
        AdLog.info("mGDTExpressResponse onRenderSuccess");
        if (gdtExpressView != null) {
            setRenderFinished(true);
            getAdActionListener().onRenderSuccess2(view, -1.0F, -1.0F);
        }
    }

    /**
     * 广告对象渲染接口
     */
    public void render() {
        // TT express renders and then sets its listener; TT draw does the same with its render
        // listener; the GDT template sets a video listener for pattern type 2 before rendering;
        // every other source gets a synthetic success with an empty View after 200 ms. The timeout
        // is scheduled afterwards in every case.
        if (ttExpressAd != null && context != null) {
            ttExpressAd.render();
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdLog.debug("mTTExpressResponse onAdClicked");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.debug("mTTExpressResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.debug("mTTExpressResponse onRenderFail: " + code + msg);
                    renderFinished = true;
                    getAdActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float w, float h) {
                    AdLog.debug("mTTExpressResponse onRenderSuccess--w: " + w + " h: " + h);
                    renderFinished = true;
                    getAdActionListener().onRenderSuccess2(view, w, h);
                }
            });
        } else if (ttDrawFeedAd != null) {
            ttDrawFeedAd.render();
            ttDrawFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.debug("mTTExpressResponse onRenderFail: " + code + msg);
                    renderFinished = true;
                    getAdActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onAdShow() {
                    AdLog.debug("mTTExpressResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onRenderSuccess(View view, float w, float h, boolean isSuccess) {
                    AdLog.debug("mTTExpressResponse onRenderSuccess--w: " + w + " h: " + h);
                    renderFinished = true;
                    getAdActionListener().onRenderSuccess2(view, w, h);
                }

                @Override
                public void onAdClick() {
                    AdLog.debug("mTTExpressResponse onAdClicked");
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }
            });
        } else if (gdtExpressView != null) {
            if (gdtExpressView.getBoundData().getAdPatternType() == 2) {
                gdtExpressView.setMediaListener(new NativeExpressMediaListener() {
                    @Override
                    public void onVideoInit(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoCached(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoReady(NativeExpressADView adView, long duration) {

                    }

                    @Override
                    public void onVideoStart(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoPause(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoError(NativeExpressADView adView, AdError adError) {

                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView adView) {

                    }
                });
            }
            gdtExpressView.render();
        } else {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The synthetic success marks rendering finished, so with the default 5000 ms
                    // timeout it always arrives first. A timeout set below 200 ms would fire
                    // onRenderTimeout for a template ad before it.
                    renderFinished = true;
                    getAdActionListener().onRenderSuccess2(new View(NativeAdsResponse.this.context),
                            -1, -1);
                }
            }, 200);
        }
        scheduleRenderTimeout();
    }

    public final void scheduleRenderTimeout() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The host gets onRenderTimeout only if no render result has arrived and the ad is
                // a template. A success arriving later still reaches the host afterwards.
                if (!renderFinished && isExpressAd()) {
                    getAdActionListener().onRenderTimeout();
                }
            }
        }, expressRenderTimeout);
    }

    public final void setTtExpressInteractionListener() {
        // Uses the same reporting as the listener render() installs: clicks are always reported,
        // exposure once through exposed, and render results mark renderFinished.
        if (ttExpressAd != null && context != null) {
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.debug("mTTExpressResponse onAdShow");
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.debug("mTTExpressResponse onRenderFail: " + code + msg);
                    renderFinished = true;
                    getAdActionListener().onRenderFail2("code: " + code + " msg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float w, float h) {
                    AdLog.debug("mTTExpressResponse onRenderSuccess--w: " + w + " h: " + h);
                    renderFinished = true;
                    getAdActionListener().onRenderSuccess2(view, w, h);
                }
            });
        }
    }

    public final void setTtExpressDownloadListener() {
        // Tracks ttDownloadState for TT template ads with interaction type 4; unlike the feed
        // listener, it forwards nothing to appDownloadListener.
        if (ttExpressAd != null) {
            if (ttExpressAd.getInteractionType() == 4) {
                ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (ttDownloadState != DownloadState.STATE_DOWNLOADING) {
                            ttDownloadState = DownloadState.STATE_DOWNLOADING;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        if (ttDownloadState != DownloadState.STATE_PAUSED) {
                            ttDownloadState = DownloadState.STATE_PAUSED;
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (ttDownloadState != DownloadState.STATE_FAILED) {
                            ttDownloadState = DownloadState.STATE_FAILED;
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (ttDownloadState != DownloadState.STATE_FINISHED) {
                            ttDownloadState = DownloadState.STATE_FINISHED;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (ttDownloadState != DownloadState.STATE_INSTALLED) {
                            ttDownloadState = DownloadState.STATE_INSTALLED;
                        }
                    }
                });
            }
        }
    }

    public final void setTtExpressVideoListener() {
        if (ttExpressAd != null) {
            // A video listener is attached only when the template's image mode is 5, and its
            // callbacks do nothing.
            if (ttExpressAd.getImageMode() == 5 && ttExpressAd.getImageMode() != 15) {
                ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onVideoLoad() {

                        // 视频已加载
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {

                        // 视频错误
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        // 视频开始播放
                    }

                    @Override
                    public void onVideoAdPaused() {

                        // 视频暂停
                    }

                    @Override
                    public void onVideoAdContinuePlay() {

                        // 视频继续播放
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        // 视频播放进度
                    }

                    @Override
                    public void onVideoAdComplete() {
                        // 视频播放完成
                    }

                    @Override
                    public void onClickRetry() {

                        // 视频点击重试
                    }
                });
            }
        }
    }

    public final void setTtFeedVideoListener() {
        if (ttFeedAd != null) {
            // Modes 5 and 15 are the ones createTtFeedResponse treats as video; the callbacks do
            // nothing.
            if (ttFeedAd.getImageMode() == 5
                    || ttFeedAd.getImageMode() == 15) {
                ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {
                        // 视频开始播放
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {

                        // 视频暂停
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {

                        // 视频继续播放
                    }

                    @Override
                    public void onProgressUpdate(long currentTime, long duration) {
                        // 视频播放进度
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {
                        // 视频播放完成

                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {

                        // 视频错误
                    }

                    @Override
                    public void onVideoLoad(TTFeedAd ad) {
                        // 视频已加载
                    }
                });
            }
        }
    }

    /**
     * 展示dislike dialog，需要调用此方法
     * 仅支持百度模板、穿山甲模板
     *
     * @param ctx activity
     */
    public void setTTDefaultDislikeDialog(Activity ctx) {
        // Needs an Activity. The Baidu template gets the activity bound, and a TT template dislike
        // choice becomes a close carrying the chosen value.
        if (ctx == null) {
            return;
        }
        if (baiduExpressResponse != null) {
            baiduExpressResponse.bindInteractionActivity(ctx);
        }
        if (ttExpressAd != null) {
            ttExpressAd.setDislikeCallback(ctx, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    onDislikeSelected(HttpClient.toTtJson(ttExpressAd), value);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                    // Showing the dislike dialog is forwarded to the host.
                    getAdActionListener().onDislikeShow();
                }
            });
        }
    }

    public String getDownloadCountsDes() {
        return downloadCountsDes;
    }

    public final void wrapSelfRenderChildren(ViewGroup container) {
        // Ensures the self-render container's only child is an AdContainerView. The first call
        // moves every child into a new wrapper and tags each one "NativeAdsResponse". A later call
        // finds the existing wrapper and moves only tagged children into a fresh one, so anything
        // a previous binding wrapped around it, such as a NativeAdContainer or TanxAdView, is
        // removed.
        if (container instanceof NativeSelfRenderAdContainer && context != null) {
            NativeSelfRenderAdContainer selfContainer = (NativeSelfRenderAdContainer) container;

            AdContainerView selfRenderContainer = findSelfRenderContainer(container);
            // 已存在自渲染容器时，只把带标记的子视图移入新容器
            if (selfRenderContainer != null) {
                ViewGroup wrapperContainer = new AdContainerView(context);
                int selfRenderContainerChildCount = selfRenderContainer.getChildCount();
                // Children are copied to a list first because removing views while indexing the
                // live container would shift the remaining indices and skip children.
                ArrayList<View> childArray = new ArrayList<>();
                for (int i = 0; i < selfRenderContainerChildCount; i++) {
                    childArray.add(selfRenderContainer.getChildAt(i));
                }
                for (View childView : childArray) {
                    selfRenderContainer.removeView(childView);
                    if ("NativeAdsResponse".equals(childView.getTag())) {
                        wrapperContainer.addView(childView);
                    }
                }

                // Clearing selfContainer removes the old wrapper, with anything placed around it,
                // before the new wrapper becomes its only child.
                selfContainer.removeAllViews();
                selfContainer.addView(wrapperContainer);
            } else {
                ViewGroup wrapperContainer = new AdContainerView(context);
                int selfContainerChildCount = selfContainer.getChildCount();
                ArrayList<View> childArray = new ArrayList<>();
                for (int i = 0; i < selfContainerChildCount; i++) {
                    childArray.add(selfContainer.getChildAt(i));
                }
                for (View childView : childArray) {
                    selfContainer.removeView(childView);
                    childView.setTag("NativeAdsResponse");
                    wrapperContainer.addView(childView);
                }
                selfContainer.addView(wrapperContainer);
            }
        }
    }

    public final AdContainerView findSelfRenderContainer(ViewGroup viewGroup) {
        // Depth-first search in child order: returns viewGroup itself if it is an AdContainerView,
        // else the first one found beneath it, else null; any exception during the walk also
        // yields null.
        try {
            if (viewGroup instanceof AdContainerView) {
                return (AdContainerView) viewGroup;
            } else {
                if (viewGroup.getChildCount() > 0) {
                    int viewGroupChildCount = viewGroup.getChildCount();
                    for (int i = 0; i < viewGroupChildCount; i++) {
                        View childView = viewGroup.getChildAt(i);
                        if (childView instanceof ViewGroup) {
                            AdContainerView container = findSelfRenderContainer((ViewGroup) childView);
                            if (container != null) {
                                return container;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public final Bitmap loadAdTagBitmap(Context context) {
        Bitmap bitmap = null;
        try {
            // Decode failures are swallowed and give null.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.c_poly_ad_tag3);
        } catch (Throwable e) {
        }
        return bitmap;
    }

    /**
     * 自渲染广告点击交互注册回调接口，可触发广告跳转
     *
     * @param container  被注册的点击事件订阅者
     * @param ctaView    负责处理点击事件的处理者
     */
    public void registerNativeClickableView(@NonNull ViewGroup container, View ctaView) {
        // Delegates with no activity context and no close view.
        registerNativeClickableView(container, null, ctaView, null);
    }

    /**
     * 自渲染广告点击交互注册回调接口， 可触发广告跳转(ctaView为自渲染样式下, 按钮控件)
     * @param container container
     * @param ctaView View
     * @param closeView View
     */
    public void registerNativeClickableView(@NonNull ViewGroup container, View ctaView, View closeView) {
      registerNativeClickableView(container, null, ctaView, closeView);
    }

    /**
     * 自渲染广告点击交互注册回调接口， 可触发广告跳转
     * @param container container
     * @param activityContext Context
     * @param ctaView View
     * @param closeView View
     */
    public void registerNativeClickableView(ViewGroup container, Context activityContext, View ctaView, View closeView) {
        if (container == null) {
            AdLog.info("registerNativeClickableView viewGroup can not be null");
            return;
        }
        // Context choice: the container's context when it is an Activity, else activityContext
        // when that is an Activity, else the container's context, and the stored context only when
        // that is null.
        Context viewGroupContext = container.getContext();
        AdLog.error("registerNativeClickableView:getActivityInfo-getContext=" + viewGroupContext);
        if (!(viewGroupContext instanceof Activity)) {
            if (activityContext instanceof Activity) {
                viewGroupContext = activityContext;
            }
        }
        if (viewGroupContext == null) {
            viewGroupContext = context;
        }
        if (viewGroupContext == null) {
            AdLog.debug("registerNativeClickableView context be recycled");
            return;
        }

        // Order matters: tracking starts on the host container, and for self-render ads the
        // children are wrapped before any binder runs, because the GDT, TT, Baidu, KS native and
        // Tanx feed binders look for the wrapping AdContainerView as the first child.
        setVisibility(viewGroupContext, container);
        if (adMode == 1) {
            wrapSelfRenderChildren(container);
        }
        // One binder runs, chosen by adSource. JD and QM also need an Activity context, and
        // without one they return before the splash, Baidu privacy and Cloooud listeners are set.
        if (adSource == AdSource.CLOOOUD) {
            bindCloooudImpression(container, viewGroupContext);
        } else if (adSource == AdSource.GDT) {
            bindGdtSelfRender(viewGroupContext, container, ctaView);
        } else if (adSource == AdSource.TOUTIAO) {
            bindTtNativeInteraction(container, ctaView);
        } else if (adSource == AdSource.KUAISHOU) {
            bindKsInteraction(viewGroupContext, container, ctaView);
        } else if (adSource == AdSource.BAIDU) {
            bindBaiduInteraction(container, ctaView);
        } else if (adSource == AdSource.TANX) {
            bindTanxFeedView(viewGroupContext, container, ctaView, closeView);
        } else if (adSource == AdSource.JD) {
            if (!(viewGroupContext instanceof Activity)) {
                return;
            }
            bindJdNativeView((Activity) viewGroupContext, container, closeView);
        } else if (adSource == AdSource.QM) {
            if (!(viewGroupContext instanceof Activity)) {
                return;
            }
            bindQmEvents(container);
        } else if (adSource == AdSource.IFLY) {
            bindIflyClickListeners(container, activityContext, ctaView, closeView);
        }
        // A splash ad with an image, set through setcAds, is also bound to the container.
        if (splashAdListener != null  && splashAdListener.hasImage()) {
            AdLog.debug("adx 补 SplashAd setAdImpression 展示");
            splashAdListener.bindView(container);
        }
        if (baiduResponse != null) {
            // The Baidu privacy callbacks only log.
            baiduResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
                public void b() {
                    AdLog.debug("onADPermissionClose");
                }

                public void c() {
                    AdLog.debug("onADPermissionShow");
                }

                public void d() {
                    AdLog.debug("onADPrivacyClick");
                }

                public void a() {

                }
            });
        }
        if (cloooudResponse != null) {
            // Cloooud events arrive through this listener: show reports once using exposed, click
            // reports and notifies the host, and close reports and gives the host an empty reason.
            cloooudResponse.setNativeListener(new NativeListener() {
                @Override
                public void onAdShow() {
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                @Override
                public void onAdClick() {
                    if (null != cloooudResponse) {
                        AdEventReporter.getInstance().reportClick(currentChannel);
                        getAdActionListener().onAdClick();
                        if (splashAdListener != null  && splashAdListener.hasImage()) {
                            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                            splashAdListener.reportClick();
                        }
                    }
                }

                @Override
                public void onAdClose() {
                    Log.e("CLOOOUD_","cloooudResponse_onAdClose");
                    AdEventReporter.getInstance().reportClose(currentChannel);
                    getAdActionListener().onClose("");
                }
            });
        }
    }

    /**
     * 设置广点通下载二次确认弹窗
     * @param gdtSelfRenderType 0: 模板广告, 1: 自渲染广告
     */
    public void setGDTDownloadConfirmDialogDismissListener(int gdtSelfRenderType) {
        // The confirm dialog is shown only for an activity that is not finishing. When it is
        // dismissed, the host's onDialogDismiss runs 200 ms later on the main-thread handler.
        DownloadConfirmListener confirmListener = new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
                if (activity != null && !activity.isFinishing()) {
                    DownloadConfirmDialog confirmDialog = new DownloadConfirmDialog(activity, s, downloadConfirmCallBack);
                    confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (handler == null) {
                                handler = new Handler(Looper.getMainLooper());
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getAdActionListener().onDialogDismiss();
                                }
                            }, 200);
                        }
                    });
                    confirmDialog.show();
                }
            }
        };
        // Type 0 targets the template view and type 1 the self-render ad; either is installed only
        // when auto refresh is on, and any other type installs nothing. requestConfig must be set.
        if (gdtSelfRenderType == 0) {
            if (gdtExpressView != null && requestConfig.isAutoRefresh()) {
                gdtExpressView.setDownloadConfirmListener(confirmListener);
            }
        } else if (gdtSelfRenderType == 1) {
            if (gdtUnifiedData != null && requestConfig.isAutoRefresh()) {
                gdtUnifiedData.setDownloadConfirmListener(confirmListener);
            }
        }
    }

    public boolean isShowConfirmDialog() {
        return showConfirmDialog;
    }

    /**
     * 暂停应用下载（仅广点通）
     */
    public void pauseAppDownload() {
        if (adSource == AdSource.GDT) {
            if (gdtUnifiedData != null) {
                gdtUnifiedData.pauseAppDownload();
            }
        }
    }

    /**
     * 继续应用下载（仅广点通）
     */
    public void resumeAppDownload() {
        if (adSource == AdSource.GDT) {
            if (gdtUnifiedData != null) {
                gdtUnifiedData.resumeAppDownload();
            }
        }
    }

    public int getPrice() {
        // The stored price times 100, truncated: 1.5 gives 150, and 0.999 gives 99.
        return (int) (price*100);
    }

    public void setAppDownloadListener(DownloadListener2 appDownloadListener) {
        this.appDownloadListener = appDownloadListener;
    }
    public DownloadListener2 getAppDownloadListener() {
        return appDownloadListener;
    }

    public int getAppStatus() {
        // Returns -1 for non-GDT sources or when no GDT self-render ad is held; otherwise the raw
        // GDT status that handleGdtDownloadStatus maps.
        int status = -1;
        if (adSource == AdSource.GDT) {
            if(gdtUnifiedData != null) {
                status =  gdtUnifiedData.getAppStatus();
            }
        }
        return status;
    }

    public void setcAds(BannerAd2 cAds) {
        // The given object becomes splashAdListener, which every click path and
        // registerNativeClickableView consult.
        this.splashAdListener = cAds;
    }

    public final void bindIflyClickListeners(final ViewGroup container, Context activityContext, View ctaView, View closeView) {
        // Requires the IFLY data object. A click anywhere on the container is passed to the SDK
        // with an empty argument array before it is reported.
        if (nativeDataRef == null) {
            return;
        }
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.debug("IFly NativeExpressAd onClick: ");
                    nativeDataRef.onClick(container, new Object[0]);
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }
            });

            if (!exposed) {
                // Exposure is reported on the container's first pre-draw: the listener removes
                // itself and returns true so the frame still draws. The exposed flag is checked
                // when the listener is added, not when it runs.
                container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        container.getViewTreeObserver().removeOnPreDrawListener(this);
                        AdLog.debug("IFly NativeExpressAd onExposure: ");
                        exposed = true;
                        AdLog.debug("IFly NativeExpressAd onExposure: " + nativeDataRef.onExposure(container));
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                        return true;
                    }
                });
            }
        }
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.debug("IFly NativeExpressAd onClose: ");
                    AdEventReporter.getInstance().reportClose(currentChannel);
                    getAdActionListener().onClose("");
                }
            });
        }
    }

    /**
     * Host callbacks raised by this class: onRenderSuccess2 and onRenderFail2 carry render results
     * (sizes of -1 when none are passed on), onClose carries a dislike reason or an empty string,
     * and setAdInfoProvider receives the slot and price data built in adShow.
     */
    public interface AdActionListener {
        void onAdClick();
        void onDislikeShow();
        void onClose(String dislikeData);
        void onDialogDismiss();
        void onError(String msg);
        void onRenderSuccess2(View view, float w, float h);
        void onRenderFail2(String msg);
        void onRenderTimeout();
        void setAdInfoProvider(AdInfoContainer.AdEvent adEvent);
    }

    public final void bindJdNativeView(Activity activity, ViewGroup container, View closeView) {
        // Registers the whole container as clickable and the close view as the close target;
        // nothing happens without a JADNative.
        if (jadNative != null) {
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(container);

            List<View> closeViews = new ArrayList<>();
            closeViews.add(closeView);
            jadNative.registerNativeView(activity, container, clickableViews, closeViews, new JADNativeInteractionListener() {
                public void onClick(View view) {
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                // b() reports the exposure once through exposed, and a(View) reports a close and
                // gives the host an empty reason.
                public void b() {
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                public void a(View view) {
                    AdEventReporter.getInstance().reportClose(currentChannel);
                    getAdActionListener().onClose("");
                }
            });
        }
    }

    public final void bindTanxFeedView(Context context, ViewGroup container, View ctaView, View closeView) {
        // Template Tanx ads get their listener, and their SDK view is added to the host container.
        // Feed ads have the wrapped AdContainerView moved into a TanxAdView, as bindGdtSelfRender
        // does, before the SDK binds it.
        if (tanxExpressAd != null && context != null) {
            tanxExpressAd.setOnFeedAdListener(new ITanxFeedExpressAd.OnFeedAdListener() {
                public void d(String message) {
                    getAdActionListener().onError(message);
                }

                public void a(ITanxAd iTanxAd) {
                    AdEventReporter.getInstance().reportClose(currentChannel);
                    getAdActionListener().onClose("");
                }

                public void b(ITanxAd iTanxAd) {
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                }

                public void c(ITanxAd iTanxAd) {
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }
            });
            container.addView(tanxExpressAd.getAdView());
        } else if (tanxFeedAd != null && context != null) {
            if (container instanceof NativeSelfRenderAdContainer) {
                NativeSelfRenderAdContainer selfRenderContainer = (NativeSelfRenderAdContainer) container;
                View adContainerView = selfRenderContainer.getChildAt(0);
                if (!(adContainerView instanceof AdContainerView)) {
                    return;
                }
                AdContainerView tanxAdContainer = (AdContainerView) adContainerView;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainerView.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                }
                TanxAdView tanxContainer = new TanxAdView(context);
                selfRenderContainer.removeView(tanxAdContainer);
                tanxContainer.addView(tanxAdContainer, lp);
                tanxFeedAd.bindFeedAdView(tanxContainer, container, closeView, new ITanxFeedInteractionListener() {
                    // c and f only forward to b and a, so click and exposure handling each live in
                    // one method.
                    public void c(TanxAdView tanxAdView, ITanxAd iTanxAd) {
                        b(tanxAdView, (ITanxFeedAd) iTanxAd);
                    }

                    public void f(ITanxAd iTanxAd) {
                        a((ITanxFeedAd) iTanxAd);
                    }

                    public void a(ITanxFeedAd iTanxFeedAd) {
                        AdLog.error("iTanxFeedAd NativeSelfRender onAdShow");
                        if (!exposed) {
                            exposed = true;
                            AdEventReporter.getInstance().reportExpose(currentChannel);
                            adShow(currentChannel, getAdActionListener());
                        }
                    }

                    public void b(TanxAdView tanxAdView, ITanxFeedAd iTanxFeedAd) {
                        AdLog.error("iTanxFeedAd NativeSelfRender onADClicked");
                        AdEventReporter.getInstance().reportClick(currentChannel);
                        getAdActionListener().onAdClick();
                        if (splashAdListener != null  && splashAdListener.hasImage()) {
                            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                            splashAdListener.reportClick();
                        }
                    }

                    public void d() {
                        AdLog.error("iTanxFeedAd NativeSelfRender onAdDislike");
                        AdEventReporter.getInstance().reportClose(currentChannel);
                        getAdActionListener().onClose("");
                    }

                    public void e() {
                        AdLog.error("iTanxFeedAd NativeSelfRender onAdDislike");
                        AdEventReporter.getInstance().reportClose(currentChannel);
                        getAdActionListener().onClose("");
                    }
                });
                // The TanxAdView is added back to the host container only after bindFeedAdView has
                // run.
                selfRenderContainer.addView(tanxContainer);
            }
        }
    }

    public final void bindQmEvents(ViewGroup container) {
        // Template mode binds the QM ad into the container with bindView; other modes use
        // bindEvent with the container as the single click view. multiAdObject must be non-null.
        if (adMode == 0) {
            multiAdObject.bindView(container, new IMultiAdObject.ADEventListener() {
                public void c(String errMessage) { }

                public void b() {
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        splashAdListener.reportClick();
                    }
                }

                public void a() {
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                    if (multiAdObject != null) {
                        // After each exposure callback, a win notice is sent with the ad's eCPM
                        // minus 100: an eCPM of 800 sends 700.
                        multiAdObject.winNotice(multiAdObject.getECPM() - 100);
                    }
                }
            });
        } else {
            multiAdObject.bindEvent(container, Arrays.asList(new View[]{container}), new IMultiAdObject.ADEventListener() {
                public void c(String errMessage) { }

                public void b() {
                    AdEventReporter.getInstance().reportClick(currentChannel);
                    getAdActionListener().onAdClick();
                    if (splashAdListener != null  && splashAdListener.hasImage()) {
                        AdLog.debug("adx 补 SplashAd onAdClicked 点击");
                        splashAdListener.reportClick();
                    }
                }

                public void a() {
                    if (!exposed) {
                        exposed = true;
                        AdEventReporter.getInstance().reportExpose(currentChannel);
                        adShow(currentChannel, getAdActionListener());
                    }
                    if (multiAdObject != null) {
                        multiAdObject.winNotice(multiAdObject.getECPM() - 100);
                    }
                }
            });
        }
    }

    /**
     * 模板渲染广告事件上报监听
     *
     * @param container View
     */
    public void registerNativeClickableView(@NonNull ViewGroup container) {
        // Forwards with ctaView null, which also means no activity context and no close view.
        registerNativeClickableView(container, null);
    }
}
