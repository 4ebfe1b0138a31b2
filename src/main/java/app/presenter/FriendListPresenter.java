/*
 * Assembles the home list in three steps. It combines search results, banners and a rank list into
 * a LiveHomeConfig, then flattens that into MultiItem rows, with banner cards placed at a chosen
 * position. It also loads a single user card and extra pages of friends. Results and failures go
 * to a GiftListView.
 */
package app.presenter;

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
import api.rx.SafeSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends RxPresenter<GiftListView> {

    public FriendListPresenter(GiftListView mView) {
        super(mView);
    }

    public void loadHomeContent(String term, final boolean isAnchor, final UserInfo2 userInfo2, final int startIndex, final int rankIndex, final boolean shouldShowRankList, String location, String ads, String screenSize, String extra) {
        // combineLatest waits until all three sources have emitted once, and re-runs the combiner
        // whenever any of them emits again.
        addSubscribe(Flowable.combineLatest(ApiRepository.fetchCachedRecords(term, userInfo2.realmGet$gender(), userInfo2.realmGet$videoVerified(), 0.0f, 0.0f, 0, 0, 20, isAnchor, location, ads, screenSize, extra), loadBanners(isAnchor, rankIndex), ApiRepository.fetchRankList(0, 5), new Function3<SearchResult, List<BannerInfo>, List<Friend>, LiveHomeConfig>() {
            @Override
            public LiveHomeConfig apply(SearchResult searchResult, List<BannerInfo> list, List<Friend> list2) throws Exception {
                LiveHomeConfig danmuListResult = new LiveHomeConfig();
                // A null searchResult leaves searchList and floatAd unset. onNext then builds no
                // rows but still calls the view.
                if (searchResult != null) {
                    danmuListResult.searchList = searchResult.realmGet$friendList();
                    danmuListResult.floatAd = searchResult.realmGet$floatAd();
                }
                danmuListResult.bannerList = list;
                danmuListResult.searchTopList = list2;
                return danmuListResult;
            }
        }).subscribeWith(new SafeSubscriber<LiveHomeConfig>() {
            @Override
            public void onNext(LiveHomeConfig config) {
                super.onNext(config);
                List<MultiItem> data = new ArrayList<>();
                // A null config stops here, before any view callback.
                if (config == null) return;

                List<BannerInfo> cardBanners = new ArrayList<>();
                List<BannerInfo> drawerBanners = new ArrayList<>();
                // If searchList is null, showGiftPanel gets an empty row list and no drawer
                // banners, but still gets searchTopList and floatAd.
                if (config.searchList != null) {
                    if (config.bannerList != null) {
                        for (int i = 0; i < config.bannerList.size(); i++) {
                            BannerInfo config2 = config.bannerList.get(i);
                            // The banners are sorted into groups. An "image" banner with a
                            // non-empty gallery becomes a card, and a "webview" banner goes to the
                            // drawer. Any other banner, including one with a null container, is
                            // dropped.
                            if ("image".equals(config2.realmGet$container()) && config2.realmGet$gallery() != null && !config2.realmGet$gallery().isEmpty()) {
                                cardBanners.add(config2);
                            } else if ("webview".equals(config2.realmGet$container())) {
                                drawerBanners.add(config2);
                            }
                        }
                    }

                    for (int i2 = 0; i2 < config.searchList.size(); i2++) {
                        // The card row goes in once, just before the search item at startIndex.
                        // With 10 results and startIndex 3, the card is at position 3 and there
                        // are 11 rows. If startIndex is outside 0..size-1, no card row is added.
                        if (i2 == startIndex && shouldShowRankList && !cardBanners.isEmpty()) {
                            MultiItem item = new MultiItem();
                            item.itemType = 0;
                            item.children = cardBanners;
                            data.add(item);
                        }
                        MultiItem multiItem = new MultiItem();
                        // Every friend row takes the user's gender as its type, while the card row
                        // uses 0.
                        multiItem.itemType = userInfo2.realmGet$gender();
                        multiItem.content = config.searchList.get(i2);
                        data.add(multiItem);
                    }

                    // When the rank list is hidden, the cards are added to the drawer after the
                    // webview banners, so they are not lost.
                    if (!cardBanners.isEmpty() && !shouldShowRankList) {
                        drawerBanners.addAll(cardBanners);
                    }
                }
                mView.showGiftPanel(data, drawerBanners, config.searchTopList, config.floatAd);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // true tells the view that the home load failed; loadFriends passes false.
                mView.onGiftSelectDone(message, true);
            }
        }));
    }

    private Flowable<List<BannerInfo>> loadBanners(boolean isAnchor, int rankIndex) {
        // Failures map to INVALID_BANNER_INFO so the combined stream still emits
        return Flowable.combineLatest(UserRepository2.loadCachedThenRemote(rankIndex * 10, isAnchor).onErrorResumeNext(Flowable.<BannerInfo>just(BannerInfo.INVALID_BANNER_INFO)), UserRepository2.loadCachedThenRemote(rankIndex, isAnchor).onErrorResumeNext(Flowable.<BannerInfo>just(BannerInfo.INVALID_BANNER_INFO)), new BiFunction<BannerInfo, BannerInfo, List<BannerInfo>>() {
            @Override
            public List<BannerInfo> apply(BannerInfo bannerInfo, BannerInfo bannerInfo2) throws Exception {
                List<BannerInfo> cFG = new ArrayList<>();
                // This keeps the opposite order from BannerPresenter: the rankIndex * 10 banner
                // first, then the rankIndex banner.
                if (bannerInfo != BannerInfo.INVALID_BANNER_INFO) {
                    cFG.add(bannerInfo);
                }
                if (bannerInfo2 != BannerInfo.INVALID_BANNER_INFO) {
                    cFG.add(bannerInfo2);
                }
                return cFG;
            }
        });
    }

    public void loadUserCard(String roomId) {
        addSubscribe(UserRepository2.getUserProfile(roomId).subscribeWith(new SafeSubscriber<GiftWrapper>() {
            @Override
            public void onNext(GiftWrapper danmuWrapper) {
                super.onNext(danmuWrapper);
                // A null wrapper is reported as an error with an empty message.
                if (danmuWrapper != null) {
                    mView.showSelectedGift(danmuWrapper.gift);
                } else {
                    mView.showGiftSelectError("");
                }
            }

            @Override
            public void onError(String message) {
                mView.showGiftSelectError(message);
            }
        }));
    }

    public void loadFriends(String roomId, int start, UserInfo2 userInfo2, int gender, String videoVerified, String ageT, String emotionalState, String ads) {
        // The call matches loadHomeContent's search request, except that start replaces the fixed
        // 0 and the anchor argument is false.
        addSubscribe(ApiRepository.fetchCachedRecords(roomId, userInfo2.realmGet$gender(), userInfo2.realmGet$videoVerified(), 0.0f, 0.0f, start, 0, 20, false, videoVerified, ageT, emotionalState, ads).subscribeWith(new SafeSubscriber<SearchResult>() {
            @Override
            public void onNext(SearchResult searchListResult) {
                super.onNext(searchListResult);
                List<MultiItem> list = new ArrayList<>();
                // A null result or friend list still sends an empty list to showGiftList.
                if (searchListResult != null && searchListResult.realmGet$friendList() != null) {
                    for (int i = 0; i < searchListResult.realmGet$friendList().size(); i++) {
                        MultiItem multiItem = new MultiItem();
                        multiItem.itemType = userInfo2.realmGet$gender();
                        multiItem.content = searchListResult.realmGet$friendList().get(i);
                        list.add(multiItem);
                    }
                }
                mView.showGiftList(list);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // false marks this as a page-load failure, as opposed to the home-load failure in
                // loadHomeContent.
                mView.onGiftSelectDone(message, false);
            }
        }));
    }
}
