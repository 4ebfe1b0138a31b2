/*
 * Subscribes to room events for one member id and leaves every result and error to the
 * SafeSubscriber superclass handlers, so nothing reaches a view.
 */
package app.presenter;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;

/**
 * This class declares no constructor, so it relies on RxPresenter having a no-argument
 * constructor.
 */
public class SettingsPresenter extends RxPresenter {


    public void fetchSettings(String memberId) {
        addSubscribe(UserRepository2.subscribeRoomEvents(memberId)
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
                    @Override
                    public void onError(String error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(AppSingleton singleton) {
                        super.onNext(singleton);
                    }
                }));
    }
}
