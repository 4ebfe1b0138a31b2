package e.v.a.b.d.live;

import app.data.model.BannerInfo;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Home screen config: search lists, banners and one floating ad.
 */
public class LiveHomeConfig {

    @c_2(value = "searchTop")
    public List<Friend> searchTopList;
    @c_2(value = "search")
    public List<Friend> searchList;
    @c_2(value = "banner")
    public List<BannerInfo> bannerList;
    @c_2(value = "float_ad")
    public FloatAdInfo floatAd;
}
