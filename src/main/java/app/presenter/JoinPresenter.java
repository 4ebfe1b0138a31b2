/*
 * Sends one join request through UserRepository2.dealSupei and reports to an ActionResultView,
 * logging the call, success and error under the tag debuglog.
 */
package app.presenter;

import android.util.Log;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;
import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ActionResultView;

/**
 * 加入房间
 */
public class JoinPresenter extends RxPresenter<ActionResultView> {

    public JoinPresenter(ActionResultView actionResultView) {
        super(actionResultView);
    }

    public void joinRoom(String roomId, String joinType, String userId) {
        Log.d("debuglog", "onNext: =====" + roomId + "======" + userId);
        // The repository receives userId before joinType, the reverse of this method's parameter
        // order, so keep the two in step when editing either signature.
        addSubscribe(UserRepository2.dealSupei(roomId, userId, joinType)
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onNext(AppSingleton response) {
                        super.onNext(response);

                        Log.d("debuglog", "onNext: =====");
                        // Success reaches the view only when joinType is exactly "1"; for "2" or
                        // null the request completes with no callback, while every error is
                        // forwarded.
                        if ("1".equals(joinType)) {
                            mView.onActionSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);

                        Log.d("debuglog", "onError: =====" + msg);
                        mView.onActionError(msg);
                    }
                }));
    }

}
