/*
 * Builds a banner list from two banner lookups and separately fetches app configuration, pushing
 * each result to a ListDataView. Every stream is registered through addSubscribe, so the
 * RxPresenter base holds the subscriptions these calls create.
 */
package app.presenter;

import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.data.model.BannerInfo;
import app.data.model.HomeTopData;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ListDataView;
import api.rx.SafeSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenter extends RxPresenter<ListDataView> {

    public BannerPresenter(ListDataView mView) {
        super(mView);
    }

    /**
     * Subscribes to buildBannerFlow and hands every emitted list to showListData before the base
     * handler runs. Errors go only to the base handler, so the view gets no failure callback.
     */
    public void loadBannerList(boolean isAnchor, int startIndex) {
        addSubscribe(buildBannerFlow(isAnchor, startIndex)
                .subscribeWith(new SafeSubscriber<List<BannerInfo>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(List<BannerInfo> list) {
                        mView.showListData(list);
                        super.onNext(list);
                    }
                }));
    }

    public Flowable<List<BannerInfo>> buildBannerFlow(boolean isAnchor, int startIndex) {
        // combineLatest emits only after both sources have emitted at least once. Each source
        // therefore swaps an error for the INVALID_BANNER_INFO sentinel, so one failing lookup
        // cannot hold back the other. For example, startIndex 2 queries keys 20 and 2.
        return Flowable.combineLatest(UserRepository2.loadCachedThenRemote(startIndex * 10, isAnchor).onErrorResumeNext(Flowable.<BannerInfo>just(BannerInfo.INVALID_BANNER_INFO)), UserRepository2.loadCachedThenRemote(startIndex, isAnchor).onErrorResumeNext(Flowable.just(BannerInfo.INVALID_BANNER_INFO)), new BiFunction<BannerInfo, BannerInfo, List<BannerInfo>>() {
            @Override
            public List<BannerInfo> apply(BannerInfo bannerInfo, BannerInfo bannerInfo2) throws Exception {
                List<BannerInfo> list = new ArrayList<>();
                // The sentinel is matched by identity. The startIndex banner goes first and the
                // startIndex * 10 banner second. If both lookups failed, an empty list is emitted.
                if (bannerInfo2 != BannerInfo.INVALID_BANNER_INFO) {
                    list.add(bannerInfo2);
                }
                if (bannerInfo != BannerInfo.INVALID_BANNER_INFO) {
                    list.add(bannerInfo);
                }
                return list;
            }
        });
    }

    public void loadCategories() {
        addSubscribe(ApiRepository.fetchAppConfig().toFlowable().subscribeWith(new SafeSubscriber<HomeTopData>() {

            @Override
            public void onSafeNext(HomeTopData homeTopData) {
                super.onSafeNext(homeTopData);
                // A null config is dropped and the view is not called.
                if (homeTopData != null) {
                    mView.showListItems(homeTopData.homeTop);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        }));
    }
}
