/*
 * Turns profile-screen actions into repository requests and reports each outcome to a
 * GiftUserView, which the RxPresenter base holds as mView. Every method follows the same pattern:
 * it calls a repository, converts the result to a Flowable where needed and subscribes with a
 * SafeSubscriber. It registers that subscription through addSubscribe. The methods share no state
 * beyond mView, and none depends on another having run first.
 */
package app.presenter;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

import app.call.api.ApiRepository;
import app.call.api.GiftRepository;
import app.call.api.UserRepository2;
import app.data.model.GiftInfo;
import app.data.model.UserIdHolder;
import app.data.model.UserInfo2;
import e.v.a.b.d.gift.GiftWrapper;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.GiftUserView;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class BlacklistPresenter extends RxPresenter<GiftUserView> {

    public BlacklistPresenter(GiftUserView view) {
        super(view);
    }

    public void addToBlack(String id) {
        // On success only blockedSuccess is called, and the emitted AppSingleton goes to the
        // superclass handler without being inspected here. On failure the error text goes straight
        // to the view as a tip, without calling super.onError.
        addSubscribe(ApiRepository.fetchDetailById(id)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(AppSingleton appSingleton) {
                super.onNext(appSingleton);
                mView.blockedSuccess();
            }
        }));
    }

    public void followUser(String user_id) {

        // Success is reported through onGiftSent, but failures reach only super.onError, so the
        // view gets no callback when the request fails.
        addSubscribe(UserRepository2.addFollow(user_id)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton result) {
                super.onNext(result);
                mView.onGiftSent();
            }
        }));
    }

    public void loadTags() {
        addSubscribe(ApiRepository.fetchBalance()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<UserIdHolder>() {
            @Override
            public void onNext(UserIdHolder settings) {
                // A null balance result is dropped silently, so the view keeps what it showed
                // before.
                if (settings != null){
                    mView.showGiftBalance(settings);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }
        }));
    }

    public void loadFriends(String userId, boolean fresh) {
        // When fresh is true this calls UserRepository2.refreshUser, and otherwise getUserInfo.
        // Both feed the same chain, so a caller can force a reload without changing how results
        // arrive.
        addSubscribe((fresh ? UserRepository2.refreshUser(userId) : UserRepository2.getUserInfo(userId))
                .flatMap(new Function<UserInfo2, SingleSource<List<GiftInfo>>>() {
                    @Override
                    public SingleSource<List<GiftInfo>> apply(UserInfo2 userInfo2) throws Exception {
                        // The user info goes to the view inside flatMap, before the badge request
                        // starts, so the profile can show even if the gift request later fails. If
                        // the user request fails, no badge request is made, and onError below
                        // reaches only super.onError.
                        mView.getUserSuccess(userInfo2);
                        return GiftRepository.fetchGiftBadges(userId);
                    }
                })
                .toFlowable()
                .subscribeWith(new SafeSubscriber<List<GiftInfo>>() {
            @Override
            public void onNext(List<GiftInfo> gifts) {
                super.onNext(gifts);
                mView.showUserList(gifts);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }

    public void startReport(String pageOffset, int pageIndex) {
        // Both arguments are forwarded unchanged. Success shows a fixed tip string and failure
        // shows the error text, so both outcomes appear as tips.
        addSubscribe(ApiRepository.queryCachedTabPage(pageOffset, pageIndex)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(AppSingleton appSingleton) {
                super.onNext(appSingleton);
                mView.onTipMsg("举报成功");
            }
        }));
    }

    public void loadUserSettings(String userId) {
        addSubscribe(UserRepository2.getUserProfile(userId)
                .subscribeWith(new SafeSubscriber<GiftWrapper>() {
            @Override
            public void onNext(GiftWrapper wrapper) {
                super.onNext(wrapper);
                // A null wrapper is treated as a failure and reported with an empty error string.
                // onError here also goes only to the view, without calling super.onError.
                if (wrapper != null){
                    mView.showGift(wrapper.gift);
                } else {
                    mView.showGiftError("");
                }
            }

            @Override
            public void onError(String error) {
                mView.showGiftError(error);
            }
        }));
    }

    public void unfollowUser(String user_id) {
        // On success the view is told through onGiftListEmpty. On failure the error goes both to
        // super.onError and to the view as a tip.
        addSubscribe(UserRepository2.removeFollow(user_id)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(AppSingleton result) {
                super.onNext(result);
                mView.onGiftListEmpty();
            }
        }));
    }

    public void unBlocked(String msg) {
        // The msg argument is the request parameter. Success calls unBlockedSuccess, and errors
        // are shown as a tip without reaching super.onError.
        addSubscribe(ApiRepository.fetchLiveRoomInfo(msg)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(AppSingleton appSingleton) {
                super.onNext(appSingleton);
                mView.unBlockedSuccess();
            }
        }));
    }
}
