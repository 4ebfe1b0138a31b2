/*
 * Presenter for an ActionView that checks a username and password through
 * UserRepository2.verifyPassword and reports the result. Any emitted value counts as success and
 * triggers onActionDone; the payload itself is not read. Failure text goes to onTipMsg. Neither
 * callback calls through to the SafeSubscriber super method.
 */
package app.presenter;

import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ActionView;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

public class FormPresenter extends RxPresenter<ActionView> {

    public FormPresenter(ActionView view) {
        super(view);
    }

    public void submitForm(String username, String password) {
        addSubscribe(
                UserRepository2.verifyPassword(username, password)
                        .toFlowable()
                        .subscribeWith(new SafeSubscriber<AppSingleton>(){

                            @Override
                            public void onNext(AppSingleton result) {
                                mView.onActionDone();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                mView.onTipMsg(errorMsg);
                            }
                        })
        );
    }
}
