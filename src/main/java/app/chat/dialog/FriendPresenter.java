/*
 * Sends friend delete and add requests through ApiRepository and reports each result to the
 * attached FriendView; every subscription is registered with addSubscribe from RxPresenter.
 */
package app.chat.dialog;

import app.ui.lifecycle.mvp.RxPresenter;
import app.call.api.ApiRepository;
import app.data.model.ResultStatus;
import api.rx.SafeSubscriber;

public class FriendPresenter extends RxPresenter<FriendView> {

    public FriendPresenter(FriendView resetView) {
        super(resetView);
    }

    /**
     * Calls fetchAccountInfo with the given id; onNext reports onDeleteFriendSuccess and onError
     * reports onDeleteFriendFail, each after the SafeSubscriber base handler runs.
     */
    public void deleteFriend(String roomId) {
        addSubscribe(ApiRepository.fetchAccountInfo(roomId).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onDeleteFriendFail(msg);
            }

            @Override
            public void onNext(ResultStatus result) {
                super.onNext(result);
                mView.onDeleteFriendSuccess(result);
            }
        }));
    }

    /**
     * Same shape as deleteFriend, using fetchRoomDetail and the setFriends callbacks.
     */
    public void setFriends(String userID) {
        addSubscribe(ApiRepository.fetchRoomDetail(userID).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.setFriendsFail(msg);

            }

            @Override
            public void onNext(ResultStatus result) {
                super.onNext(result);
                mView.setFriendsSuccess(result);
            }
        }));
    }
}
