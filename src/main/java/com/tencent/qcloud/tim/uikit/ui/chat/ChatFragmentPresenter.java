/*
 * Runs the chat screen's network actions for block, unblock, friend setting and report. Each
 * method converts an ApiRepository call to a Flowable, subscribes a SafeSubscriber and registers
 * it with addSubscribe. Outcomes go back only through the ChatFragmentMvpView held in mView.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import app.ui.lifecycle.mvp.RxPresenter;
import app.call.api.ApiRepository;
import app.data.model.ResultStatus;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

public class ChatFragmentPresenter extends RxPresenter<ChatFragmentMvpView> {

    public ChatFragmentPresenter(ChatFragmentMvpView view) {
        super(view);
    }

    /**
     * Calls fetchDetailById with the user id; a value leads to blockedSuccess, and an error
     * message goes to onTipMsg without calling the base onError.
     */
    public void addToBlack(String userId) {
        addSubscribe(ApiRepository.fetchDetailById(userId)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                    @Override
                    public void onNext(AppSingleton appSingleton) {
                        super.onNext(appSingleton);
                        mView.blockedSuccess();
                    }
                }));
    }

    /**
     * Calls fetchLiveRoomInfo with the user id; a value leads to unBlockedSuccess, and errors are
     * shown through onTipMsg.
     */
    public void unBlocked(String userId) {
        addSubscribe(ApiRepository.fetchLiveRoomInfo(userId)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                    @Override
                    public void onNext(AppSingleton appSingleton) {
                        super.onNext(appSingleton);
                        mView.unBlockedSuccess();
                    }
                }));
    }

    /**
     * Unlike the other actions, errors here run the base onError first and then setFriendsFail,
     * while a result is passed to setFriendsSuccess unchanged.
     */
    public void setFriends(String userId) {
        addSubscribe(ApiRepository.fetchRoomDetail(userId)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<ResultStatus>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.setFriendsFail(msg);
                    }

                    @Override
                    public void onNext(ResultStatus resultStatus) {
                        super.onNext(resultStatus);
                        mView.setFriendsSuccess(resultStatus);
                    }
                }));
    }

    /**
     * Sends the user id and reason type through queryCachedTabPage; success shows a fixed
     * confirmation tip and an error shows the returned message.
     */
    public void startReport(String userId, int reason) {
        addSubscribe(ApiRepository.queryCachedTabPage(userId, reason)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                    @Override
                    public void onNext(AppSingleton singleton) {
                        super.onNext(singleton);
                        mView.onTipMsg("举报成功");
                    }
                }));
    }
}
