/*
 * Turns one ad placement's server config into AdItem objects: a route list from adsJsonArray with
 * duplicate slot ids removed, and nested groups from groups. Every item is built through
 * createItem, which drops entries with an unknown channel or a blank appId or slotId. Each AdItem
 * keeps this AdConfig as its parent and shares its dspIds list. Route items get level 2 and
 * sourceKind 1, and group items get level 1 and sourceKind 2. The event reporter reads the level
 * back through getReqType. The remaining mutable state (weight, bid floor, current index, limited,
 * priority) changes only through plain setters.
 */
package ad.banner;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdRequestConfig;

import ad.report.util.AdLog;
import ad.report.util.AdUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置类
 */
public class AdConfig {
    public String appId;
    public String slotId;
    /**
     * Written by createItem each time it builds an item on the CLOOOUD source; when several such
     * items exist, the slotId of the last one built wins.
     */
    public String cloudSlotId = ""; //云广告商 id
    public String placement;
    public String slotType = "";
    public String extraInfo;
    public String sessionId;
    public double bidFloor = 2.0;//默认底价
    public int maxCount = 10; //最大广告请求数量，默认为 10
    public double weight = 2.0;   //默认权重
    public int position;
    public int currentIndex = 0; //初始索引
    public int sceneId;
    public int sortIndex;
    public int priority;
    public int sourceType = 1;
    /**
     * Stays null unless adsJsonArray has at least one entry; an array whose entries all fail
     * createItem leaves an empty list rather than null.
     */
    public List<AdItem> adItems;                       //广告列表 1
    /**
     * Always non-null after construction; the outer list holds either nothing or exactly one
     * element, the list of non-empty groups, so items sit at [0][group][item].
     */
    public List<List<List<AdItem>>> groupedItems;      //聚合广告
    public boolean enabled;
    /**
     * The constructor replaces this with a one-element list holding dspId, and that same list
     * object becomes every created item's trackingIds.
     */
    public List<String> dspIds = new ArrayList<>();    //dsp 平台
    /**
     * Set only through setLimited and read through isLimited; false until set.
     */
    public boolean limited;
    public int loadCount = 0;


    /**
     * Builds the route list first and the groups second. Both use the same width, height, expose
     * and sortWeight. Price mode comes from priceMethod for route items but from each entry's own
     * isWithPrice for group items.
     */
    public AdConfig(
            AdRequestConfig adRequestConfig,    //广告业务请求配置类
            String placement,                   //标识
            String appId,                       //应用 id
            String slotId,                      //广告位id
            String slotType,                    //广告类型
            int sceneId,                        //场景
            JSONArray adsJsonArray,             //广告列表 json 数组：1
            JSONArray groups,                   //聚合广告 json 数组：2
            int width,                          //广告宽
            int position,                       //广告位置
            int sourceType,                     //广告源类型
            int priceMethod,                    //调用方式
            String dspId,                       //dsp 平台 id
            int height,                         //广告高
            boolean expose,                     //是否自曝广告
            int sortWeight                      //排序
    ) {
        this.appId = appId;
        this.slotId = slotId;
        this.placement = placement;
        this.sourceType = sourceType;
        this.slotType = slotType;

        this.position = position;
        this.sceneId = sceneId;
        this.extraInfo = "";
        this.sessionId = AdUtil.getSdkVersion();

        // A fresh list replaces the field's initial empty list; a null dspId still yields a
        // one-element list holding null.
        ArrayList<String> dspIds = new ArrayList<>();
        dspIds.add(dspId);
        this.dspIds = dspIds;
        //广告列表
        if (adsJsonArray != null && adsJsonArray.length() > 0) {
            List<AdItem> adList = new ArrayList<>();
            // Slot ids already turned into items, so the first entry for a slot id wins; for
            // example, slotIds A, A, B produce items A and B.
            List<String> tmpCache = new ArrayList<>();
            for (int i = 0; i < adsJsonArray.length(); i++) {
                JSONObject adJson = adsJsonArray.optJSONObject(i);
                String slotId_ = adJson.optString("slotId");
                if (tmpCache.contains(slotId_)) {
                    continue;
                }
                // renderType is read twice: a missing renderType gives adType 0 here but
                // renderStyle 1 below. The price passed is raw, and AdItem divides it by 100, so
                // 250 becomes 2.5.
                AdItem adItem = createItem(//创建广告实例
                        this,//当前广告配置对象
                        adJson.optString("appId"),//广告appId
                        adJson.optString("slotId"),//广告位id
                        adJson.optInt("channel"),//广告渠道
                        adJson.optInt("renderType", 0),//广告渲染类型
                        false,
                        adJson.optDouble("price", 0), //广告价格
                        1800,//有效期
                        "",//视频链接
                        0,//权重
                        dspIds,
                        width,
                        height
                );
                if (adItem != null) {
                    adItem.setConfigId(adRequestConfig.getPlacementCode());
                    adItem.setSubType(adJson.optInt("subType", 0));
                    adItem.setSourceKind(1);
                    adItem.setPlacement(placement);
                    adItem.setHost(adJson.optString("host"));
                    adItem.setAppKey(adJson.optString("appKey"));
                    adItem.setRenderStyle(adJson.optInt("renderType", 1));
                    adItem.setPriceMode(priceMethod);
                    adItem.setPosition(position);
                    adItem.setSortOrder(sortWeight);
                    adItem.setExpose(expose);
                    adItem.setLevel(2);//设置 level = 2 单个广告配置，其他广告 level 都是 1
                    adList.add(adItem);
                    // Recorded only after a successful create, so a later entry with the same slot
                    // id as a rejected one is still tried.
                    tmpCache.add(slotId_);
                }
            }
            adItems = adList;
        }

        //聚合广告
        //---------------------------------------------
        groupedItems = new ArrayList<>();
        if (groups != null && groups.length() > 0) {
            List<List<AdItem>> adGroupsList = new ArrayList<>();
            for (int j = 0; j < groups.length(); j++) {
                JSONArray adGroupItemsJson = groups.optJSONArray(j);
                List<AdItem> adGroup = new ArrayList<>();
                for (int k = 0; k < adGroupItemsJson.length(); k++) {
                    JSONObject adJson = adGroupItemsJson.optJSONObject(k);
                    // Defaults to the entry's index within its group; for example, the third entry
                    // without strategySort gets 2.
                    int index = adJson.optInt("strategySort", k);
                    int subType = adJson.optInt("groupType");
                    AdItem adItem = createItem(
                            this,
                            adJson.optString("appId"),//appId
                            adJson.optString("slotId"),//slotId
                            adJson.optInt("channel"),//渠道
                            adJson.optInt("renderType", 0),//渲染方式
                            false,
                            adJson.optDouble("price", 0), //广告价格
                            1800,
                            "",
                            0,
                            dspIds,
                            width,
                            height
                    );
                    // createItem has already logged the reason; the entry is dropped and the loop
                    // moves on to the next one in the group.
                    if (adItem == null) {
                        continue;
                    }
                    adItem.setPlacement(placement);
                    adItem.setConfigId(adRequestConfig.getPlacementCode());
                    adItem.setGroupId(adJson.optInt("groupId", 0));
                    adItem.setSubType(adJson.optInt("subType", 0));
                    adItem.setSourceKind(2);
                    adItem.setRenderStyle(adJson.optInt("renderType", 1));
                    adItem.setAppKey(adJson.optString("appKey"));
                    adItem.setStrategySort(index);
                    adItem.setPosition(this.position);
                    adItem.setGroupType(subType);
                    // Group items ignore the priceMethod parameter and use their own isWithPrice,
                    // which defaults to 0.
                    adItem.setPriceMode(adJson.optInt("isWithPrice", 0));
                    adItem.setLevel(1);//聚合广告 level=1
                    adItem.setExpose(expose);
                    adItem.setSortOrder(sortWeight);
                    adGroup.add(adItem);
                }

                // Groups whose entries all failed are skipped, so indexes here need not match the
                // JSON: with groups [[bad],[good]], the good group ends up at index 0.
                if (adGroup.size() == 0) {
                    continue;
                }
                adGroupsList.add(adGroup);
            }

            // Appends the group list only when non-empty, which keeps the outer list at zero or
            // one element.
            if (adGroupsList.size() > 0) {
                groupedItems.add(adGroupsList);
            }
        }
    }

    /**
     * Static helper that AdItem.getParentAppId calls with its parent.
     */
    public static String getAppIdOf(AdConfig parent) {
        return parent.appId;
    }

    public static String getSlotIdOf(AdConfig parent) {
        return parent.slotId;
    }

    public boolean isLimited() {
        return limited;
    }

    //在这里创建 item，广告实例
    public final AdItem createItem(
            AdConfig adConfig,
            String appId,//广告appId
            String slotId,//广告位id
            int sourceCode,//广告渠道
            int renderStyle,//广告渲染方式
            boolean isExpose,
            double adPrice, //广告价格，AdItem 中除以 100
            long expireDuration,
            String videoPath,
            int sortOrder,
            ArrayList<String> adExtraDataList,
            int width,
            int height
    ) {

        // Checks in order: channel code, then appId, then slotId. The first failure logs and
        // returns null, and both constructor loops treat null as skip.
        AdSource adSource = AdSource.getAdSourceByCode(sourceCode);

        if (adSource == null) {
            AdLog.e("Unsupported ad source: " + sourceCode);
            return null;
        }
        if (!AdUtil.isNotBlank(appId)) {
            AdLog.e("Invalid dsp appId: " + appId);
            return null;
        }
        if (!AdUtil.isNotBlank(slotId)) {
            AdLog.e("Invalid dsp slotId: " + slotId);
            return null;
        }
        // Writes cloudSlotId on the config createItem is called on, not on the adConfig argument;
        // the constructor passes this, so both are the same object.
        if (adSource.getCode() == AdSource.CLOOOUD.getCode()) {//云广告渠道
            cloudSlotId = slotId;
        }
        // AdItem is an inner class, so this AdConfig also becomes its enclosing instance, separate
        // from the parent passed as adConfig.
        return new AdItem(adConfig, appId, slotId, sourceCode, adSource, renderStyle, isExpose, adPrice, expireDuration, videoPath, sortOrder,
                adExtraDataList, width, height);
    }

    public List<List<List<AdItem>>> getGroupedItems() {
        return groupedItems;
    }

    /**
     * The value passed in as endPrice becomes the config's weight, replacing the default of 2.0.
     */
    public void setWeight(double endPrice) {
        this.weight = endPrice;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setBidFloor(double bidPriceFloor) {
        this.bidFloor = bidPriceFloor;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public double getWeight() {
        return weight;
    }

    public void setSortIndex(int index) {
        this.sortIndex = index;
    }

    public int getPosition() {
        return position;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getPriority() {
        return priority;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getPlacement() {
        return placement;
    }

    public List<String> getDspIds() {
        return dspIds;
    }

    public String getSlotType() {
        return slotType;
    }

    public double getBidFloor() {
        return bidFloor;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<AdItem> getAdItems() {
        return adItems;
    }

    /**
     * 单个广告项
     */
    public class AdItem {

        public int sourceKind; // 1. 服务端路由广告    2. 聚合广告
        public AdSource adSource;
        /**
         * False until setLoaded(true); isLoaded reports it.
         */
        public boolean loaded = false;
        public long expireMillis; //广告有效期
        public AdConfig parent; //单个广告配置类
        public String appId; //广告 appId
        public String placement; //标识
        public String requestId = ""; //请求ID
        public String slotId; //广告位的ID
        public String creative;
        /**
         * Holds the constructor price already divided by 100; setPrice stores its argument without
         * that scaling.
         */
        public float price;
        public String title;
        public String iconUrl;
        public String imageUrl;
        public String summary;
        public String landingUrl;
        public String extraData;
        public int sourceCode; // 广告源渠道
        public int adType; //服务端下发过来的 renderType，表明将以何种显示方式呈现广告
        /**
         * Filled from the constructor's isExpose argument, which both constructor loops pass as
         * false; the separate expose field is set through setExpose.
         */
        public boolean preload;
        /**
         * The same list object as the parent config's dspIds, since the constructor assigns it
         * without copying.
         */
        public ArrayList<String> trackingIds;
        public float ratio;
        /**
         * Taken from the constructor's sortOrder argument, which createItem's callers pass as 0;
         * the sortOrder field is set separately through setSortOrder.
         */
        public int priorityValue;      //优先级
        public int level = 0; // 广告等级归类：2 单个广告配置    1 聚合广告
        public int strategySort = 0; //策略排序
        public int position; //广告位置
        public int priceMode;  //调用方式
        public int status = 1;
        public int exposureCount = 0;
        public boolean visible;
        public int renderStyle; //渲染方式
        public int sortOrder; //排序
        public boolean expose;
        public int groupId; //聚合广告中，组id
        public String host;    //服务端地址
        public String appKey;
        public int width;
        public int height;
        /**
         * Zero until markStartTime stores the current wall-clock millis.
         */
        public long startTime = 0; //时间戳
        public int groupType = 0; //聚合组类型
        public String appName; //应用名
        public String adId; //广告的 id
        public String category;
        public int subType;
        public String configId;

        //AdItem 构造方法
        public AdItem(
                AdConfig adConfig,
                String appId,//广告appId
                String slotId,//广告位id
                int sourceCode,//广告渠道
                AdSource adSource,
                int adType,
                boolean isExpose,
                double price, //原始价格，除以 100 后保存
                long expireMillis,
                String videoPath,
                int sortOrder,
                ArrayList<String> adExtraDataList,
                int width,
                int height
        ) {
            this.parent = adConfig;
            this.appId = appId;
            this.slotId = slotId;
            this.sourceCode = sourceCode;
            this.adSource = adSource;
            this.adType = adType;
            this.preload = isExpose;
            this.creative = videoPath;
            // The cast applies to price before the division, so the division is in float: 150.0
            // becomes 1.5f.
            this.price = (float) price / 100;
            this.expireMillis = expireMillis;
            this.trackingIds = adExtraDataList;
            this.priorityValue = sortOrder;
            this.width = width;
            this.height = height;

        }

        public int getStatus() {
            return status;
        }

        public void setSourceKind(int sourceKind) {
            this.sourceKind = sourceKind;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setExpose(boolean expose) {
            this.expose = expose;
        }

        public int getHeight() {
            return height;
        }

        public void setPriceMode(int priceMode) {
            this.priceMode = priceMode;
        }

        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public AdSource getAdSource() {
            return adSource;
        }

        public void setStrategySort(int strategySort) {
            this.strategySort = strategySort;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getAppId() {
            return appId;
        }

        public void setRenderStyle(int renderStyle) {
            this.renderStyle = renderStyle;
        }

        public void setDesc(String desc) {
            this.summary = desc;
        }

        public void setVideoUrl(String videoUrl) {
            this.creative = videoUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAppKey() {
            return this.appKey;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdId() {
            return adId;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public int getSourceCode() {
            return this.sourceCode;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPlacement(String placement) {
            this.placement = placement;
        }

        public String getParentAppId() {
            return getAppIdOf(parent);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getSummary() {
            return summary;
        }

        public int getWidth() {
            return width;
        }

        public void setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
        }

        public String getPlacement() {
            return this.placement;
        }

        public String getParentSlotId() {
            return AdConfig.getSlotIdOf(parent);
        }

        public String getConfigId() {
            return configId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        /**
         * Returns the stored price, already scaled at construction or set as-is by setPrice.
         */
        public float getPrice() {
            return (float) price;
        }

        public String getSlotId() {
            return slotId;
        }

        public String getExtraData() {
            return this.extraData;
        }

        public int getAdType() {
            return adType;
        }

        public long getExpireMillis() {
            return expireMillis;
        }

        public int getSubType() {
            return this.subType;
        }

        public ArrayList<String> getTrackingIds() {
            return this.trackingIds;
        }

        public String getLandingUrl() {
            return landingUrl;
        }

        public String getCategory() {
            return this.category;
        }

        public String getCreative() {
            return creative;
        }

        public String getHost() {
            return this.host;
        }

        public int getLevel() {
            return this.level;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getSourceKind() {
            return this.sourceKind;
        }

        public int getPosition() {
            return this.position;
        }

        public String getTitle() {
            return title;
        }

        public long getStartTime() {
            return startTime;
        }

        public float getRatio() {
            return ratio;
        }

        public boolean isLoaded() {
            return this.loaded;
        }

        public String getAppName() {
            return appName;
        }

        public boolean isExpose() {
            return expose;
        }

        public int getPriceMode() {
            return this.priceMode;
        }

        public void markStartTime() {
            startTime = System.currentTimeMillis(); //时间戳
        }

        public int getStrategySort() {
            return strategySort;
        }

        public String getRequestId() {
            return requestId;
        }

        // The event reporter's names for the fields above.
        public String getReqId() { return requestId; }
        public String getSourceSlotId() { return slotId; }
        public String getAdSlotScene() { return configId; }
        /**
         * Returns level: 2 for route-list items, 1 for group items, and 0 if setLevel was never
         * called.
         */
        public int getReqType() { return level; }
        public int getChannel() { return sourceCode; }
        /**
         * Reports renderStyle, the value set after construction with default 1, not adType from
         * createItem, whose default is 0.
         */
        public int getCodeType() { return renderStyle; }
        public int getAdSlotType() { return subType; }
        public String getPicture() { return imageUrl; }
        public String getVideo() { return creative; }
        public String getDescribe() { return summary; }

        public int getRenderStyle() {
            return this.renderStyle;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setVisible(boolean b) {
            this.visible = b;
        }

        public AdConfig getParent() {
            return parent;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

    }
}
