/*
 * Lists the ad providers. Each has a numeric code, a name, and the name of a class whose presence
 * on the classpath shows that provider's library is bundled. The first check loads that class by
 * reflection and caches the answer in a mutable field, and lookup by code only returns providers
 * that pass this check. Enum constants are singletons, so installed, initialized and price are
 * state shared by the whole process.
 */
package com.open.ad.polyunion.bean;

/**
 * 广告源枚举
 */
public enum AdSource {
    CLOOOUD(3, "cloooud", "com.open.ad.cloooud.api.CAdView"),
    BAIDU(6, "baidu", "com.baidu.mobads.sdk.api.FullScreenVideoAd"),
    GDT(2, "gdt", "com.qq.e.comm.managers.GDTAdSdk"),
    TOUTIAO(1, "toutiao", "com.bytedance.sdk.openadsdk.TTAdSdk"),
    KUAISHOU(4, "kuaishou", "com.kwad.sdk.api.KsAdSDK"),
    TANX(5, "tanx", "com.alimm.tanx.core.ad.listener.ITanxAdLoader"),
    JD(7, "JD", "com.jd.ad.sdk.dl.model.JADSlot"),
    IFLY(9, "IFLY", "com.shu.priory.IFLYAdSDK"),
    QM(10, "QM", "com.qumeng.advlib.api.AiClkAdManager");

    public final int code;
    public final String sdkName;
    public final String className;
    /**
     * null means not yet probed; the first isAdSourceInstalled call replaces it with the probe
     * result, and later calls reuse it.
     */
    public Boolean installed = null;
    public boolean initialized = false;
    public float price;

    AdSource(int code, String sdkName, String className) {
        this.code = code;
        this.sdkName = sdkName;
        this.className = className;
    }

    public static AdSource[] getAllSources() {
        return new AdSource[]{CLOOOUD, BAIDU, GDT, TOUTIAO, KUAISHOU, TANX, JD, IFLY, QM};
    }

    /**
     * Scans values() in declaration order and returns null both for an unknown code and for a
     * known code whose library is absent. For example, code 6 without the Baidu class on the
     * classpath yields null.
     */
    public static AdSource getAdSourceByCode(int code) {
        for (AdSource source : AdSource.values()) {
            if (code == source.code && source.isAdSourceInstalled()) {
                return source;
            }
        }
        return null;
    }

    public static boolean isAdSource(int code, AdSource source) {
        return code == source.code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return sdkName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isAdSourceInstalled() {
        if (installed == null) {
            installed = isClassPresent(className);
        }
        return installed;
    }


    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
