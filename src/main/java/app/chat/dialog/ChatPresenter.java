/*
 * Presenter that fetches data for one user id through UserRepository2 and hands each outcome to
 * the attached UserView. Each request is converted to a Flowable, subscribed with a
 * SafeSubscriber, and registered through addSubscribe so the RxPresenter base keeps hold of the
 * subscription.
 */
package app.chat.dialog;

import app.call.api.UserRepository2;
import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.RxPresenter;
import api.rx.SafeSubscriber;

public class ChatPresenter extends RxPresenter<UserView> {

    public ChatPresenter(UserView mView) {
        super(mView);
    }


    @Override
    public void detachView() {
        super.detachView();
    }


    public void fetchName(String userId) {
        // The String produced by uploadImageUrl goes to showNameResult; a failure arrives as a
        // message string for showNameError.
        addSubscribe(UserRepository2.uploadImageUrl(userId).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onSafeNext(String data) {
                mView.showNameResult(data);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showNameError(errorMsg);
            }

        }));
    }

    /**
     * 获取用户信息
     */
    public void fetchDetail(String userId) {
        addSubscribe(UserRepository2.saveSayHelloImage(userId).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onSafeNext(ResultStatus resultStatus) {
                mView.showDetail(resultStatus);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showDetailError(errorMsg);
            }

        }));
    }
}
