/*
 * Presenter for a SimpleView that runs two phone-verification calls through UserRepository2 and
 * reports each outcome to the view. sendVerifyCode asks for a code and signals onSimpleDone, while
 * submitBindInfo checks the code together with an openId and signals onSimpleEmpty. Both send
 * failure text to onTipMsg, and each subscription is handed to addSubscribe from RxPresenter.
 */
package app.presenter;

import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.SimpleView;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

public class ActionPresenter extends RxPresenter<SimpleView> {

    public ActionPresenter(SimpleView view) {
        super(view);
    }

    /**
     * The constant 2 goes to requestVerifyCode unchanged; the result is turned into a Flowable
     * with toFlowable so the SafeSubscriber can consume it.
     */
    public void sendVerifyCode(String phoneNumber) {
        addSubscribe(UserRepository2.requestVerifyCode(2, phoneNumber)
                .toFlowable().subscribeWith(new SafeSubscriber<AppSingleton>() {
                    @Override
                    public void onNext(AppSingleton result) {
                        super.onNext(result);
                        mView.onSimpleDone();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }

    public void submitBindInfo(String phoneNumber, String pinCode, String openId) {
        // Unlike sendVerifyCode, the checkVerifyCode result is subscribed directly with no
        // toFlowable step.
        addSubscribe(UserRepository2.checkVerifyCode(phoneNumber, pinCode, openId)
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onNext(AppSingleton result) {
                        super.onNext(result);
                        mView.onSimpleEmpty();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }
}
