/*
 * Home screen setup from one JSON object: two Friend lists for search, a banner list and a
 * floating ad, each null when its key is missing.
 */
package e.v.a.b.d.live;

import app.data.model.BannerInfo;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveHomeConfig {

    @SerializedName(value = "searchTop")
    public List<Friend> searchTopList;
    @SerializedName(value = "search")
    public List<Friend> searchList;
    @SerializedName(value = "banner")
    public List<BannerInfo> bannerList;
    @SerializedName(value = "float_ad")
    public FloatAdInfo floatAd;
}
