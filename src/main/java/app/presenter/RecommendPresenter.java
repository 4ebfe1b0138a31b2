/*
 * Loads the recommendation feed, friend pages and a single user profile through repository
 * Flowables and pushes the results into a GiftListView. loadRecommend uses combineLatest to join
 * three sources into one LiveHomeConfig: the records query, two banner slots merged by
 * loadBanners, and a rank list. It then flattens that config into MultiItem rows and can splice a
 * banner row into them. loadFriends and searchUser each run one request. Every subscription goes
 * to addSubscribe on the RxPresenter base, and every callback writes to the shared mView.
 */
package app.presenter;

import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.data.model.BannerInfo;
import app.data.model.Friend;
import app.data.model.SearchResult;
import app.data.model.UserInfo2;
import e.v.a.b.d.gift.GiftWrapper;
import e.v.a.b.d.live.LiveHomeConfig;
import e.v.a.b.d.multiitem.MultiItem;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.GiftListView;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter extends RxPresenter<GiftListView> {

    public RecommendPresenter(GiftListView mView) {
        super(mView);
    }

    /**
     * When the profile item is null, the view gets an error with an empty message.
     */
    public void searchUser(String uid) {
        SafeSubscriber<GiftWrapper> subscriber = UserRepository2.getUserProfile(uid).subscribeWith(new SafeSubscriber<GiftWrapper>() {

            @Override
            public void onNext(GiftWrapper t) {
                super.onNext(t);
                if (t != null) {
                    mView.showSelectedGift(t.gift);
                } else {
                    mView.showGiftSelectError("");
                }
            }

            @Override
            public void onError(String message) {
                mView.showGiftSelectError(message);
            }
        });
        addSubscribe(subscriber);
    }

    /**
     * profile is read both when the request is built and inside onNext, so it must be non-null.
     * position is the record index the banner row goes before, and showBanner chooses between that
     * inline row and the separate banners list.
     */
    public void loadRecommend(String targetId, boolean force, UserInfo2 profile,
                              int position, int type, boolean showBanner,
                              String lon, String lat, String pvtype, String ref) {
        // combineLatest waits until all three sources have emitted, then emits again whenever any
        // of them emits, so onNext can run more than once per call and rebuilds the rows each
        // time.
        SafeSubscriber<LiveHomeConfig> sub =
                Flowable.combineLatest(
                        ApiRepository.fetchCachedRecords("recommend", profile.realmGet$gender(), profile.realmGet$videoVerified(),
                                0, 0, 0, 0, 20, force, lon, lat, pvtype, ref),
                        loadBanners(force, type),
                        ApiRepository.fetchRankList(0, 5),
                        new Function3<SearchResult, List<BannerInfo>, List<Friend>, LiveHomeConfig>() {

                            @Override
                            public LiveHomeConfig apply(SearchResult result, List<BannerInfo> bannerList, List<Friend> searchTopList) throws Exception {
                                LiveHomeConfig cfg = new LiveHomeConfig();
                                // A null result leaves searchList and floatAd null, while banners
                                // and the rank list are copied regardless.
                                if (result != null) {
                                    cfg.searchList = result.realmGet$friendList();
                                    cfg.floatAd = result.realmGet$floatAd();
                                }
                                cfg.bannerList = bannerList;
                                cfg.searchTopList = searchTopList;
                                return cfg;
                            }

                        }).subscribeWith(new SafeSubscriber<LiveHomeConfig>() {

                    @Override
                    public void onNext(LiveHomeConfig config) {
                        super.onNext(config);
                        List<MultiItem> searchList = new ArrayList<>();
                        // A null config returns without calling the view, so the view keeps
                        // whatever it showed before.
                        if (config == null) {
                            return;
                        }

                        List<BannerInfo> banners = new ArrayList<>();
                        List<BannerInfo> bannerList = new ArrayList<>();

                        // Banners are sorted only when records exist; with no searchList the view
                        // still gets the rank list and floatAd, plus empty row and banner lists.
                        if (config.searchList != null) {

                            if (config.bannerList != null) {
                                for (int i = 0; i < config.bannerList.size(); i++) {
                                    BannerInfo bannerInfo = config.bannerList.get(i);
                                    // Image banners are kept only with a non-empty gallery,
                                    // webview banners go straight to the banners list, and any
                                    // other container is dropped.
                                    if ("image".equals(bannerInfo.realmGet$container())) {
                                        if (bannerInfo.realmGet$gallery() != null && !bannerInfo.realmGet$gallery().isEmpty()) {
                                            bannerList.add(bannerInfo);
                                        }
                                    } else if ("webview".equals(bannerInfo.realmGet$container())) {
                                        banners.add(bannerInfo);
                                    }
                                }
                            }

                            for (int i = 0; i < config.searchList.size(); i++) {

                                // The banner row goes before record number position. Example:
                                // position 2, showBanner true, five records and one valid image
                                // banner give the rows r0, r1, banner, r2, r3, r4. If position is
                                // out of range, no banner row is added.
                                if (i == position && showBanner) {
                                    if (!bannerList.isEmpty()) {
                                        MultiItem item = new MultiItem();
                                        item.itemType = 0;
                                        item.children = bannerList;
                                        searchList.add(item);
                                    }
                                }

                                MultiItem item = new MultiItem();
                                // Each record row takes its item type from profile's gender value,
                                // not from the record, while the banner row above uses 0.
                                item.itemType = profile.realmGet$gender();
                                item.content = config.searchList.get(i);
                                searchList.add(item);
                            }

                            // With showBanner false, the image banners join the webview ones in
                            // the banners list. With showBanner true they appear only through the
                            // inline row, so they are lost when position is out of range.
                            if (!bannerList.isEmpty()) {
                                if (!showBanner) {
                                    banners.addAll(bannerList);
                                }
                            }
                        }
                        mView.showGiftPanel(searchList, banners, config.searchTopList, config.floatAd);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // The true flag separates this failure from the one in loadFriends, which
                        // passes false.
                        mView.onGiftSelectDone(message, true);
                    }
                });
        addSubscribe(sub);
    }

    /**
     * Requests two banner slots with keys 10*type and type (type 3 asks for 30 and 3) and merges
     * their latest values into a list of zero to two entries, first slot first.
     */
    private Flowable<List<BannerInfo>> loadBanners(boolean force, int type) {
        // onErrorResumeNext turns a failed slot into the INVALID_BANNER_INFO sentinel, so one
        // banner failure neither errors the joined stream nor stops combineLatest from emitting.
        Flowable<BannerInfo> flow1 = UserRepository2.loadCachedThenRemote(10 * type, force).onErrorResumeNext(Flowable.just(BannerInfo.INVALID_BANNER_INFO));
        Flowable<BannerInfo> flow2 = UserRepository2.loadCachedThenRemote(type, force).onErrorResumeNext(Flowable.just(BannerInfo.INVALID_BANNER_INFO));
        return Flowable.combineLatest(flow1, flow2, new BiFunction<BannerInfo, BannerInfo, List<BannerInfo>>() {

            @Override
            public List<BannerInfo> apply(BannerInfo info1, BannerInfo info2) throws Exception {
                List<BannerInfo> bannerInfo = new ArrayList<>();
                // This compares references, so only the sentinel instance itself is filtered out.
                if (info1 != BannerInfo.INVALID_BANNER_INFO) {
                    bannerInfo.add(info1);
                }

                if (info2 != BannerInfo.INVALID_BANNER_INFO) {
                    bannerInfo.add(info2);
                }
                return bannerInfo;
            }
        });
    }

    /**
     * Runs the same records query as loadRecommend, but with page in the third zero slot, force
     * fixed to false and the filter and region values in the last four arguments; position is
     * never read.
     */
    public void loadFriends(String keyword, int page, UserInfo2 profile, int position, String filterKind, String regionCode, String country, String city) {
        SafeSubscriber<SearchResult> subscriber = ApiRepository.fetchCachedRecords("recommend", profile.realmGet$gender(),
                profile.realmGet$videoVerified(), 0, 0, page, 0, 20, false, filterKind, regionCode, country, city).subscribeWith(new SafeSubscriber<SearchResult>() {

            @Override
            public void onNext(SearchResult t) {
                super.onNext(t);
                List<MultiItem> searchList = new ArrayList<>();
                if (t != null) {
                    if (t.realmGet$friendList() != null) {
                        for (int i = 0; i < t.realmGet$friendList().size(); i++) {
                            MultiItem item = new MultiItem();
                            item.itemType = profile.realmGet$gender();
                            item.content = t.realmGet$friendList().get(i);
                            searchList.add(item);
                        }
                    }
                }
                // The view is always called, with an empty list when the result or its friend list
                // is null.
                mView.showGiftList(searchList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onGiftSelectDone(message, false);
            }
        });
        addSubscribe(subscriber);
    }

}
