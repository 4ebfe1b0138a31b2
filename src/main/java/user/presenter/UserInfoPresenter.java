/*
 * Presenter that sends a contact update and ties the subscription's lifetime to the presenter. The
 * Single from UserRepository2 is turned into a Flowable so SafeSubscriber can consume it, and the
 * resulting Disposable is passed to addSubscribe.
 */
package user.presenter;

import com.dalretec.torvatix.data.model.UserUpdateResp;

import api.rx.SafeSubscriber;
import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;
import app.ui.lifecycle.mvp.TipView;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends RxPresenter<TipView> {

    public void updateUser(String contact) {

        Disposable disposable = UserRepository2.updateContactInfo(contact)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<UserUpdateResp>() {

                    @Override
                    public void onNext(UserUpdateResp userUpdateResp) {
                        // Calling super keeps the disposal check, which then calls
                        // SafeSubscriber's no-op onSafeNext, so the response is currently ignored.
                        super.onNext(userUpdateResp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super converts the Throwable to message text and passes it to
                        // the no-op onError(String), so failures are not shown.
                        super.onError(t);
                    }
                });
        addSubscribe(disposable);
    }
}
